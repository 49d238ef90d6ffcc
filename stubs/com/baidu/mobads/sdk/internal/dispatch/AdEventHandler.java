// Stand-in for the Baidu ad SDK: the handler side of an event bridge, an event with its delegator.
package com.baidu.mobads.sdk.internal.dispatch;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.api.IOAdEvent;

public interface AdEventHandler extends IOAdEvent {

    IAdInterListener getDelegator();

    Object handleEvent(String event, String method, Object[] args);

    void setTarget(Object target);
}

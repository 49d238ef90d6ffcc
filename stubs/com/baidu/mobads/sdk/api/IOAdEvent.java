// Stand-in for the Baidu ad SDK: an event that its core sends.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {

    String getType();

    Map<String, Object> getData();

    int getCode();

    String getMessage();

    Object getTarget();
}

// Stand-in for the Baidu ad SDK: the listener of its remote core that the app's event bridge talks to.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IAdInterListener {

    void addEventListener(String type, IOAdEventListener listener);

    void onAdTaskProcess(String event);

    void onAdTaskProcess(String event, Map<String, Object> data);
}

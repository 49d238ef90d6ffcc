// Stand-in for the Baidu ad SDK: a receiver of its core's events.
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {

    void run(IOAdEvent event);
}

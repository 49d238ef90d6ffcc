// Stand-in for the Baidu ad SDK: its logger, writing to the Android log.
package com.baidu.mobads.sdk.internal;

import android.util.Log;

public class AdLogger {

    private static final AdLogger INSTANCE = new AdLogger();

    public static AdLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("AdLogger", String.valueOf(message));
    }
}

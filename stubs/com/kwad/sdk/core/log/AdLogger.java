// Stand-in for the ad SDK's logger: writes to the Android log.
package com.kwad.sdk.core.log;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "AdLogger";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printStackTrace(Throwable e) {
        Log.w(TAG, e);
    }

    public static void printStackTraceOnly(Throwable e) {
        Log.w(TAG, e);
    }
}

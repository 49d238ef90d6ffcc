// Stand-in for the ad SDK's helpers that post tasks to the main thread and print stack traces.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ExceptionUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postOnUiThread(UiTask task) {
        MAIN.post(task);
    }

    public static void runOnUiThreadDelay(UiTask task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static String getStackTraceString(Throwable e) {
        return Log.getStackTraceString(e);
    }
}

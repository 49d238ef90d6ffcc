/*
 * Writes debug-level log lines, falling back to the AdDownload tag when the tag is null or empty.
 */
package com.ss.android.downloadlib.util;

import android.util.Log;

/** The ad layer's debug log. */
public class LogUtils {
    private static final String TAG = "AdDownload";

    public static void log(String message) {
        log(TAG, message, null);
    }

    public static void log(String tag, String message) {
        log(tag, message, null);
    }

    public static void log(String tag, String message, Throwable throwable) {
        // String.valueOf turns a null message into the text null.
        Log.d(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(message), throwable);
    }

    public static void c(String tag, String message, Throwable throwable) {
        // Same as the three-argument log.
        log(tag, message, throwable);
    }
}

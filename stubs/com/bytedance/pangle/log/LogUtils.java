// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): how report values are written.
package com.bytedance.pangle.log;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static String toValue(Object value) {
        if (value instanceof Throwable) {
            return Log.getStackTraceString((Throwable) value);
        }
        return String.valueOf(value);
    }

    public static String formatDuration(long millis) {
        return String.valueOf(millis);
    }
}

// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): its close helper.
package com.bytedance.pangle.util;

import java.io.Closeable;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}

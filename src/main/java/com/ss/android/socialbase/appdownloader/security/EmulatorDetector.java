package com.ss.android.socialbase.appdownloader.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

/** Whether the app is debuggable, and whether the device looks like an emulator (checked once, for reports). */
public class EmulatorDetector {
    private static volatile boolean emulator;

    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void checkEnvironment(Context context) {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    public static boolean isEmulator() {
        return emulator;
    }
}

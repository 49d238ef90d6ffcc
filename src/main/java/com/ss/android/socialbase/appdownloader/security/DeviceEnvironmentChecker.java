package com.ss.android.socialbase.appdownloader.security;

import android.content.Context;
import android.os.Build;

/** The device facts that the ad layer's reports carry. */
public class DeviceEnvironmentChecker {
    public static String getBrand() {
        return Build.BRAND;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getPlatform() {
        return Build.HARDWARE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The app runs as released: not debuggable. */
    public static boolean isRuntimeSafe(Context context) {
        return !EmulatorDetector.isDebuggable(context);
    }

    /** A real device, not an emulator. */
    public static boolean isEnvironmentSafe(Context context) {
        return !EmulatorDetector.isEmulator();
    }

    /** Installs from this app need the user's "unknown sources" grant from Android 8 on. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Apps may still start installs without that grant (before Android 8). */
    public static boolean isUnrestricted() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }
}

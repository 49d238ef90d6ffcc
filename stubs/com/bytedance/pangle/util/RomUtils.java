// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): what the system allows, by Android version.
package com.bytedance.pangle.util;

import android.os.Build;

public final class RomUtils {
    private RomUtils() {
    }

    public static boolean hasSupportedAbis() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /** Systems that need the plugin's dex in a folder per process (Android 8 to 9). */
    public static boolean useProcessSubDirs() {
        return Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27 || Build.VERSION.SDK_INT == 28;
    }

    public static boolean isSpecialRom() {
        return false;
    }

    /** Android 10 onwards refuses the "speed" compiler filter for secondary dex files. */
    public static boolean needsAlternativeFilter() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** Apps may run dex2oat themselves only up to Android 9. */
    public static boolean supportsDex2oatCommand() {
        return Build.VERSION.SDK_INT < 29;
    }

    /** The package manager's binder takes the shell command on Android 10 and 11. */
    public static boolean supportsBinderDexOpt() {
        return Build.VERSION.SDK_INT == 29 || Build.VERSION.SDK_INT == 30;
    }

    /** From Android 14 a writable dex file is refused by the loader. */
    public static boolean supportsLoadDex() {
        return Build.VERSION.SDK_INT < 34;
    }
}

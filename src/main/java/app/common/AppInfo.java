/*
 * Reads the app's own version name from the package manager and wraps the wall clock.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppInfo {

    /**
     * 版本名, "" when the package is not found
     */
    public static String getVersionName(Context context) {
        try {
            // Looking up this app's own package throws a checked exception, which must be caught.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * This is wall-clock time and moves when the user sets the clock, so it is unfit for timing
     * intervals.
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

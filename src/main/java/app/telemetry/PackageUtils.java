/*
 * Each lookup catches every Throwable and answers a fallback: null, false, -1 or Build.UNKNOWN.
 * Callers never see an exception from it.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/** Package and device lookups that fail quietly. */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            // A package that is not installed throws NameNotFoundException, which gives null and
            // makes isInstalled() false.
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }

    /** The number of phone slots, or -1 when it can't be read. */
    public static int getDeviceNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getActiveModemCount() exists only from API 30; on older systems the missing method
            // is caught and -1 is answered.
            return tm == null ? -1 : tm.getActiveModemCount();
        } catch (Throwable e) {
            return -1;
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceSerial(Context context) {
        try {
            // Throws SecurityException without the phone-state permission, and is missing before
            // API 26; both give Build.UNKNOWN.
            return Build.getSerial();
        } catch (Throwable e) {
            return Build.UNKNOWN;
        }
    }
}

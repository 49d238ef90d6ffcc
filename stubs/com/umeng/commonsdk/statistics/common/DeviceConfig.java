package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.umeng.commonsdk.UMConfigure;

/**
 * Stand-in for UMeng's device readings (com.umeng.umsdk:common, not served): an analytics service, not rebuilt.
 * Reads the device's own values; the OAID is UMConfigure's, and there is no IDFA on Android.
 */
public class DeviceConfig {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOaid(Context context) {
        return UMConfigure.deviceOaid;
    }

    public static String getIdfa(Context context) {
        return null;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

package com.umeng.commonsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;

/**
 * Stand-in for UMeng's common SDK utilities (com.umeng.umsdk:common, not served): an analytics service, not rebuilt.
 * App key and channel are what UMConfigure.init was given; the ids UMeng's servers hand out are none here.
 */
public class UMUtils {

    public static String getAppkey(Context context) {
        return UMConfigure.appKey;
    }

    public static String getChannel(Context context) {
        return UMConfigure.channel;
    }

    public static String getUMId(Context context) {
        return null;
    }

    public static String getZid(Context context) {
        return null;
    }

    public static String[] getActiveUser(Context context) {
        return null;
    }

    public static boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

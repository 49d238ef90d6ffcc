package com.ss.android.socialbase.downloader.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Permission checks of the app. */
public class PermissionUtils {
    /** Whether the app holds the permission, or else the other one that stands for it. */
    public static boolean checkWithRationale(Context context, String permission, String alternative) {
        if (context == null) {
            return false;
        }
        return granted(context, permission) || granted(context, alternative);
    }

    private static boolean granted(Context context, String permission) {
        return permission != null && !permission.isEmpty()
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

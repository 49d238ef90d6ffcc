package com.ss.android.downloadlib.util;

import com.ss.android.download.api.config.PermissionCallback;

/** Hands the answer of a permission request back to whoever asked for it. */
public class PermissionResultHelper {
    public static void notifyGranted(String key) {
        PermissionCallback callback = PermissionHelper.take(key);
        if (callback != null) {
            callback.onGranted();
        }
    }

    public static void notifyDenied(String key, String permission) {
        PermissionCallback callback = PermissionHelper.take(key);
        if (callback != null) {
            callback.onDenied(permission);
        }
    }
}

package com.ss.android.download.api.config;

import android.app.Activity;
import android.content.Context;

/** How the ad layer checks and asks for runtime permissions. */
public interface PermissionConfig {
    boolean hasPermission(Context context, String permission);

    void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}

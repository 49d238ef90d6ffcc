package com.ss.android.download.api.config;

/** The answer to a permission request. */
public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}

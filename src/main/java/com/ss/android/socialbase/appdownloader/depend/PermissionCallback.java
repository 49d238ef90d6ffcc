package com.ss.android.socialbase.appdownloader.depend;

public interface PermissionCallback {
    void onDenied();
    void onGranted();
}

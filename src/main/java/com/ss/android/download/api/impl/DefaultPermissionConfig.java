/*
 * requestPermissions stores the callback and asks the platform. The activity must forward its
 * onRequestPermissionsResult here, and this method answers the stored callback once and then
 * clears it. A second request made before the result arrives replaces the first callback, so only
 * the latest caller is answered.
 */
package com.ss.android.download.api.impl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.config.PermissionConfig;

/** Runtime permissions through the platform: one pending request at a time, answered from the activity's result. */
public class DefaultPermissionConfig implements PermissionConfig {
    private static final int REQUEST_CODE = 1;
    private PermissionCallback pending;

    @Override
    public boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted, without asking the platform.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        pending = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending;
        // A result with another request code, or one that arrives when no callback is pending, is
        // ignored and leaves the state unchanged.
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // Cleared before the callback runs, so a repeated result cannot answer the same callback
        // twice.
        pending = null;
        // Stops at the first denial. For example, results [granted, denied, denied] call onDenied
        // with the second name only. An empty results array goes straight to onGranted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permissions[i]);
                return;
            }
        }
        callback.onGranted();
    }
}

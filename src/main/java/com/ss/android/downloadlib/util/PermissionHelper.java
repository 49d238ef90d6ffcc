/*
 * Before Android M every permission counts as granted; from M on, the SDK's permission config is
 * asked. A request stores its callback under a key made from System.nanoTime(), passes the key to
 * the delegate activity, and take() removes the callback when the answer comes, so each stored
 * callback runs at most once.
 */
package com.ss.android.downloadlib.util;

import android.os.Build;

import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadSdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Checks runtime permissions, and asks for them through the delegate activity; answers come back by request key. */
public class PermissionHelper {
    /**
     * Callbacks waiting for an answer, by request key; each is removed when taken.
     */
    private static final Map<String, PermissionCallback> PENDING = new ConcurrentHashMap<>();

    public static boolean isPermissionGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || DownloadSdk.getDefaultPConfig().hasPermission(DownloadSdk.getContext(), permission);
    }

    /** Storage permission, as the reports state it. */
    public static boolean isGranted() {
        return isPermissionGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestPermissions(String[] permissions, PermissionCallback callback) {
        String key = String.valueOf(System.nanoTime());
        // Without a callback the request is still launched, but its answer reaches no one.
        if (callback != null) {
            PENDING.put(key, callback);
        }
        TTDelegateActivity.launchPermissionRequest(key, permissions);
    }

    static PermissionCallback take(String key) {
        return key == null ? null : PENDING.remove(key);
    }
}

package com.ss.android.socialbase.appdownloader.notification;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.ss.android.socialbase.appdownloader.depend.PermissionCallback;
import com.ss.android.socialbase.appdownloader.view.InstallPermissionFragment;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;

/** The notification permission: its check, and the request through the app's notification settings. */
public class PermissionChecker {
    private static PermissionCallback pendingCallback;

    public static boolean hasPermission() {
        Context context = DownloadFacade.getAppContext();
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the settings from the activity; the callback is told once the user comes back. */
    public static synchronized void requestPermission(Activity activity, PermissionCallback callback) {
        pendingCallback = callback;
        try {
            InstallPermissionFragment fragment = new InstallPermissionFragment();
            activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
            activity.getFragmentManager().executePendingTransactions();
            fragment.requestPermission();
        } catch (Throwable e) {
            onPermissionResult(hasPermission());
        }
    }

    public static void onPermissionResult(boolean granted) {
        PermissionCallback callback;
        synchronized (PermissionChecker.class) {
            callback = pendingCallback;
            pendingCallback = null;
        }
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}

package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** The host's callback of the app downloader: notification events, install and delete of its tasks. */
public interface DeleteCallback {
    /** Whether the host handled the last event itself. */
    boolean isHandled();

    void onDelete(DownloadInfo info);

    void onPackageRemoved(Context context, String packageName);

    void notifyStatus(int id, int event, String packageName, int status, long downloadTime);

    void onStatusChanged(int id, int event, String expectedPackage, String actualPackage, String extra);

    /** Whether the host installs the package itself. */
    boolean onInstallRequest(int id, boolean autoInstall);
}

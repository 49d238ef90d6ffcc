package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** The host's listener of a task's notification events (clicks, install, delete). */
public interface DownloadNotificationListener {
    void onNotificationEvent(int event, DownloadInfo info, String text, String extraText);

    /** Whether the host takes over the install. */
    boolean intercept(boolean autoInstall);

    /** The process the listener lives in. */
    String getName();
}

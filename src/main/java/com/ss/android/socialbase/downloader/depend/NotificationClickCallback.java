package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Handles the clicks on a download's notification; true when it took the click. */
public interface NotificationClickCallback {
    boolean onNotificationClick(DownloadInfo info);

    boolean onNotificationButtonClick(DownloadInfo info);

    boolean onNotificationCancel(DownloadInfo info);
}

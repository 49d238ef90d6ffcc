package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** A task's own handling of its notification's buttons; each returns true when it handled the click itself. */
public interface DownloadNotifier {
    boolean tryDeleteTask(DownloadInfo info);

    boolean canDeleteTask(DownloadInfo info);

    boolean handleDeleteTask(DownloadInfo info);
}

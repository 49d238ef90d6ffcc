package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadTask;

public interface DownloadTaskEventListener {
    void onTaskEvent(DownloadTask task, int status);
    void onTaskResult(DownloadTask task, int status);
}

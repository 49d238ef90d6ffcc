package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadTask;

public interface DownloadTaskEventListener {
    void onTaskEvent(DownloadTask arg0, int arg1);
    void onTaskResult(DownloadTask arg0, int arg1);
}

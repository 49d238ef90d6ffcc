package com.ss.android.socialbase.downloader.dispatch;

import com.ss.android.socialbase.downloader.model.DownloadTask;

public interface DownloadRunnable {
    void cancel();
    Future getFuture();
    DownloadTask getTask();
    Object getTaskId();
    boolean isActive();
    void prepare();
    void setTimeout(long arg0);
    void stop();
}

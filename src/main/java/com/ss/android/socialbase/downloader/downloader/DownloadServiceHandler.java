package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadTask;
import android.app.Notification;

public interface DownloadServiceHandler {
    boolean isServiceAlive();
    boolean isServiceForeground();
    void onTaskRemoved(DownloadTask arg0);
    void startForeground(int arg0, Notification arg1);
    void stopForeground(boolean arg0);
    void submitTask(DownloadTask arg0);
}

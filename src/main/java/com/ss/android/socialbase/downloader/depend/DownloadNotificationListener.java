package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadNotificationListener {
    String getName();
    String getProcessName();
    boolean intercept(boolean z);
    void notifyEvent(int arg0, DownloadInfo arg1, String arg2, String arg3);
    void onEvent(int arg0, DownloadInfo arg1, String arg2, String arg3);
    void onNotificationEvent(int i, DownloadInfo downloadInfo, String text, String extraText);
    boolean shouldHandleInstall(boolean arg0);
}

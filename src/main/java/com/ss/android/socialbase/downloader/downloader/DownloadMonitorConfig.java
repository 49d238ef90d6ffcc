package com.ss.android.socialbase.downloader.downloader;

public interface DownloadMonitorConfig {
    String getAppId();
    String getAppName();
    int getAppVersionCode();
}

/*
 * The app id, name and version code that DownloaderBuilder.getMonitorConfig supplies.
 */
package com.ss.android.socialbase.downloader.downloader;

public interface MonitorConfig {
    String getAppId();
    String getAppName();
    int getAppVersionCode();
}

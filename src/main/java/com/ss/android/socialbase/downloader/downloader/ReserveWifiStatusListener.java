/*
 * A callback Downloader stores and returns through its reserve-Wi-Fi setter and getter.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface ReserveWifiStatusListener {
    void updateStatus(DownloadInfo arg0, int arg1, int arg2);
}

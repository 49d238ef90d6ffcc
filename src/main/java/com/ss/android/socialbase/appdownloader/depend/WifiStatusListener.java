package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** The host's check before a downloaded package is installed; it calls back once the install may go on. */
public interface WifiStatusListener {
    void checkWifi(DownloadInfo info, WifiCheckCallback callback);
}

package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface WifiStatusListener {
    void checkWifi(DownloadInfo arg0, WifiCheckCallback arg1);
    void onWifiRetry(DownloadInfo arg0, int arg1, int arg2);
}

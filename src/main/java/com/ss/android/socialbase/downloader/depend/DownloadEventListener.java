package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadEventListener {
    void onInstallStarted(DownloadInfo arg0, String arg1);
}

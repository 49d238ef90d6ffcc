package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface AppDownloadHandler {
    void onError(DownloadInfo arg0, BaseException arg1, int arg2);
    void onInstallResult(DownloadInfo arg0, BaseException arg1, int arg2);
}

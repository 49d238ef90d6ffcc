package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.exception.RetryableException;

public interface TTNetHandler {
    RetryableException convertToRetryableException(Throwable arg0, String arg1);
    DownloadHeadHttpService getHeadService();
    IDownloadHttpService getHttpService();
    boolean isEnabled();
    Object isRetryableException(Throwable arg0);
}

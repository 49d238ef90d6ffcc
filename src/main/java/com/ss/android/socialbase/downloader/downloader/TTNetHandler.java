package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.exception.RetryableException;
import com.ss.android.socialbase.downloader.network.DownloadHeadHttpService;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

/** A host network library the engine can use instead of OkHttp, with its own errors. */
public interface TTNetHandler {
    boolean isEnabled();

    IDownloadHttpService getHttpService();

    DownloadHeadHttpService getHeadService();

    /** The library's error as a retryable one, or null when it is not one of the library's. */
    RetryableException convertToRetryableException(Throwable throwable, String message);

    boolean isRetryableException(Throwable throwable);

    /** No such library: the engine's own OkHttp services, and no errors of its own. */
    class DefaultImpl implements TTNetHandler {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public IDownloadHttpService getHttpService() {
            return DownloadFacade.getDefaultHttpService();
        }

        @Override
        public DownloadHeadHttpService getHeadService() {
            return DownloadFacade.getNetworkService();
        }

        @Override
        public RetryableException convertToRetryableException(Throwable throwable, String message) {
            return null;
        }

        @Override
        public boolean isRetryableException(Throwable throwable) {
            return false;
        }
    }
}

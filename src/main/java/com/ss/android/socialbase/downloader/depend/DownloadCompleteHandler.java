package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Runs on a finished download (its file in place) before the success is reported; a handler that throws makes the
 * download fail. A handler of another kind on the same list (e.g. a disk-space one) handles nothing.
 */
public interface DownloadCompleteHandler {
    default boolean canHandle(DownloadInfo downloadInfo) {
        return false;
    }

    default void handle(DownloadInfo downloadInfo) throws BaseException {
    }
}

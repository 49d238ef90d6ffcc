/*
 * Declares an error callback given a task's DownloadInfo, its BaseException and an int.
 */
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadDepend {
    void onError(DownloadInfo downloadInfo, BaseException baseException, int i);
}

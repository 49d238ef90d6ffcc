/*
 * One-method hook through which DownloadEngine receives tasks to start.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.model.DownloadTask;

public interface DownloadTaskDispatcher {
    void dispatch(DownloadTask arg0);
}

/*
 * A one-method predicate that answers true or false for each DownloadTask2 it is given.
 */
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.downloader.DownloadTask2;

public interface IDownloadFilter {
    boolean accept(DownloadTask2 downloadTask2);
}

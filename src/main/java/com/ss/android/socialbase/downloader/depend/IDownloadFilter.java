package com.ss.android.socialbase.downloader.depend;

public interface IDownloadFilter {
    boolean accept(DownloadTask2 downloadTask2);
}

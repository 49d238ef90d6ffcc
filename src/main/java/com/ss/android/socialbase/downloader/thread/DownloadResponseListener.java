package com.ss.android.socialbase.downloader.thread;

import com.ss.android.socialbase.downloader.dispatch.ProgressCallback;
import com.ss.android.socialbase.downloader.network.DownloadResponse;

/** What a segment download reports to the task that runs it: the first response, the total length and the progress. */
public interface DownloadResponseListener extends ProgressCallback {
    void onResponse(String url, DownloadResponse response, long offset);

    void onTotalBytes(long totalBytes);
}

package com.ss.android.socialbase.downloader.thread;

public interface DownloadResponseListener {
    void onTotalBytes(long arg0);
}

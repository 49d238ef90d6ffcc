package com.ss.android.socialbase.downloader.depend;

/** Told when any task's status changes. */
public interface GlobalDownloadListener {
    void onStatusChanged(int status, int id);
}

package com.ss.android.socialbase.downloader.depend;

public interface DownloadLifecycleListener {
    void onStart();
    void onStop();
}

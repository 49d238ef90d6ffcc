package com.ss.android.socialbase.downloader.database;

public interface RestoreCallback {
    void onRestoreFinished();
}

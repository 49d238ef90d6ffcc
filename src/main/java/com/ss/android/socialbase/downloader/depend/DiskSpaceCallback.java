package com.ss.android.socialbase.downloader.depend;

/** Told when a download has room to go on. */
public interface DiskSpaceCallback {
    void onSpaceEnough();
}

package com.ss.android.socialbase.downloader.constants;

/** The download service started or stopped. */
public enum DownloadLifecycleState {
    START, STOP
}

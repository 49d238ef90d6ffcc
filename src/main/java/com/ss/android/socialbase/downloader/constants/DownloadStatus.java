package com.ss.android.socialbase.downloader.constants;

/**
 * Status of a download task, as DownloadInfo.getStatus() gives it. Active statuses are positive; a task that ended
 * has a negative one.
 */
public final class DownloadStatus {

    public static final int INITIALIZE = 0;
    public static final int PREPARE = 1;
    public static final int START = 2;
    public static final int CONNECTED = 3;
    public static final int DOWNLOADING = 4;
    public static final int RETRY = 5;
    public static final int FIRST_PROGRESS = 6;
    public static final int RETRY_DELAY = 7;
    public static final int WAITING_WIFI = 8;
    /** The file is complete; the task waits for its end handling (checks, rename). */
    public static final int HANDLING = 11;
    public static final int FAILED = -1;
    public static final int PAUSED = -2;
    public static final int SUCCEEDED = -3;
    public static final int CANCELED = -4;
    /** Read back from storage after the process ended mid-download: it can resume. */
    public static final int INTERRUPTED = -5;

    private DownloadStatus() {
    }

    public static boolean isDownloading(int status) {
        return status > 0 && status <= WAITING_WIFI;
    }

    public static boolean isDownloadOver(int status) {
        return status == FAILED || status == SUCCEEDED || status == CANCELED;
    }

    public static boolean isMonitorStatus(int status) {
        return status == PREPARE || status == FAILED || status == PAUSED || status == SUCCEEDED
                || status == CANCELED;
    }
}

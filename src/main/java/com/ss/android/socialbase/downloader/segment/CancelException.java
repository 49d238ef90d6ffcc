package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.exception.BaseException;

/** Thrown inside the segment download when the task was paused or cancelled. */
class CancelException extends BaseException {

    public CancelException(String message) {
        super(1068, message);
    }
}

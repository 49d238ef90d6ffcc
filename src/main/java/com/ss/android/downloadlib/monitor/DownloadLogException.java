package com.ss.android.downloadlib.monitor;

/** A fault of the ad layer, thrown in debuggable builds so it is seen. */
public class DownloadLogException extends RuntimeException {
    public DownloadLogException(Throwable cause) {
        super(cause);
    }
}

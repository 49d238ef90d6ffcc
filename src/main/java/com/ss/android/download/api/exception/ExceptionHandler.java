package com.ss.android.download.api.exception;

/** Where the ad layer reports exceptions it catches. */
public interface ExceptionHandler {
    void handleException(Throwable throwable, String message);
}

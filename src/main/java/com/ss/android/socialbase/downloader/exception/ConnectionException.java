package com.ss.android.socialbase.downloader.exception;

/** A connection that failed before any data came. */
public class ConnectionException extends Exception {

    public ConnectionException(String message) {
        super(message);
    }
}

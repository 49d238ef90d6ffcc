package com.ss.android.socialbase.downloader.exception;

/** Asks the caller to retry the request (another URL or connection). */
public class RetryException extends Exception {

    public RetryException(String message) {
        super(message);
    }
}

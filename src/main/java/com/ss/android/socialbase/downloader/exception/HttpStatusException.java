package com.ss.android.socialbase.downloader.exception;

/** A server answer with an HTTP status the download can't use. */
public class HttpStatusException extends BaseException {

    private final int httpStatusCode;

    public HttpStatusException(int errorCode, int httpStatusCode, String errorMsg) {
        super(errorCode, errorMsg);
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}

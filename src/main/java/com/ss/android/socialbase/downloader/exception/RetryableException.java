package com.ss.android.socialbase.downloader.exception;

/** A failure the network layer marks as worth retrying, with its extra details for monitoring. */
public class RetryableException extends BaseException {

    private String extraInfo;

    public RetryableException(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public RetryableException setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }
}

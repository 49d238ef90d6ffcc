/*
 * A BaseException subtype with the same code-and-message constructor and nothing added.
 */
package com.ss.android.socialbase.downloader.exception;

public class BaseDownloadException extends BaseException {

    public BaseDownloadException(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}

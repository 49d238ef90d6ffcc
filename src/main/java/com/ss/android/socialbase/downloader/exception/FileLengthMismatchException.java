/*
 * Download exception with code 1006 that keeps the expected and actual lengths; the message is
 * formatted with the actual length as the first argument and the expected length as the second.
 */
package com.ss.android.socialbase.downloader.exception;

import StringKeys.StringDecoder;

public class FileLengthMismatchException extends BaseException {
    private final long expectedLength;
    private final long actualLength;

    public FileLengthMismatchException(long expectedLength, long actualLength) {
        super(1006, String.format(StringDecoder.decode("",
                ""), String.valueOf(actualLength), String.valueOf(expectedLength)));
        this.expectedLength = expectedLength;
        this.actualLength = actualLength;
    }

    public long getActualLength() {
        return actualLength;
    }

    public long getExpectedLength() {
        return expectedLength;
    }
}

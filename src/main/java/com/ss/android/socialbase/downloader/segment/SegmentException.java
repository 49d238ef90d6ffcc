/*
 * Wraps a numeric code and a message in a BaseException with the fixed code 1072, keeping the
 * numeric code in errorCode.
 */
package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.exception.BaseException;

import strings.StringDecoder;

class SegmentException extends BaseException {
    private int errorCode;

    public SegmentException(int i, String str) {
        super(1072, StringDecoder.decode("", "") + i + StringDecoder.decode("", "") + str);
        this.errorCode = i;
    }
}

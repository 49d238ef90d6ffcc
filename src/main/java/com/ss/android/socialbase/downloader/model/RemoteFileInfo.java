/*
 * Wraps a download response together with a file name and derives values from its headers and
 * status code. The two lengths are computed on first use and cached in fields, while the response
 * code is read once in the constructor.
 */
package com.ss.android.socialbase.downloader.model;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.network.DownloadResponse;
import com.ss.android.socialbase.downloader.util.DownloadFlags;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import strings.StringDecoder;

import java.io.IOException;

public class RemoteFileInfo {
    public final String fileName;
    public final int responseCode;
    public final DownloadResponse response;
    private long contentLength;
    private long rangeLength;

    public RemoteFileInfo(String str, DownloadResponse downloadResponse) throws IOException {
        this.fileName = str;
        this.responseCode = downloadResponse.getResponseCode();
        this.response = downloadResponse;
    }

    public String getContentEncoding() {
        return DownloadUtils.getHeaderCaseInsensitive(this.response, StringDecoder.decode("", ""));
    }

    public String getEtag() {
        String headerCaseInsensitive = DownloadUtils.getHeaderCaseInsensitive(this.response, StringDecoder.decode("", ""));
        // Falls back to a second header when the first is missing or empty.
        return TextUtils.isEmpty(headerCaseInsensitive) ? DownloadUtils.getHeaderCaseInsensitive(this.response, StringDecoder.decode("", "")) : headerCaseInsensitive;
    }

    public long getContentLength() {
        // Only a positive value is cached, so a response that yields 0 or less is asked again on
        // every call.
        if (this.contentLength <= 0) {
            this.contentLength = DownloadUtils.getContentLengthOrFallback(this.response);
        }
        return this.contentLength;
    }

    public long getExpectedLength() {
        // Parses the first number found in the value that getContentEncoding returns.
        return DownloadUtils.parseFirstNumber(getContentEncoding());
    }

    public long getRangeLength() {
        // When isResumable is true the value is -1, which is not positive, so it is recomputed to
        // -1 on each call. Otherwise the number parsed from the end of getLocation's header is
        // cached, and an empty header leaves 0.
        if (this.rangeLength <= 0) {
            if (!isResumable()) {
                String location = getLocation();
                if (!TextUtils.isEmpty(location)) {
                    this.rangeLength = DownloadUtils.parseTrailingLong(location);
                }
            } else {
                this.rangeLength = -1L;
            }
        }
        return this.rangeLength;
    }

    public String getContentType() {
        // getContentType and getLastModified use the response's own header lookup rather than
        // DownloadUtils.getHeaderCaseInsensitive.
        return this.response.getResponseHeaderField(StringDecoder.decode("", ""));
    }

    public String getLastModified() {
        return this.response.getResponseHeaderField(StringDecoder.decode("", ""));
    }

    public String getLocation() {
        return DownloadUtils.getHeaderCaseInsensitive(this.response, StringDecoder.decode("", ""));
    }

    public boolean isResumable() {
        // With flag 8 enabled, the response goes to DownloadUtils.isRangeUnsupported. Otherwise
        // the cached content length is tested with isUnknownLength.
        if (DownloadFlags.isEnabled(8)) {
            return DownloadUtils.isRangeUnsupported(this.response);
        }
        return DownloadUtils.isUnknownLength(getContentLength());
    }

    public boolean isRangeValid() {
        return DownloadUtils.isValidResponseCode(this.responseCode, this.response.getResponseHeaderField(StringDecoder.decode("", "")));
    }

    public boolean isSuccessCode() {
        return DownloadUtils.isHttpSuccessCode(this.responseCode);
    }
}

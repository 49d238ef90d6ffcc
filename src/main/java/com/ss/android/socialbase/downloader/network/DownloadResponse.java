package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

/** The status and headers of an HTTP response. */
public interface DownloadResponse {
    String getResponseHeaderField(String name);

    int getResponseCode() throws IOException;

    void release();
}

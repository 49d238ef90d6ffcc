package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

public interface DownloadResponse {
    String getHeader(String s);
    int getResponseCode() throws IOException;
    Object getResponseHeaderField(String arg0);
    void release();
}

package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

public interface DownloadConnection {
    void abort();
    void close();
    void disconnect();
    String getHeader(String s);
    InputStream getInputStream() throws IOException;
    int getResponseCode() throws IOException;
    String getResponseHeaderField(String arg0);
    void release();
}

package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

/** An HTTP response with its body. */
public interface DownloadConnection extends DownloadResponse {
    InputStream getInputStream() throws IOException;

    void disconnect();
}

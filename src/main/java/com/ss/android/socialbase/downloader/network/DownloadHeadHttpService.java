package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.NameValuePair;

import java.io.IOException;
import java.util.List;

/** Makes a HEAD request of the URL with the given headers. */
public interface DownloadHeadHttpService {
    DownloadResponse downloadHead(String url, List<NameValuePair> headers) throws IOException;
}

package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.NameValuePair;

import java.io.IOException;
import java.util.List;

/** Makes a download request: GET of the URL with the given headers. */
public interface IDownloadHttpService {
    DownloadConnection downloadWithConnection(int maxBytes, String url, List<NameValuePair> headers) throws IOException;
}

package com.ss.android.socialbase.downloader.network;

import java.util.List;
import com.ss.android.socialbase.downloader.model.NameValuePair;

public interface DownloadHeadHttpService {
    DownloadResponse downloadHead(String arg0, List<NameValuePair> arg1);
}

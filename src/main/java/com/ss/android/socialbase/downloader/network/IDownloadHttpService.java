package com.ss.android.socialbase.downloader.network;

import java.util.List;
import com.ss.android.socialbase.downloader.model.NameValuePair;

public interface IDownloadHttpService {
    DownloadConnection downloadWithConnection(int arg0, String arg1, List<NameValuePair> arg2);
}

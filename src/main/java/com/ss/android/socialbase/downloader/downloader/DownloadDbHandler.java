package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public interface DownloadDbHandler {
    void updateStatus(List<DownloadInfo> arg0, int arg1);
}

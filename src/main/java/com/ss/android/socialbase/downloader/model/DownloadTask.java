package com.ss.android.socialbase.downloader.model;

import com.ss.android.socialbase.downloader.depend.ActionReceiver;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import java.util.List;

public interface DownloadTask {
    void download();
    DownloadDepend getDepend();
    int getDownloadId();
    DownloadInfo getDownloadInfo();
    DownloadStatusCallback getMonitorDepend();
    void setDownloadCompleteHandlers(List<ActionReceiver> arg0);
}

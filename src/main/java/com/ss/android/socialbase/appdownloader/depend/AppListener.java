package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public interface AppListener {
    void onDownloadsRestored(List<DownloadInfo> arg0);
    void onResumeResult(DownloadInfo arg0, boolean arg1);
}

package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import android.content.Context;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadDepend {
    Builder newNotificationBuilder(Context arg0, String arg1);
    void onMonitorStatus(DownloadInfo arg0, BaseException arg1, int arg2);
}

package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DeleteCallback {
    boolean isHandled();
    void onDelete(DownloadInfo arg0);
    void onPackageRemoved(Context arg0, String arg1);
}

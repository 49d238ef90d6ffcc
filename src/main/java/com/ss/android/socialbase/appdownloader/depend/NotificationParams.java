package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface NotificationParams {
    String getName();
    void handleEvent(Context arg0, String arg1);
    boolean intercept(boolean arg0);
    void onInfoEvent(DownloadInfo arg0);
}

package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** The host's listener of one task's notification events. */
public interface NotificationParams {
    void onStatusEvent(int event, String text, int status, long downloadTime);

    void onPackageEvent(int event, String packageName, String text, String extraText);

    void handleEvent(Context context, String text);

    void onInfoEvent(DownloadInfo info);

    boolean intercept(boolean autoInstall);

    String getName();
}

package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.DownloadLaunchHandler;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/** Resumes the tasks handed to it (tasks the retry manager found waiting for a network or for Wi-Fi). */
public class RetryCountAdjuster implements DownloadLaunchHandler {
    @Override
    public void updateStatus(List<DownloadInfo> infos, int reason) {
        if (infos == null) {
            return;
        }
        for (DownloadInfo info : infos) {
            if (info != null) {
                info.stopPauseReserveOnWifi();
                Downloader.getInstance(DownloadFacade.getAppContext()).resume(info.getId());
            }
        }
    }
}

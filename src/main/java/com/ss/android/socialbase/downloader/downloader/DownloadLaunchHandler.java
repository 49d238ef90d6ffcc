package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/** Restarts stored tasks when their waiting ends ({@code reason}: what ended it). */
public interface DownloadLaunchHandler {
    void updateStatus(List<DownloadInfo> infos, int reason);
}

package com.ss.android.download.api.download;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** A status listener that also wants the engine's task as it changes. */
public interface DownloadInfoListener {
    void onDownloadInfoChanged(DownloadInfo info);
}

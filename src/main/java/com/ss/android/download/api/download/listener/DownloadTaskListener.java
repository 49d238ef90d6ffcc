/*
 * Unlike the per-view status listener, these callbacks receive the engine's DownloadInfo, and a
 * failure also carries the BaseException and a message. Only onDownloadStart gets the model,
 * controller and event config. Later steps get the info, and finish and install also get the
 * package name.
 */
package com.ss.android.download.api.download.listener;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Told the steps of every ad download: first start, failure, finish, install and removal. */
public interface DownloadTaskListener {
    void onDownloadStart(DownloadModel model, DownloadController controller, DownloadEventConfig eventConfig);

    void onDownloadFailed(DownloadInfo info, BaseException exception, String message);

    void onDownloadFinished(DownloadInfo info, String packageName);

    void onInstalled(DownloadInfo info, String packageName);

    void onCanceled(DownloadInfo info);
}

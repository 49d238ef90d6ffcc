/*
 * Every DownloadStatusChangeListener callback has an empty body here, so an instance can be
 * registered wherever a listener is required without reacting to idle, start, progress, pause,
 * failure, finish or install. A subclass can override only the callbacks it needs.
 */
package com.ss.android.download.api.config;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

/** A listener that keeps a task's handler bound while no view listens; it ignores the changes. */
public class DefaultStatusChangeListener implements DownloadStatusChangeListener {
    public void onIdle() {
    }

    public void onDownloadStart(DownloadModel model, DownloadController controller) {
    }

    public void onDownloadActive(DownloadShortInfo info, int percent) {
    }

    public void onDownloadPaused(DownloadShortInfo info, int percent) {
    }

    public void onDownloadFailed(DownloadShortInfo info) {
    }

    public void onDownloadFinished(DownloadShortInfo info) {
    }

    public void onInstalled(DownloadShortInfo info) {
    }
}

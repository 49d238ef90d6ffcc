/*
 * Reports the outcome of a delayed boolean check for an ad download and, when the check fails,
 * recovers by restarting the task or by running a saved runnable. checkAndHandle asks the callback
 * dispatcher for the check and waits getTimeout(). The result then goes to handleStatus, which
 * branches on status 4, 5 or 7. Every branch reports through notifyResult. pendingRunnables is
 * keyed by model id and is only read in the status 7 branch.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.MainHandlerProvider;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.handler.BooleanCallback;
import com.ss.android.downloadlib.handler.CallbackDispatcher;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import decoder.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadActionHandler {
    private static volatile DownloadActionHandler instance = null; // 单例工厂

    /**
     * Lazily creates the shared instance with double-checked locking; the volatile field makes the
     * constructed object visible to other threads once it is assigned.
     */
    public static DownloadActionHandler getInstance() {
        if (instance == null) {
            synchronized (DownloadActionHandler.class) {
                if (instance == null) {
                    instance = new DownloadActionHandler();
                }
            }
        }
        return instance;
    }

    private ConcurrentHashMap<Long, Runnable> pendingRunnables = null;
    private static String emptyTag = "";

    public DownloadActionHandler() {
        pendingRunnables = new ConcurrentHashMap<>();
    }

    /**
     * True for a null info or a status of INITIALIZE or CANCELED; it reads no instance state.
     */
    public static boolean isPending(DownloadInfo info) {
        return info == null || info.getStatus() == DownloadStatus.INITIALIZE || info.getStatus() == DownloadStatus.CANCELED;
    }

    /**
     * Read from the SDK settings, falling back to 1200 when the key is absent.
     */
    public long getTimeout() {
        return DownloadSdk.getSettings().optLong(StringDecoder.decode("", ""), 1200L);
    }

    /**
     * The dispatcher calls back with its boolean after the timeout, and the captured task, status
     * and model are passed on unchanged.
     */
    public void checkAndHandle(final AdDownloadTask task, final int status, final DownloadModel model) {
        CallbackDispatcher.getInstance().checkWithDelay(new BooleanCallback() {
            @Override
            public void onResult(boolean data) {
                handleStatus(task, data, status, model);
            }
        }, getTimeout());
    }

    /**
     * downloadModel must be non-null because its id is read unconditionally. Status values other
     * than 4, 5 and 7 only set the funnel type.
     */
    public void handleStatus(AdDownloadTask task, boolean result, int status, DownloadModel downloadModel) {
        if (downloadModel instanceof AdDownloadModel) {
            ((AdDownloadModel) downloadModel).setFunnelType(3);
        }
        long id = downloadModel.getId();
        switch (status) {
            // Status 4 reports with type 2, and on failure the task restarts from its saved state.
            case 4:
                if (result) {
                    notifyResult(id, true, 2);
                } else {
                    notifyResult(id, false, 2);
                    task.restartFromState(false);
                }
                break;
            // Status 5 reports with type 1, and on failure the whole download restarts.
            case 5:
                if (result) {
                    notifyResult(id, true, 1);
                } else {
                    notifyResult(id, false, 1);
                    task.restartDownload(false);
                }
                break;
            case 7:
                // The runnable is removed before the result is checked. It is therefore discarded
                // on success, and on failure it is posted to the main thread at most once.
                Runnable runnable = pendingRunnables.remove(id);
                if (result) {
                    AdEventReporter.getInstance().sendActionEvent(id, 1);
                    notifyResult(id, true, 1);
                } else {
                    if (runnable != null) {
                        MainHandlerProvider.getInstance().getHandler().post(runnable);
                    }
                    notifyResult(id, false, 1);
                }
                break;
        }
    }

    /**
     * Every outcome goes to the quick-app event. Only a success also sends the default event, with
     * all-null arguments and type 3.
     */
    private void notifyResult(long id, boolean result, int status) {
        AdEventReporter.getInstance().sendQuickAppEvent(id, result, status);
        if (result) {
            DownloadSdk.getDefaultEventSender().sendEvent(null, null, null, null, null, 3);
        }
    }
}

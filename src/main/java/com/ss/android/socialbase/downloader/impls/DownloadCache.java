/*
 * Declares per-process operations on download tasks: starting a DownloadTask, pausing, resuming,
 * restarting and cancelling by id, batch restarts filtered by mime types, and queries for task
 * state and per-task callbacks. Listeners are registered with an int hash key, a ConnectionMode
 * and an autoRemove flag. Downloader passes a listener's own hashCode as that key, and removal
 * takes the same key, mode and flag.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.constants.ConnectionMode;
import com.ss.android.socialbase.downloader.depend.ChunkCountCalculator;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationListener;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.util.List;

/** The running side of the engine: the tasks of this process, their listeners and their control. */
public interface DownloadCache {
    void addTaskListener(int id, int hash, IDownloadListener listener, ConnectionMode mode, boolean autoRemove);

    /**
     * Adds notifyStatus to the five-argument form; Downloader.setMainThreadListener passes its own
     * notifyStatus through it.
     */
    void addTaskListener(int id, int hash, IDownloadListener listener, ConnectionMode mode, boolean autoRemove, boolean notifyStatus);

    void removeTaskListener(int id, int hash, IDownloadListener listener, ConnectionMode mode, boolean autoRemove);

    boolean canResume(int id);

    void cancel(int id);

    /**
     * deleteFiles chooses whether files are removed along with the cancel; the one-argument form
     * takes no such choice.
     */
    void cancel(int id, boolean deleteFiles);

    void clearDownloadData(int id, boolean deleteFiles);

    ChunkCountCalculator getChunkCallback(int id);

    DownloadInfo getDownloadInfo(int id);

    List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String mimeType);

    List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String mimeType);

    IDownloadFileUriProvider getFileUriProvider(int id);

    DownloadNotificationListener getNotificationListener(int id);

    void setNotificationListener(int id, DownloadNotificationListener listener);

    boolean isDownloading(int id);

    boolean isInDownloadQueue(int id);

    void pause(int id);

    void pauseAll();

    void restart(int id);

    void restartAllFailedTasks(List<String> mimeTypes);

    void restartAllPausedTasks(List<String> mimeTypes);

    void resume(int id);

    /**
     * The speed limit is given per task id as a long.
     */
    void setThrottleNetSpeed(int id, long speed);

    void startDownload(DownloadTask task);

    void updateTaskFlag(int id, boolean fileMissing);
}

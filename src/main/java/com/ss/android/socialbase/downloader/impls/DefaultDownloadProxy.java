/*
 * Adapts the DownloadTask2 interface onto three backends fetched from DownloadFacade when the
 * object is built. A DownloadCache handles per-task control, listeners and in-memory lookups. A
 * DownloadTaskStore handles persisted DownloadInfo and chunk records. A DownloadServiceContract
 * receives submitted tasks, removals and foreground requests. Most methods forward one call and
 * fall back to null, false or 0 when the backend they use is null. A few combine steps:
 * getCurBytes sums chunk progress, checkFileMissing clears or flags a task, getChunkCallback falls
 * back to a facade-wide calculator, and dispatchStatusChanged fans out to global listeners.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Notification;

import com.ss.android.socialbase.downloader.constants.ConnectionMode;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.ChunkCountCalculator;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationListener;
import com.ss.android.socialbase.downloader.depend.GlobalDownloadListener;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.downloader.DownloadServiceContract;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskStore;
import com.ss.android.socialbase.downloader.downloader.DownloadTask2;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorUtils;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadFlags;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import strings.StringDecoder;

import java.util.List;

public class DefaultDownloadProxy implements DownloadTask2 {
    /**
     * Fixed at construction, so this object keeps using the cache the facade returned at that
     * moment; it serves pause, resume, cancel, listener registration and the downloading and
     * uncompleted lookups.
     */
    private final DownloadCache downloadCache = DownloadFacade.getIdGeneratorDefault();
    /**
     * Serves stored info lists, failed and successful lookups, chunk records and removal;
     * getCurBytes reads progress from here rather than from the cache.
     */
    private final DownloadTaskStore downloadStore = DownloadFacade.getTaskStore();
    /**
     * Receives submitTask, onTaskRemoved and the foreground calls; which facade object fills it
     * depends on the constructor flag.
     */
    private final DownloadServiceContract foregroundManager;
    /**
     * Read once from settings with default false; while false, isServiceForeground answers false
     * without asking foregroundManager.
     */
    private final boolean foregroundEnabled;
    public DefaultDownloadProxy() {
        // Delegating with false makes the no-argument form use DownloadFacade.getIdGenerator() as
        // the service contract.
        this(false);
    }

    @Override
    public void startService() {
    }

    /**
     * True selects getDownloadCache() and false selects getIdGenerator(); both results are used
     * only through the DownloadServiceContract type.
     */
    public DefaultDownloadProxy(boolean independentProcess) {
        if (!independentProcess) {
            this.foregroundManager = DownloadFacade.getIdGenerator();
        } else {
            this.foregroundManager = DownloadFacade.getDownloadCache();
        }
        this.foregroundEnabled = DownloadConfig.getSettings().optBoolean(StringDecoder.decode("", ""), false);
    }

    @Override
    public DownloadInfo getDownloadInfo(int id) {
        if (this.downloadCache != null) {
            return this.downloadCache.getDownloadInfo(id);
        }
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfo(String url, String savePath) {
        // The id comes from the facade's url plus save-path mapping, the same one getDownloadId
        // uses, and the lookup then goes to the cache. A null result can mean either that no cache
        // is present or that no info exists for that id.
        return getDownloadInfo(DownloadFacade.getDownloadId(url, savePath));
    }

    @Override
    public List<DownloadInfo> getDownloadInfoList(String url) {
        if (this.downloadStore != null) {
            return this.downloadStore.getDownloadInfoList(url);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getAllDownloadInfo() {
        if (this.downloadStore != null) {
            return this.downloadStore.getAllDownloadInfo();
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getFailedDownloadInfosWithMimeType(String mimeType) {
        if (this.downloadStore != null) {
            return this.downloadStore.getFailedDownloadInfosWithMimeType(mimeType);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getSuccessfulDownloadInfosWithMimeType(String mimeType) {
        if (this.downloadStore != null) {
            return this.downloadStore.getSuccessfulDownloadInfosWithMimeType(mimeType);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String mimeType) {
        // Downloading and uncompleted lists come from the live cache, while failed and successful
        // lists come from the store.
        if (this.downloadCache != null) {
            return this.downloadCache.getDownloadingDownloadInfosWithMimeType(mimeType);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String mimeType) {
        if (this.downloadCache != null) {
            return this.downloadCache.getUnCompletedDownloadInfosWithMimeType(mimeType);
        }
        return null;
    }

    @Override
    public boolean isServiceForeground() {
        // Both the settings switch and a present manager are needed; if either is missing the
        // answer is false.
        if (this.foregroundEnabled) {
            if (this.foregroundManager != null) {
                return this.foregroundManager.isForeground();
            }
        }
        return false;
    }

    @Override
    public void onTaskRemoved(DownloadTask downloadTask) {
        if (this.foregroundManager != null) {
            this.foregroundManager.onTaskRemoved(downloadTask);
        }
    }

    @Override
    public void submitTask(DownloadTask downloadTask) {
        // When a contract exists, the task goes to it unchanged. Otherwise the task is not queued
        // anywhere. A monitor event with code 1003 goes out instead, carrying the task's current
        // status, or 0 when the task has no DownloadInfo.
        if (this.foregroundManager != null) {
            this.foregroundManager.submitTask(downloadTask);
        } else if (downloadTask != null) {
            // no service handler available: report the task as failed
            DownloadMonitorUtils.sendDependMonitor(downloadTask.getMonitorDepend(), downloadTask.getDownloadInfo(), new BaseException(1003, StringDecoder.decode("", "")), downloadTask.getDownloadInfo() != null ? downloadTask.getDownloadInfo().getStatus() : 0);
        }
    }

    @Override
    public boolean isServiceAlive() {
        if (this.foregroundManager != null) {
            // Liveness here is whatever the contract reports through isStarted; with no contract
            // the answer is false.
            return this.foregroundManager.isStarted();
        }
        return false;
    }

    @Override
    public void removeAllDownloadChunk(int id) {
        this.downloadStore.removeAllDownloadChunk(id);
    }

    @Override
    public void clearData() {
        this.downloadStore.clearData();
    }

    @Override
    public boolean isHttpServiceReady() {
        // Answered by the facade, independent of the backends held by this object.
        return DownloadFacade.isHttpServiceReady();
    }

    @Override
    public IDownloadFileUriProvider getFileUriProvider(int id) {
        if (this.downloadCache != null) {
            return this.downloadCache.getFileUriProvider(id);
        }
        return null;
    }

    public void updateTaskFlag(int id, boolean fileMissing) {
        if (this.downloadCache != null) {
            this.downloadCache.updateTaskFlag(id, fileMissing);
        }
    }

    @Override
    public void clearDownloadData(int id, boolean deleteFiles) {
        if (this.downloadCache != null) {
            this.downloadCache.clearDownloadData(id, deleteFiles);
        }
    }

    @Override
    public void cancel(int id, boolean deleteFiles) {
        if (this.downloadCache != null) {
            this.downloadCache.cancel(id, deleteFiles);
        }
    }

    @Override
    public void cancel(int id) {
        if (this.downloadCache != null) {
            this.downloadCache.cancel(id);
        }
    }

    @Override
    public void setNotificationVisible(int id, boolean visible) {
        // Visibility goes to the dispatcher singleton rather than to the cache.
        DownloadDispatcher.getInstance().setNotificationVisible(id, visible);
    }

    @Override
    public void stopForeground(boolean z, boolean removeNotification) {
        if (this.foregroundManager != null) {
            // Only removeNotification is passed on to stopForeground2.
            this.foregroundManager.stopForeground2(removeNotification);
        }
    }

    @Override
    public int getStatus(int id) {
        // 0 is returned both when the cache is absent and when the id is unknown, so callers
        // cannot tell those cases from a real status of 0.
        if (this.downloadCache == null) {
            return 0;
        }
        DownloadInfo info = this.downloadCache.getDownloadInfo(id);
        return info == null ? 0 : info.getStatus();
    }

    @Override
    public boolean checkFileMissing(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        // The decision is made from the status, save path and file name.
        boolean isFileMissingError = DownloadUtils.isFileMissingError(downloadInfo.getStatus(), downloadInfo.getSavePath(), downloadInfo.getName());
        if (isFileMissingError) {
            // With flag 33554432 set, the task's data is cleared together with its files
            // (deleteFiles is true). Otherwise the task is only marked as file-missing and its
            // record is kept. Both paths go through the cache, so with a null cache nothing
            // changes here, yet true is still returned.
            if (DownloadFlags.hasFlag(33554432)) {
                clearDownloadData(downloadInfo.getId(), true);
            } else {
                updateTaskFlag(downloadInfo.getId(), true);
            }
        }
        return isFileMissingError;
    }

    @Override
    public boolean updateDownloadInfo(DownloadInfo downloadInfo) {
        return this.downloadStore.updateDownloadInfo(downloadInfo);
    }

    @Override
    public void syncDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadStore.syncDownloadInfo(downloadInfo);
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (this.foregroundManager != null) {
            // Forwards the id and notification unchanged to startForeground2.
            this.foregroundManager.startForeground2(id, notification);
        }
    }

    @Override
    public boolean isDownloading(int id) {
        if (this.downloadCache != null) {
            return this.downloadCache.isDownloading(id);
        }
        return false;
    }

    @Override
    public void setThrottleNetSpeed(int id, long speed) {
        if (this.downloadCache != null) {
            this.downloadCache.setThrottleNetSpeed(id, speed);
        }
    }

    @Override
    public void setNotificationListener(int id, DownloadNotificationListener listener) {
        if (this.downloadCache != null) {
            this.downloadCache.setNotificationListener(id, listener);
        }
    }

    @Override
    public DownloadNotificationListener getNotificationListener(int id) {
        if (this.downloadCache != null) {
            return this.downloadCache.getNotificationListener(id);
        }
        return null;
    }

    @Override
    public void pause(int id) {
        if (this.downloadCache != null) {
            this.downloadCache.pause(id);
        }
    }

    @Override
    public void restart(int id) {
        if (this.downloadCache != null) {
            this.downloadCache.restart(id);
        }
    }

    @Override
    public void resume(int id) {
        if (this.downloadCache != null) {
            this.downloadCache.resume(id);
        }
    }

    @Override
    public boolean canResume(int id) {
        if (this.downloadCache != null) {
            return this.downloadCache.canResume(id);
        }
        return false;
    }

    @Override
    public boolean isInDownloadQueue(int id) {
        if (this.downloadCache != null) {
            return this.downloadCache.isInDownloadQueue(id);
        }
        return false;
    }

    @Override
    public ChunkCountCalculator getChunkCallback(int id) {
        ChunkCountCalculator chunkCallback = null;
        if (this.downloadCache != null) {
            chunkCallback = this.downloadCache.getChunkCallback(id);
        }
        // Falls back to the facade's chunk calculator when the cache is null or has no callback
        // for this id.
        return chunkCallback == null ? DownloadFacade.getChunkCalculator() : chunkCallback;
    }

    @Override
    public void addTaskListener(int id, int hash, IDownloadListener listener, ConnectionMode mode, boolean autoRemove) {
        if (this.downloadCache != null) {
            this.downloadCache.addTaskListener(id, hash, listener, mode, autoRemove);
        }
    }

    @Override
    public void removeTaskListener(int id, int hash, IDownloadListener listener, ConnectionMode mode, boolean autoRemove) {
        if (this.downloadCache != null) {
            this.downloadCache.removeTaskListener(id, hash, listener, mode, autoRemove);
        }
    }

    @Override
    public void addTaskListener(int id, int hash, IDownloadListener listener, ConnectionMode mode, boolean autoRemove, boolean notifyStatus) {
        if (this.downloadCache != null) {
            this.downloadCache.addTaskListener(id, hash, listener, mode, autoRemove, notifyStatus);
        }
    }

    @Override
    public void updateDownloadChunks(int id, List<DownloadChunk> chunks) {
        this.downloadStore.updateDownloadChunks(id, chunks);
    }

    @Override
    public void syncDownloadChunks(int id, List<DownloadChunk> chunks) {
        this.downloadStore.syncDownloadChunks(id, chunks);
    }

    @Override
    public List<DownloadChunk> getDownloadChunk(int id) {
        return this.downloadStore.getDownloadChunk(id);
    }

    @Override
    public long getCurBytes(int id) {
        long curBytes = 0;
        if (this.downloadStore == null) {
            return 0;
        }
        // Reads the info from the store, not from the cache.
        DownloadInfo info = this.downloadStore.getDownloadInfo(id);
        if (info == null) {
            return 0;
        }
        int chunkCount = info.getChunkCount();
        // A chunk count of 0 or 1 means single-stream progress, so the info's own byte count is
        // used.
        if (chunkCount <= 1) {
            return info.getCurBytes();
        }
        List<DownloadChunk> chunks = this.downloadStore.getDownloadChunk(id);
        // The chunks are summed only when the stored count matches. For example, info says 3
        // chunks but only 2 are stored: the method returns 0 rather than a partial sum.
        if (chunks != null && chunks.size() == chunkCount) {
            curBytes = DownloadUtils.sumChunkDownloadedBytes(chunks);
        }
        return curBytes;
    }

    @Override
    public void updateSubDownloadChunk(int id, int chunkIndex, int hostChunkIndex, long offset) {
        this.downloadStore.updateSubDownloadChunk(id, chunkIndex, hostChunkIndex, offset);
    }

    @Override
    public void updateSubDownloadChunkIndex(int id, int chunkIndex, int hostChunkIndex, int newIndex) {
        this.downloadStore.updateSubDownloadChunkIndex(id, chunkIndex, hostChunkIndex, newIndex);
    }

    @Override
    public void updateDownloadChunk(int id, int chunkIndex, long offset) {
        this.downloadStore.updateDownloadChunk(id, chunkIndex, offset);
    }

    @Override
    public void addDownloadChunk(DownloadChunk downloadChunk) {
        this.downloadStore.addDownloadChunk(downloadChunk);
    }

    @Override
    public void addDownloadListener(GlobalDownloadListener statusListener) {
        DownloadFacade.addDownloadListener(statusListener);
    }

    @Override
    public void restartAllFailedTasks(List<String> mimeTypes) {
        if (this.downloadCache != null) {
            this.downloadCache.restartAllFailedTasks(mimeTypes);
        }
    }

    @Override
    public void restartAllPausedTasks(List<String> mimeTypes) {
        if (this.downloadCache != null) {
            this.downloadCache.restartAllPausedTasks(mimeTypes);
        }
    }

    @Override
    public void pauseAll() {
        if (this.downloadCache != null) {
            this.downloadCache.pauseAll();
        }
    }

    @Override
    public int getDownloadId(String url, String savePath) {
        // The same id mapping backs getDownloadInfo(url, savePath).
        return DownloadFacade.getDownloadId(url, savePath);
    }

    @Override
    public boolean isCacheSynced() {
        return this.downloadStore.isCacheSynced();
    }

    @Override
    public void setLogLevel(int level) {
        DownloadLogger.setLogLevel(level);
    }

    @Override
    public void dispatchStatusChanged(int id, int status) {
        // Each non-null listener gets onStatusChanged with status first and id second, the reverse
        // of this method's parameter order.
        if (DownloadFacade.getDownloadListeners() != null) {
            for (GlobalDownloadListener statusListener : DownloadFacade.getDownloadListeners()) {
                if (statusListener != null) {
                    statusListener.onStatusChanged(status, id);
                }
            }
        }
    }

    @Override
    public boolean removeDownloadInfo(int id) {
        return this.downloadStore.removeDownloadInfo(id);
    }

    @Override
    public boolean removeDownloadTaskData(int id) {
        return this.downloadStore.removeDownloadTaskData(id);
    }

    @Override
    public int getDownloadStatus(int id) {
        // Unlike getStatus, which reads the cache's DownloadInfo, this asks the dispatcher
        // singleton.
        return DownloadDispatcher.getInstance().getDownloadStatus(id);
    }
}

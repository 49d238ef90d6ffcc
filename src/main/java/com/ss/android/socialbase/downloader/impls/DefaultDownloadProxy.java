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
    private final DownloadCache downloadCache = DownloadFacade.getIdGeneratorDefault();
    private final DownloadTaskStore downloadStore = DownloadFacade.getTaskStore();
    private final DownloadServiceContract foregroundManager;
    private final boolean foregroundEnabled;
    public DefaultDownloadProxy() {
        this(false);
    }

    @Override
    public void startService() {
    }

    public DefaultDownloadProxy(boolean z) {
        if (!z) {
            this.foregroundManager = DownloadFacade.getIdGenerator();
        } else {
            this.foregroundManager = DownloadFacade.getDownloadCache();
        }
        this.foregroundEnabled = DownloadConfig.getSettings().optBoolean(StringDecoder.decode("", ""), false);
    }

    @Override
    public DownloadInfo getDownloadInfo(int i) {
        if (this.downloadCache != null) {
            return this.downloadCache.getDownloadInfo(i);
        }
        return null;
    }

    @Override
    public DownloadInfo getDownloadInfo(String str, String str2) {
        return getDownloadInfo(DownloadFacade.getDownloadId(str, str2));
    }

    @Override
    public List<DownloadInfo> getDownloadInfoList(String str) {
        if (this.downloadStore != null) {
            return this.downloadStore.getDownloadInfoList(str);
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
    public List<DownloadInfo> getFailedDownloadInfosWithMimeType(String str) {
        if (this.downloadStore != null) {
            return this.downloadStore.getFailedDownloadInfosWithMimeType(str);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getSuccessfulDownloadInfosWithMimeType(String str) {
        if (this.downloadStore != null) {
            return this.downloadStore.getSuccessfulDownloadInfosWithMimeType(str);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String str) {
        if (this.downloadCache != null) {
            return this.downloadCache.getDownloadingDownloadInfosWithMimeType(str);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String str) {
        if (this.downloadCache != null) {
            return this.downloadCache.getUnCompletedDownloadInfosWithMimeType(str);
        }
        return null;
    }

    @Override
    public boolean isServiceForeground() {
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
            return this.foregroundManager.isStarted();
        }
        return false;
    }

    @Override
    public void removeAllDownloadChunk(int i) {
        this.downloadStore.removeAllDownloadChunk(i);
    }

    @Override
    public void clearData() {
        this.downloadStore.clearData();
    }

    @Override
    public boolean isHttpServiceReady() {
        return DownloadFacade.isHttpServiceReady();
    }

    @Override
    public IDownloadFileUriProvider getFileUriProvider(int i) {
        if (this.downloadCache != null) {
            return this.downloadCache.getFileUriProvider(i);
        }
        return null;
    }

    public void updateTaskFlag(int i, boolean z) {
        if (this.downloadCache != null) {
            this.downloadCache.updateTaskFlag(i, z);
        }
    }

    @Override
    public void clearDownloadData(int i, boolean z) {
        if (this.downloadCache != null) {
            this.downloadCache.clearDownloadData(i, z);
        }
    }

    @Override
    public void cancel(int i, boolean z) {
        if (this.downloadCache != null) {
            this.downloadCache.cancel(i, z);
        }
    }

    @Override
    public void cancel(int i) {
        if (this.downloadCache != null) {
            this.downloadCache.cancel(i);
        }
    }

    @Override
    public void setNotificationVisible(int i, boolean z) {
        DownloadDispatcher.getInstance().setNotificationVisible(i, z);
    }

    @Override
    public void stopForeground(boolean z, boolean z2) {
        if (this.foregroundManager != null) {
            this.foregroundManager.stopForeground2(z2);
        }
    }

    @Override
    public int getStatus(int i) {
        if (this.downloadCache == null) {
            return 0;
        }
        DownloadInfo info = this.downloadCache.getDownloadInfo(i);
        return info == null ? 0 : info.getStatus();
    }

    @Override
    public boolean checkFileMissing(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        boolean isFileMissingError = DownloadUtils.isFileMissingError(downloadInfo.getStatus(), downloadInfo.getSavePath(), downloadInfo.getName());
        if (isFileMissingError) {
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
    public void startForeground(int i, Notification notification) {
        if (this.foregroundManager != null) {
            this.foregroundManager.startForeground2(i, notification);
        }
    }

    @Override
    public boolean isDownloading(int i) {
        if (this.downloadCache != null) {
            return this.downloadCache.isDownloading(i);
        }
        return false;
    }

    @Override
    public void setThrottleNetSpeed(int i, long j) {
        if (this.downloadCache != null) {
            this.downloadCache.setThrottleNetSpeed(i, j);
        }
    }

    @Override
    public void setNotificationListener(int i, DownloadNotificationListener downloadNotificationListener) {
        if (this.downloadCache != null) {
            this.downloadCache.setNotificationListener(i, downloadNotificationListener);
        }
    }

    @Override
    public DownloadNotificationListener getNotificationListener(int i) {
        if (this.downloadCache != null) {
            return this.downloadCache.getNotificationListener(i);
        }
        return null;
    }

    @Override
    public void pause(int i) {
        if (this.downloadCache != null) {
            this.downloadCache.pause(i);
        }
    }

    @Override
    public void restart(int i) {
        if (this.downloadCache != null) {
            this.downloadCache.restart(i);
        }
    }

    @Override
    public void resume(int i) {
        if (this.downloadCache != null) {
            this.downloadCache.resume(i);
        }
    }

    @Override
    public boolean canResume(int i) {
        if (this.downloadCache != null) {
            return this.downloadCache.canResume(i);
        }
        return false;
    }

    @Override
    public boolean isInDownloadQueue(int i) {
        if (this.downloadCache != null) {
            return this.downloadCache.isInDownloadQueue(i);
        }
        return false;
    }

    @Override
    public ChunkCountCalculator getChunkCallback(int i) {
        ChunkCountCalculator chunkCallback = null;
        if (this.downloadCache != null) {
            chunkCallback = this.downloadCache.getChunkCallback(i);
        }
        return chunkCallback == null ? DownloadFacade.getChunkCalculator() : chunkCallback;
    }

    @Override
    public void addTaskListener(int i, int i2, IDownloadListener iDownloadListener, ConnectionMode connectionMode, boolean z) {
        if (this.downloadCache != null) {
            this.downloadCache.addTaskListener(i, i2, iDownloadListener, connectionMode, z);
        }
    }

    @Override
    public void removeTaskListener(int i, int i2, IDownloadListener iDownloadListener, ConnectionMode connectionMode, boolean z) {
        if (this.downloadCache != null) {
            this.downloadCache.removeTaskListener(i, i2, iDownloadListener, connectionMode, z);
        }
    }

    @Override
    public void addTaskListener(int i, int i2, IDownloadListener iDownloadListener, ConnectionMode connectionMode, boolean z, boolean z2) {
        if (this.downloadCache != null) {
            this.downloadCache.addTaskListener(i, i2, iDownloadListener, connectionMode, z, z2);
        }
    }

    @Override
    public void updateDownloadChunks(int i, List<DownloadChunk> list) {
        this.downloadStore.updateDownloadChunks(i, list);
    }

    @Override
    public void syncDownloadChunks(int i, List<DownloadChunk> list) {
        this.downloadStore.syncDownloadChunks(i, list);
    }

    @Override
    public List<DownloadChunk> getDownloadChunk(int i) {
        return this.downloadStore.getDownloadChunk(i);
    }

    @Override
    public long getCurBytes(int i) {
        long j = 0;
        if (this.downloadStore == null) {
            return 0;
        }
        DownloadInfo info = this.downloadStore.getDownloadInfo(i);
        if (info == null) {
            return 0;
        }
        int chunkCount = info.getChunkCount();
        if (chunkCount <= 1) {
            return info.getCurBytes();
        }
        List<DownloadChunk> chunks = this.downloadStore.getDownloadChunk(i);
        if (chunks != null && chunks.size() == chunkCount) {
            j = DownloadUtils.sumChunkDownloadedBytes(chunks);
        }
        return j;
    }

    @Override
    public void updateSubDownloadChunk(int i, int i2, int i3, long j) {
        this.downloadStore.updateSubDownloadChunk(i, i2, i3, j);
    }

    @Override
    public void updateSubDownloadChunkIndex(int i, int i2, int i3, int i4) {
        this.downloadStore.updateSubDownloadChunkIndex(i, i2, i3, i4);
    }

    @Override
    public void updateDownloadChunk(int i, int i2, long j) {
        this.downloadStore.updateDownloadChunk(i, i2, j);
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
    public void restartAllFailedTasks(List<String> list) {
        if (this.downloadCache != null) {
            this.downloadCache.restartAllFailedTasks(list);
        }
    }

    @Override
    public void restartAllPausedTasks(List<String> list) {
        if (this.downloadCache != null) {
            this.downloadCache.restartAllPausedTasks(list);
        }
    }

    @Override
    public void pauseAll() {
        if (this.downloadCache != null) {
            this.downloadCache.pauseAll();
        }
    }

    @Override
    public int getDownloadId(String str, String str2) {
        return DownloadFacade.getDownloadId(str, str2);
    }

    @Override
    public boolean isCacheSynced() {
        return this.downloadStore.isCacheSynced();
    }

    @Override
    public void setLogLevel(int i) {
        DownloadLogger.setLogLevel(i);
    }

    @Override
    public void dispatchStatusChanged(int i, int i2) {
        if (DownloadFacade.getDownloadListeners() != null) {
            for (GlobalDownloadListener statusListener : DownloadFacade.getDownloadListeners()) {
                if (statusListener != null) {
                    statusListener.onStatusChanged(i2, i);
                }
            }
        }
    }

    @Override
    public boolean removeDownloadInfo(int i) {
        return this.downloadStore.removeDownloadInfo(i);
    }

    @Override
    public boolean removeDownloadTaskData(int i) {
        return this.downloadStore.removeDownloadTaskData(i);
    }

    @Override
    public int getDownloadStatus(int i) {
        return DownloadDispatcher.getInstance().getDownloadStatus(i);
    }
}

package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.database.CacheSyncListener;
import com.ss.android.socialbase.downloader.constants.ConnectionMode;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationListener;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import java.util.List;
import java.util.Map;
import com.ss.android.socialbase.downloader.segment.RangeProgress;
import com.ss.android.socialbase.downloader.database.RestoreCallback;
import android.util.SparseArray;

public interface DownloadCache {
    void addTaskListener(int arg0, int arg1, IDownloadListener arg2, ConnectionMode arg3, boolean arg4);
    void addTaskListener(int arg0, int arg1, IDownloadListener arg2, ConnectionMode arg3, boolean arg4, boolean arg5);
    boolean canResume(int arg0);
    void cancel(int arg0);
    void cancel(int arg0, boolean arg1);
    void clearDownloadData(int arg0, boolean arg1);
    void deleteSegments(int id);
    ChunkCallback getChunkCallback(int arg0);
    DownloadInfo getDownloadInfo(int arg0);
    List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String arg0);
    IDownloadFileUriProvider getFileUriProvider(int arg0);
    DownloadNotificationListener getNotificationListener(int arg0);
    List getSegmentList(int id);
    Map<Long, RangeProgress> getSegmentMap(int id);
    List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String arg0);
    boolean isDownloading(int arg0);
    boolean isInDownloadQueue(int arg0);
    void pause(int arg0);
    void pauseAll();
    void removeTaskListener(int arg0, int arg1, IDownloadListener arg2, ConnectionMode arg3, boolean arg4);
    void restart(int arg0);
    void restartAllFailedTasks(List<String> arg0);
    void restartAllPausedTasks(List<String> arg0);
    void restoreWithCallback(SparseArray<DownloadInfo> downloadMap, SparseArray<List<DownloadChunk>> chunkMap, RestoreCallback restoreCallback);
    void resume(int arg0);
    boolean saveSegments(int id, Map<Long, RangeProgress> segments);
    void setListener(CacheSyncListener listener);
    void setNotificationListener(int arg0, DownloadNotificationListener arg1);
    void setThrottleNetSpeed(int arg0, long arg1);
    void startDownload(DownloadTask arg0);
    void updateTaskFlag(int arg0, boolean arg1);
}

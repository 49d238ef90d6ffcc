package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public interface DownloadStore {
    void addDownloadChunk(DownloadChunk arg0);
    void clearData();
    List<DownloadInfo> getAllDownloadInfo();
    List<DownloadChunk> getDownloadChunk(int arg0);
    DownloadInfo getDownloadInfo(int arg0);
    List<DownloadInfo> getDownloadInfoList(String arg0);
    List<DownloadInfo> getFailedDownloadInfosWithMimeType(String arg0);
    List<DownloadInfo> getSuccessfulDownloadInfosWithMimeType(String arg0);
    boolean isCacheSynced();
    void removeAllDownloadChunk(int arg0);
    boolean removeDownloadInfo(int arg0);
    boolean removeDownloadTaskData(int arg0);
    void syncDownloadChunks(int arg0, List<DownloadChunk> arg1);
    void syncDownloadInfo(DownloadInfo arg0);
    void updateDownloadChunk(int arg0, int arg1, long arg2);
    void updateDownloadChunks(int arg0, List<DownloadChunk> arg1);
    boolean updateDownloadInfo(DownloadInfo arg0);
    void updateSubDownloadChunk(int arg0, int arg1, int arg2, long arg3);
    void updateSubDownloadChunkIndex(int arg0, int arg1, int arg2, int arg3);
}

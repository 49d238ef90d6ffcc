/*
 * Declares the operations on stored tasks. Most take a task's int id; the rest take a URL, a MIME
 * type, or the DownloadInfo or chunk itself, while getAllDownloadInfo, clearData and isCacheSynced
 * take nothing. Chunks are updated as a whole list, per index, or per sub-chunk under a host chunk
 * index. updateDownloadInfo and both removals return a boolean.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.segment.RangeProgress;

import java.util.List;
import java.util.Map;

/** The stored tasks: their DownloadInfo, their chunks and their segments, kept in memory and in the database. */
public interface DownloadTaskStore {
    DownloadInfo getDownloadInfo(int id);

    List<DownloadInfo> getDownloadInfoList(String url);

    List<DownloadInfo> getAllDownloadInfo();

    List<DownloadInfo> getFailedDownloadInfosWithMimeType(String mimeType);

    List<DownloadInfo> getSuccessfulDownloadInfosWithMimeType(String mimeType);

    boolean updateDownloadInfo(DownloadInfo info);

    void syncDownloadInfo(DownloadInfo info);

    boolean removeDownloadInfo(int id);

    boolean removeDownloadTaskData(int id);

    void clearData();

    List<DownloadChunk> getDownloadChunk(int id);

    void addDownloadChunk(DownloadChunk chunk);

    void removeAllDownloadChunk(int id);

    void syncDownloadChunks(int id, List<DownloadChunk> chunks);

    void updateDownloadChunks(int id, List<DownloadChunk> chunks);

    void updateDownloadChunk(int id, int chunkIndex, long offset);

    void updateSubDownloadChunk(int id, int chunkIndex, int hostChunkIndex, long offset);

    void updateSubDownloadChunkIndex(int id, int chunkIndex, int hostChunkIndex, int newIndex);

    /**
     * Segment maps are keyed by long, like the ones DownloadCache reads and saves;
     * DownloadRunnable reads them to resume a segmented download.
     */
    Map<Long, RangeProgress> getSegments(int id);

    void updateSegments(int id, Map<Long, RangeProgress> segments);

    boolean isCacheSynced();
}

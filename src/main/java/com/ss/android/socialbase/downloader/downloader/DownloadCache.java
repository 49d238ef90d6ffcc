/*
 * Declares the persistence calls behind the task store. Per task id, it reads, saves and deletes a
 * segment map keyed by long. It also has a restore that takes maps of infos and chunk lists keyed
 * by id, together with a RestoreCallback.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.database.CacheSyncListener;
import com.ss.android.socialbase.downloader.database.RestoreCallback;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.segment.RangeProgress;

import java.util.List;
import java.util.Map;

/** The database's side of the task store: the segments of multi-segment downloads and the restore at start. */
public interface DownloadCache {
    void setListener(CacheSyncListener listener);

    void deleteSegments(int id);

    Map<Long, RangeProgress> getSegmentMap(int id);

    boolean saveSegments(int id, Map<Long, RangeProgress> segments);

    /**
     * Returns a raw List, unlike the typed map of getSegmentMap.
     */
    List getSegmentList(int id);

    void restoreWithCallback(SparseArray<DownloadInfo> downloadMap, SparseArray<List<DownloadChunk>> chunkMap, RestoreCallback restoreCallback);
}

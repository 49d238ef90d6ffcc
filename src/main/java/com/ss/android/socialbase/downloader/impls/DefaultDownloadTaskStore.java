/*
 * Holds each task's DownloadInfo and chunk list in two id-keyed SparseArrays, each guarded by its
 * own monitor, and writes each change through to a DownloadDatabase. At construction the stored
 * rows are read through restoreWithCallback and merged into memory without replacing entries
 * already there; only after that merge does isCacheSynced report true. Tasks and chunks are read
 * from memory, while segment maps bypass memory and go straight to the database. Writers change
 * memory first and call the database afterwards, outside the memory locks.
 */
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.database.DownloadDatabase;
import com.ss.android.socialbase.downloader.database.RestoreCallback;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskStore;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.segment.RangeProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The task store of this process: the tasks and their chunks in memory, each change written through to the
 * DownloadDatabase, which is read back once at start.
 */
public class DefaultDownloadTaskStore implements DownloadTaskStore {
    /**
     * Task id to DownloadInfo; the map is also the monitor for every read and write of itself.
     */
    private final SparseArray<DownloadInfo> infos = new SparseArray<>();
    /**
     * Task id to chunk list, with its own monitor. No shown method holds this monitor and the
     * infos monitor at the same time, so the two maps can briefly disagree about a task.
     */
    private final SparseArray<List<DownloadChunk>> chunks = new SparseArray<>();
    private final DownloadDatabase database = new DownloadDatabase();
    /**
     * volatile so that a thread calling isCacheSynced sees the write made in the restore callback,
     * whichever thread runs it.
     */
    private volatile boolean cacheSynced;

    public DefaultDownloadTaskStore() {
        restore();
    }

    /** Reads the stored tasks back; tasks already known in memory keep their state. */
    private void restore() {
        // Stored rows fill these local arrays first, so the shared maps change only inside the
        // callback, and only under their locks.
        final SparseArray<DownloadInfo> storedInfos = new SparseArray<>();
        final SparseArray<List<DownloadChunk>> storedChunks = new SparseArray<>();
        database.restoreWithCallback(storedInfos, storedChunks, new RestoreCallback() {
            @Override
            public void onRestoreFinished() {
                synchronized (infos) {
                    for (int i = 0; i < storedInfos.size(); i++) {
                        // The in-memory entry wins. For example, if updateDownloadInfo put id 42
                        // before the callback runs, the stored row for 42 is dropped while every
                        // other stored id is added.
                        if (infos.get(storedInfos.keyAt(i)) == null) {
                            infos.put(storedInfos.keyAt(i), storedInfos.valueAt(i));
                        }
                    }
                }
                synchronized (chunks) {
                    for (int i = 0; i < storedChunks.size(); i++) {
                        if (chunks.get(storedChunks.keyAt(i)) == null) {
                            chunks.put(storedChunks.keyAt(i), storedChunks.valueAt(i));
                        }
                    }
                }
                // Set only after both merges, so once it is true both maps contain the stored
                // tasks that were not already in memory.
                cacheSynced = true;
            }
        });
    }

    /** The host changed what it keeps of the stored data: read it back again. */
    public void onDataInterceptorChanged() {
        // Because restore merges without replacing, a reload only adds stored tasks missing from
        // memory; existing entries keep their in-memory state. cacheSynced is never reset, so it
        // stays true during the reload.
        restore();
    }

    @Override
    public DownloadInfo getDownloadInfo(int id) {
        synchronized (infos) {
            // Returns the stored object itself, so changes a caller makes to it show up in memory
            // at once but reach the database only through updateDownloadInfo.
            return infos.get(id);
        }
    }

    /**
     * A null url or mimeType matches any value, and status 0 matches any status; the three filters
     * are combined with AND. For example, select(null, "video/mp4", DownloadStatus.FAILED) keeps
     * only failed tasks with that mime type. The list is new, but its elements are the stored
     * objects.
     */
    private List<DownloadInfo> select(String url, String mimeType, int status) {
        List<DownloadInfo> result = new ArrayList<>();
        synchronized (infos) {
            for (int i = 0; i < infos.size(); i++) {
                DownloadInfo info = infos.valueAt(i);
                if ((url == null || TextUtils.equals(url, info.getUrl()))
                        && (mimeType == null || TextUtils.equals(mimeType, info.getMimeType()))
                        && (status == 0 || info.getStatus() == status)) {
                    result.add(info);
                }
            }
        }
        return result;
    }

    @Override
    public List<DownloadInfo> getDownloadInfoList(String url) {
        // A null url is turned into a non-null filter, so unlike null in select it does not match
        // every task.
        return select(url == null ? "" : url, null, 0);
    }

    @Override
    public List<DownloadInfo> getAllDownloadInfo() {
        return select(null, null, 0);
    }

    @Override
    public List<DownloadInfo> getFailedDownloadInfosWithMimeType(String mimeType) {
        // A null mimeType is likewise turned into a non-null filter here and in the method below,
        // so it does not match every mime type.
        return select(null, mimeType == null ? "" : mimeType, DownloadStatus.FAILED);
    }

    @Override
    public List<DownloadInfo> getSuccessfulDownloadInfosWithMimeType(String mimeType) {
        return select(null, mimeType == null ? "" : mimeType, DownloadStatus.SUCCEEDED);
    }

    @Override
    public boolean updateDownloadInfo(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        synchronized (infos) {
            // Replaces any entry with the same id; the caller's object is stored as is, not a
            // copy.
            infos.put(info.getId(), info);
        }
        // inserts the row, or updates it when there is one
        database.insertDownloadInfo(info);
        return true;
    }

    @Override
    public void syncDownloadInfo(DownloadInfo info) {
        // Same write as updateDownloadInfo: memory, then the database.
        updateDownloadInfo(info);
    }

    @Override
    public boolean removeDownloadInfo(int id) {
        // Removes only the DownloadInfo; the task's chunk list stays in memory.
        synchronized (infos) {
            infos.remove(id);
        }
        // deletes the task's row
        database.isTaskCompleted(id);
        return true;
    }

    @Override
    public boolean removeDownloadTaskData(int id) {
        // Clears both maps, each under its own lock in turn, before the database call.
        synchronized (infos) {
            infos.remove(id);
        }
        synchronized (chunks) {
            chunks.remove(id);
        }
        // deletes the task's row, its chunks and its segments
        database.isDownloadStarted(id);
        return true;
    }

    @Override
    public void clearData() {
        synchronized (infos) {
            infos.clear();
        }
        synchronized (chunks) {
            chunks.clear();
        }
        // empties the tables
        database.resumeAll();
    }

    @Override
    public List<DownloadChunk> getDownloadChunk(int id) {
        // Returns the stored list itself, or null for an unknown id, so callers share the chunk
        // objects that the update methods below change.
        synchronized (chunks) {
            return chunks.get(id);
        }
    }

    @Override
    public void addDownloadChunk(DownloadChunk chunk) {
        if (chunk == null) {
            return;
        }
        synchronized (chunks) {
            List<DownloadChunk> list = chunks.get(chunk.getIndex());
            if (list == null) {
                list = new ArrayList<>();
                chunks.put(chunk.getIndex(), list);
            }
            list.add(chunk);
        }
        database.addChunk(chunk);
    }

    @Override
    public void removeAllDownloadChunk(int id) {
        // Drops only the chunk list; the task's DownloadInfo stays.
        synchronized (chunks) {
            chunks.remove(id);
        }
        // deletes the task's chunks
        database.removeDownloadInfo(id);
    }

    @Override
    public void syncDownloadChunks(int id, List<DownloadChunk> list) {
        // Same write as updateDownloadChunks.
        updateDownloadChunks(id, list);
    }

    @Override
    public void updateDownloadChunks(int id, List<DownloadChunk> list) {
        synchronized (chunks) {
            // Stores a copy of the list, so later changes to the caller's list do not reach
            // memory, although the chunk objects are shared. A null list stores null, which
            // getDownloadChunk then returns just as it does for an unknown id.
            chunks.put(id, list == null ? null : new ArrayList<>(list));
        }
        database.updateChunks(id, list);
    }

    @Override
    public void updateDownloadChunk(int id, int chunkIndex, long offset) {
        // -1 makes findChunk search the top-level chunks. The database write below happens even
        // when no chunk is found in memory.
        DownloadChunk chunk = findChunk(id, chunkIndex, -1);
        if (chunk != null) {
            chunk.setDownloadedBytes(offset);
        }
        database.updateTaskProgress(id, chunkIndex, offset);
    }

    @Override
    public void updateSubDownloadChunk(int id, int chunkIndex, int hostChunkIndex, long offset) {
        // A hostChunkIndex of 0 or more makes findChunk search only that host chunk's sub-chunks.
        DownloadChunk chunk = findChunk(id, chunkIndex, hostChunkIndex);
        if (chunk != null) {
            chunk.setDownloadedBytes(offset);
        }
        database.updateChunkProgress(id, chunkIndex, hostChunkIndex, offset);
    }

    @Override
    public void updateSubDownloadChunkIndex(int id, int chunkIndex, int hostChunkIndex, int newIndex) {
        DownloadChunk chunk = findChunk(id, chunkIndex, hostChunkIndex);
        if (chunk != null) {
            // findChunk matches on getPriority, so after this call the chunk is found under
            // newIndex rather than chunkIndex.
            chunk.setPriority(newIndex);
        }
        database.updateChunkStatus(id, chunkIndex, hostChunkIndex, newIndex);
    }

    /** A chunk by its index; hostChunkIndex -1 looks among the host chunks, else among that host's sub-chunks. */
    private DownloadChunk findChunk(int id, int chunkIndex, int hostChunkIndex) {
        synchronized (chunks) {
            List<DownloadChunk> list = chunks.get(id);
            if (list == null) {
                return null;
            }
            for (DownloadChunk chunk : list) {
                // A top-level search matches only root chunks; a non-root chunk with the same
                // value is passed over.
                if (hostChunkIndex < 0 && chunk.isRoot() && chunk.getPriority() == chunkIndex) {
                    return chunk;
                }
                // For example, findChunk(5, 2, 0) looks among the sub-chunks of host 0 in task 5
                // for the one whose value is 2. The first match is returned, and null comes back
                // when there is none.
                if (hostChunkIndex >= 0 && chunk.getPriority() == hostChunkIndex && chunk.hasSubChunks()) {
                    for (DownloadChunk sub : chunk.getSubChunks()) {
                        if (sub.getPriority() == chunkIndex) {
                            return sub;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public Map<Long, RangeProgress> getSegments(int id) {
        // Segments are not cached; each call reads the database again.
        return database.getSegmentMap(id);
    }

    @Override
    public void updateSegments(int id, Map<Long, RangeProgress> segments) {
        database.saveSegments(id, segments);
    }

    @Override
    public boolean isCacheSynced() {
        // False until the first restore callback has finished both merges.
        return cacheSynced;
    }
}

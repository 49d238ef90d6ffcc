package com.ss.android.socialbase.downloader.segment;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.e_2;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.HttpStatusException;
import com.ss.android.socialbase.downloader.exception.RetryException;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.RemoteFileInfo;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorUtils;
import com.ss.android.socialbase.downloader.network.DnsResolver;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.dispatch.MessageScheduler;
import com.ss.android.socialbase.downloader.thread.DownloadResponseListener;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.SpeedMeter;

import StringKeys.StringDecoder;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MultiSegmentDownloader implements DnsResolver.DnsCallback, WorkerCallback {

    private final DownloadInfo downloadInfo;
    private final DownloadSettings config;

    /**
     * stopped is set only by stop() and cancelled only by cancel(); most callbacks and both timed
     * tasks check them first and return early.
     */
    private volatile boolean stopped;
    private volatile boolean cancelled;
    /**
     * Set in onError once every worker has its reuse flag set; finishDownload then throws the
     * stored error.
     */
    private volatile boolean failed;
    /**
     * True until DNS probing finishes or is skipped; while true, fillWorkers keeps the worker
     * count at one.
     */
    private volatile boolean initialPhase;

    /**
     * Incremented each time checkIdleTimeout gets a successful rebalance.
     */
    private int retryCount;
    /**
     * Connect timeout in milliseconds from config.getTimeoutMs(); connectTask uses it both as its
     * first delay and as the stall threshold.
     */
    private long initialLength;
    /**
     * Read from config.getSizeThreshold(); scheduleIdleCheck arms idleTask only when it is
     * positive.
     */
    private long idleTimeout;
    /**
     * Multiplier on the average per-worker speed; rebalance treats a worker below that product
     * (and at least 10) as slow.
     */
    private float speedRatio;

    /**
     * Live workers in start order; a worker's threadIndex is the list size when it was started, so
     * the first one has index 0.
     */
    private final List<DownloadWorker> workers;
    /**
     * Primary URL at index 0, then backup URLs, then per-address entries added after DNS
     * resolution; read in rotation by nextUrlEntry.
     */
    private final List<DownloadKey> urlEntries;
    /**
     * Ranges built from the caller's chunks, kept sorted and moved into segments one at a time as
     * workers ask for work.
     */
    private final LinkedList<RangeProgress> pendingSegments;
    /**
     * All ranges in use or finished, kept sorted by start offset by insertSegment.
     */
    private final List<RangeProgress> segments;

    private int rotateIndex;
    /**
     * Time of the last successful rebalance, or of scheduleIdleCheck; 0 means no idle check has
     * started.
     */
    private long lastCheckTime;
    /**
     * Expected file length; zero or negative means unknown, which makes open-ended ranges count as
     * having no bytes left.
     */
    private long totalBytes;

    private final SpeedMeter speedMeter;
    /**
     * Receives each FileSegment created in createOutput and is run to completion in
     * finishDownload.
     */
    private final SegmentDownloader scheduler;
    /**
     * Runs connectTask and idleTask; each task's getDelay result is the wait before its next run,
     * and -1 ends it.
     */
    private final MessageScheduler delayScheduler;
    private final DownloadResponseListener listener;
    /**
     * Buffer pool shared with workers, file segments and the scheduler; cancel, stop, setError and
     * signalWaiters close it.
     */
    private final SegmentPool tracker;

    /**
     * First accepted response from a backup entry, and (next field) from the primary entry; either
     * being set lets waitForInfo return.
     */
    private RemoteFileInfo backupInfo;
    private RemoteFileInfo primaryInfo;

    /**
     * Failure rethrown by waitForInfo or finishDownload; the first worker's error takes priority
     * over the others in onError.
     */
    private BaseException error;

    private volatile boolean bytesSufficient;

    /**
     * Monitor used only for the waitForInfo handshake, kept apart from this so a worker holding
     * this can still wake the waiting thread.
     */
    private final Object lock;
    private final boolean debugEnabled;

    /**
     * Before any response, looks at most once per interval for the worker stuck longest in
     * connecting, moves it to another URL and pauses it. Each such move lengthens the next wait by
     * whole rounds over the URL list: with a 3000 ms timeout and two entries, the third check
     * gives round 1 and a 6000 ms delay.
     */
    private final MessageScheduler.ChunkListener connectTask = new MessageScheduler.ChunkListener() {
        private int count;

        @Override
        public long getDelay() {
            if (!stopped && !cancelled) {
                synchronized (MultiSegmentDownloader.this) {
                    // Skip if we already have a successful response
                    if (primaryInfo != null || backupInfo != null) {
                        return -1;
                    }
                    final long timeout = initialLength;
                    if (timeout <= 0) {
                        return -1;
                    }
                    count++;
                    // Passing false skips threadIndex 0, so the first worker is never moved by
                    // this task.
                    final DownloadWorker worker = findWorker(false, System.currentTimeMillis(), timeout);
                    if (worker != null) {
                        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        // The URL is switched before pause so the paused worker reconnects through
                        // the new entry.
                        tryAcquireUrl(worker);
                        worker.pause();
                        final int round = count / urlEntries.size();
                        return (round + 1) * timeout;
                    }
                    // Nothing stalled yet, so check again after one more timeout.
                    return timeout;
                }
            }
            return -1;
        }
    };

    /**
     * Picks an unfinished segment for a second worker to share when nothing new can be split. An
     * unowned segment is returned at once and a segment already held twice gives null. Otherwise
     * it returns the segment when its owner has been downloading over 2 s and is slow, or after
     * three 500 ms waits. The wait releases this monitor, which callers hold, so other callbacks
     * can run meanwhile; an interrupt ends the search with null.
     */
    private RangeProgress findReadySegment() {
        int waited = 0;
        while (true) {
            final RangeProgress result = selectSegment();
            if (result == null) {
                return null;
            }
            final DownloadWorker owner = result.chunk;
            if (owner == null) {
                return result;
            }
            if (result.getRefCount() >= 2) {
                return null;
            }
            final long now = System.currentTimeMillis();
            long interval = 1000;
            // Refreshes speed samples so checkSlow measures the last two seconds with current
            // data.
            updateProgress(now);
            if (now - owner.downloadStartTime > interval * 2) {
                final long recentStart = now - interval * 2;
                // Slow means under 500 in calculateSpeed's units or under the overall average
                // speed per worker (ratio 1).
                if (checkSlow(owner, recentStart, now, interval / 2, 1)) {
                    if (debugEnabled) {
                        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result
                                + StringDecoder.decode("", "") + owner.threadIndex);
                    }
                    return result;
                }
            }
            // waited is 0, 1 and 2 on the first three passes and only 3 on the fourth, so at most
            // three waits happen before the segment is returned anyway.
            if (waited++ > 2) {
                if (debugEnabled) {
                    Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result);
                }
                return result;
            }
            try {
                synchronized (this) {
                    wait(500);
                }
            } catch (InterruptedException exception) {
                return null;
            }
        }
    }

    /**
     * Reports whether the bytes counted by SegmentUtils.sumSegmentBytes over all segments reach
     * the known length, and caches the answer in bytesSufficient; an unknown length always gives
     * false.
     */
    private boolean checkBytesSufficient() {
        final long total = totalBytes;
        if (total <= 0) {
            bytesSufficient = false;
            return false;
        }
        synchronized (this) {
            final long usedLength = SegmentUtils.sumSegmentBytes(segments);
            DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + usedLength);
            if (usedLength < total) {
                bytesSufficient = false;
                return false;
            }
            bytesSufficient = true;
            return true;
        }
    }

    /**
     * Drops segments that an earlier segment has already written past, as long as they hold no
     * data and have no owner. For example a segment starting at 4000 is removed when the one
     * before it has a known offset of 5000. Any worker still holding a removed segment as
     * currentTask is stopped.
     */
    private void removeStaleSegments() {
        if (totalBytes <= 0) {
            return;
        }
        final int size = segments.size();
        // With one segment or none there is no neighbour to compare.
        if (size <= 1) {
            return;
        }

        List<RangeProgress> staleSegments = null;
        int index = 0;
        // index is the reference segment; it moves forward one step only when the next segment has
        // progressed further than it, otherwise later segments are still compared with it.
        for (int i = 1; i < size; i++) {
            final RangeProgress current = segments.get(index);
            final RangeProgress next = segments.get(i);
            if (current.getKnownOffset() > next.getStartOffset() && next.getDownloadedBytes() <= 0 && next.chunk == null) {
                if (staleSegments == null) {
                    staleSegments = new ArrayList<>(1);
                }
                staleSegments.add(next);
                if (debugEnabled) {
                    Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + next
                            + StringDecoder.decode("", "") + current);
                }
            } else if (next.getKnownOffset() > current.getKnownOffset()) {
                index++;
            }
        }

        // Removal waits until the scan ends so the indexes used in the loop stay valid.
        if (staleSegments != null) {
            for (final RangeProgress stale : staleSegments) {
                segments.remove(stale);
                for (final DownloadWorker worker : workers) {
                    if (worker.currentTask == stale) {
                        if (debugEnabled) {
                            Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + stale
                                    + StringDecoder.decode("", "") + worker.threadIndex);
                        }
                        worker.stop(true);
                    }
                }
            }
        }
    }

    /**
     * Setting lastCheckTime here makes the first rebalance wait at least a full threshold after
     * the download phase begins.
     */
    private void scheduleIdleCheck() {
        if (idleTimeout > 0) {
            lastCheckTime = System.currentTimeMillis();
            delayScheduler.schedule(idleTask, 0);
        }
    }

    public MultiSegmentDownloader(@NonNull final DownloadInfo downloadInfo,
                                  @NonNull final DownloadSettings config, final DownloadResponseListener listener) {
        stopped = false;
        cancelled = false;
        workers = new ArrayList<>();
        urlEntries = new ArrayList<>();
        initialPhase = true;
        pendingSegments = new LinkedList<>();
        segments = new ArrayList<>();
        lock = new Object();
        failed = false;
        this.downloadInfo = downloadInfo;
        this.config = config;
        // The pool is sized from the buffer size in KB and the chunk buffer size in settings.
        this.tracker = new SegmentPool(config.getBufferKb(), config.getChunkBufferSize());
        this.listener = listener;
        this.scheduler = new SegmentDownloader(downloadInfo, listener, tracker);
        this.delayScheduler = new MessageScheduler();
        this.speedMeter = new SpeedMeter();
        // Debug logging is on when the per-download config value is exactly 1.
        this.debugEnabled = DownloadConfig.getInstance(downloadInfo.getId()).getInt(StringDecoder.decode("", "")) == 1;
    }

    /**
     * Periodically pauses a slow worker so its range can be taken over.
     *
     * @return the delay until the next check, or -1 to stop checking
     */
    private long checkIdleTimeout() {
        if (stopped || cancelled) {
            return -1;
        }
        final long now = System.currentTimeMillis();
        synchronized (this) {
            // Records the current progress sample first so the speed window ending at now includes
            // the latest bytes.
            updateProgress(now);
            final long threshold = config.getSizeThreshold();
            if (threshold > 0) {
                final long lastCheck = lastCheckTime;
                // Rebalancing is allowed at most once per threshold; a failed attempt leaves
                // lastCheckTime so the next run tries again.
                if (lastCheck > 0 && (now - lastCheck) > threshold) {
                    if (rebalance(now, threshold)) {
                        lastCheckTime = now;
                        retryCount++;
                    }
                }
            }
        }
        // While running, the check repeats every 2000 ms regardless of the outcome.
        return 2000;
    }

    private final MessageScheduler.ChunkListener idleTask = new MessageScheduler.ChunkListener() {
        @Override
        public long getDelay() {
            return checkIdleTimeout();
        }
    };

    /**
     * Returns the unfinished segment with the fewest references, the earliest one on ties because
     * the comparison is strict. Segments whose remaining size is -1 (open range, unknown length)
     * are never chosen.
     */
    private RangeProgress selectSegment() {
        RangeProgress target = null;
        int bestRefs = Integer.MAX_VALUE;
        for (final RangeProgress segment : segments) {
            if (remainingBytes(segment) > 0) {
                final int refs = segment.getRefCount();
                if (refs < bestRefs) {
                    target = segment;
                    bestRefs = refs;
                }
            }
        }
        return target;
    }

    /**
     * Round robin over urlEntries only in multi-thread mode; otherwise every caller gets the same
     * entry. initUrls must have run first, since an empty list would divide by zero.
     */
    private DownloadKey nextUrlEntry() {
        synchronized (this) {
            final int size = urlEntries.size();
            final int index = rotateIndex % size;
            if (config.isMultiThread()) {
                rotateIndex++;
            }
            return urlEntries.get(index);
        }
    }

    private long sumWorkerBytes() {
        long total = 0;
        for (final DownloadWorker worker : workers) {
            total += worker.getTotalDownloaded();
        }
        return total;
    }

    /**
     * The reuse flag is set in onError and cleared in onResponse, so this is true when every
     * worker's latest event was an error; an empty list also gives true.
     */
    private boolean allWorkersDone() {
        for (final DownloadWorker worker : workers) {
            if (!worker.getReuseFlag()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Falls back to the expected file length when the total is unknown. Without caller chunks the
     * pending list gets one open range from 0; otherwise copies of the chunks are sorted in, gaps
     * are closed and the current byte count is synced with what they cover.
     */
    private void initSegments(final List<RangeProgress> chunks) {
        totalBytes = downloadInfo.getTotalBytes();
        if (totalBytes <= 0) {
            totalBytes = downloadInfo.getExpectFileLength();
            DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + totalBytes);
        }
        synchronized (this) {
            pendingSegments.clear();
            if (chunks == null || chunks.isEmpty()) {
                // Pending segments are not indexed yet; the index is given when nextSegment moves
                // them into segments.
                insertSegment(pendingSegments, new RangeProgress(0, -1), false);
            } else {
                for (final RangeProgress chunk : chunks) {
                    insertSegment(pendingSegments, new RangeProgress(chunk), false);
                }
                fillGaps(pendingSegments);
                updateTotalBytes(pendingSegments);
            }
            DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + totalBytes);
        }
    }

    /**
     * Starts workers until the target count is reached. The target is one while the length is
     * unknown or DNS probing runs; afterwards it is the thread count capped by length over minimum
     * chunk size. For example 10 MB with a 4 MB minimum gives a cap of 2, so a thread count of 4
     * becomes 2.
     */
    private void fillWorkers() {
        int count = 1;
        if (totalBytes > 0 && !initialPhase) {
            count = config.getThreadCount();
            final int limit = (int) (totalBytes / config.getMinChunkBytes());
            if (count > limit) {
                count = limit;
            }
        }
        DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + totalBytes
                + StringDecoder.decode("", "") + count);
        // A file smaller than one minimum chunk gives a cap of 0, which is raised to one worker.
        if (count <= 0) {
            count = 1;
        }
        synchronized (this) {
            while (workers.size() < count) {
                if (cancelled || stopped) {
                    break;
                }
                startWorker(nextUrlEntry());
                // When config.isDisabled() is true, each call adds at most one worker.
                if (config.isDisabled()) {
                    break;
                }
            }
        }
    }

    private void loadConfig() {
        final DownloadSettings settings = config;
        initialLength = settings.getTimeoutMs();
        idleTimeout = settings.getSizeThreshold();
        speedRatio = settings.getRatio();
        if (initialLength > 0) {
            // connectTask first runs one timeout after the workers have started.
            delayScheduler.schedule(connectTask, initialLength);
        }
    }

    /**
     * The primary URL is flagged true and each non-empty backup false; applyResponse uses that
     * flag to decide which info slot a response fills.
     */
    private void initUrls() {
        urlEntries.add(new DownloadKey(downloadInfo.getUrl(), true));
        final List<String> backups = downloadInfo.getBackUpUrls();
        if (backups != null) {
            for (final String url : backups) {
                if (!TextUtils.isEmpty(url)) {
                    urlEntries.add(new DownloadKey(url, false));
                }
            }
        }
        // The thread count is reset to the number of URL entries, and onResolved resets it again
        // after new entries are added.
        config.setThreadCount(urlEntries.size());
    }

    /**
     * Blocks until applyResponse stores a first response or signalWaiters runs after the workers
     * finish. A single wakeup is enough; the stored error is thrown only when no response came,
     * and returning with neither lets download continue.
     */
    private void waitForInfo() throws BaseException, InterruptedException {
        synchronized (lock) {
            if (primaryInfo == null && backupInfo == null) {
                lock.wait();
            }
        }
        if (primaryInfo == null && backupInfo == null && error != null) {
            throw error;
        }
    }

    // Binds a reused segment to the worker and trims its neighbours so ranges do not overlap.
    private void bindSegment(final DownloadWorker worker, final RangeProgress target) throws SegmentException {
        DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + target);
        // A worker binding its own segment again changes nothing.
        if (target.chunk == worker) {
            DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + worker
                    + StringDecoder.decode("", "") + target);
            return;
        }

        if (target.chunk != null) {
            DownloadLogger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + target
                    + StringDecoder.decode("", "") + target.chunk);
            // Owned by another worker: code 1. A worker's range start must match the segment's
            // known offset, otherwise code 5.
            throw new SegmentException(1, StringDecoder.decode("", ""));
        }
        if (worker.getRangeStart() != target.getKnownOffset()) {
            throw new SegmentException(5, StringDecoder.decode("", ""));
        }
        final long targetStart = target.getStartOffset();
        // Finds the list entry with the same start offset; indexOfOffset returns -1 when none
        // exists, which ends in code 2 below.
        final int foundIndex = indexOfOffset(targetStart);
        if (foundIndex != -1) {
            final RangeProgress baseSegment = segments.get(foundIndex);
            if (baseSegment != null) {
                // start offset conflict
                if (baseSegment != target) {
                    boolean covered = false;
                    if (baseSegment.getStartOffset() == target.getStartOffset()) {
                        final long remaining = remainingBytes(baseSegment);
                        if (remaining > 0) {
                            final DownloadWorker baseChunk = baseSegment.chunk;
                            // The copy may replace the listed segment if that has no owner, or if
                            // under 512 KiB remain, this worker started over a second after the
                            // owner, and the owner is less than half the remainder ahead. For
                            // example with 400000 bytes left, an owner 100000 bytes ahead is under
                            // the 200000 limit, so it is stopped.
                            if (baseChunk == null || (remaining < 524288
                                    && ((worker.downloadStartTime - baseChunk.downloadStartTime) > 1000 && baseSegment.getKnownOffset() - target.getKnownOffset() < (remaining / 2)))) {
                                if (baseChunk != null) {
                                    Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + baseSegment);
                                    baseChunk.stop(true);
                                } else {
                                    Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + baseSegment);
                                }
                                // The copy takes over the listed segment's end and reference count
                                // before replacing it in the list.
                                target.setEndOffset(baseSegment.getEndOffset());
                                target.setRefCount(baseSegment.getRefCount());
                                segments.set(foundIndex, target);
                                covered = true;
                            } else {
                                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + baseSegment);
                            }
                        }
                    }
                    if (!covered) {
                        DownloadLogger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + target
                                + StringDecoder.decode("", "") + baseSegment);
                        throw new SegmentException(2, StringDecoder.decode("", ""));
                    }
                }

                long downloadedBytes = target.getDownloadedBytes();
                int probe = foundIndex - 1;
                // Walks backward over earlier segments to cut them short of targetStart, skipping
                // those that already end before it.
                for (; probe >= 0; probe--) {
                    final RangeProgress front = segments.get(probe);
                    final long frontEnd = front.getEndOffset();
                    if (frontEnd > 0 && frontEnd < targetStart) {
                        continue;
                    }
                    // If an earlier segment has already written past a target with no data of its
                    // own, the target is redundant and is removed with code 3.
                    if (downloadedBytes <= 0 && front.getKnownOffset() > targetStart) {
                        DownloadLogger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + front
                                + StringDecoder.decode("", "") + target);
                        segments.remove(target);
                        throw new SegmentException(3, StringDecoder.decode("", ""));
                    }
                    if (front.chunk != null) {
                        final DownloadWorker frontChunk = front.chunk;
                        // An owned earlier segment must get its worker to agree to stop at
                        // targetStart - 1; refusal is code 4, and acceptance ends the walk since
                        // that worker now bounds the range.
                        if (!frontChunk.requestSeek(targetStart - 1)) {
                            DownloadLogger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + front);
                            throw new SegmentException(4, StringDecoder.decode("", ""));
                        }
                        front.setEndOffset(targetStart - 1);
                        DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + front);
                        break;
                    }
                    // Unowned earlier segments are cut too; the walk goes on past empty ones and
                    // stops at the first that holds data.
                    front.setEndOffset(targetStart - 1);
                    DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + front);
                    if (front.getDownloadedBytes() > 0) {
                        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        break;
                    }
                }

                // Trim the target's end to the next segment that is in use
                probe = foundIndex + 1;
                final int total = segments.size();
                // Empty, unowned later segments are ignored; the first later segment holding data
                // or an owner bounds the target.
                while (probe < total) {
                    final RangeProgress back = segments.get(probe);
                    if (back.getDownloadedBytes() <= 0 && back.chunk == null) {
                        probe++;
                        continue;
                    }
                    final long targetEnd = target.getEndOffset();
                    final long backStart = back.getStartOffset();
                    // An open end (<= 0) or an end reaching into the next segment is cut to the
                    // byte before it, e.g. start 0, end -1 and a next start of 5000000 give an end
                    // of 4999999.
                    if (targetEnd <= 0 || targetEnd >= backStart) {
                        final long gap = backStart - 1;
                        target.setEndOffset(gap);
                        DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + gap
                                + StringDecoder.decode("", "") + back);
                    }
                    Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    break;
                }

                final long endOffset = target.getEndOffset();
                // After trimming the range must still be ordered, with start and known offset not
                // past a known end, otherwise code 6.
                if (endOffset > 0 && (targetStart > endOffset || target.getKnownOffset() > endOffset)) {
                    throw new SegmentException(6, StringDecoder.decode("", "") + target);
                }

                // Ownership is set last, so any exception above leaves the segment unowned.
                target.chunk = worker;
                DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + target);
                return;
            }
        }
        DownloadLogger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + target
                + StringDecoder.decode("", "") + foundIndex);
        throw new SegmentException(2, StringDecoder.decode("", ""));
    }

    /**
     * With extra set to 1 or 3, the new entries go right after the entry whose primaryKey equals
     * host, so they come next in rotation; otherwise, or when the host is not found, they are
     * appended.
     */
    private void addHostUrls(final String host, final List<DownloadKey> keys) {
        if (debugEnabled) {
            for (final DownloadKey key : keys) {
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + key);
            }
        }
        final int extra = config.getExtra();
        if ((extra == 1 || extra == 3)) {
            final int index = indexOfHost(host);
            if (index >= 0 && index < urlEntries.size()) {
                urlEntries.addAll(index + 1, keys);
                return;
            }
        }
        urlEntries.addAll(keys);
    }

    /**
     * Builds one DownloadKey per usable address, grouped by the key's parentDir in first-seen
     * order, then interleaves one key per group per pass. For example groups A[a1, a2] and B[b1]
     * give a1, b1, a2. Returns null when no address yields a key.
     */
    private List<DownloadKey> buildUrlEntries(final String host, final List<InetAddress> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        final LinkedHashMap<String, LinkedList<DownloadKey>> groups = new LinkedHashMap<String, LinkedList<DownloadKey>>();
        int count = 0;
        for (final InetAddress address : addresses) {
            if (address == null) {
                continue;
            }
            final String ip = address.getHostAddress();
            if (TextUtils.isEmpty(ip)) {
                continue;
            }
            if (debugEnabled) {
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ip);
            }
            final DownloadKey key = new DownloadKey(host, ip);
            LinkedList<DownloadKey> group = groups.get(key.parentDir);
            if (group == null) {
                group = new LinkedList<DownloadKey>();
                groups.put(key.parentDir, group);
            }
            group.add(key);
            count++;
        }
        if (count <= 0) {
            return null;
        }
        final ArrayList<DownloadKey> results = new ArrayList<>();
        while (count > 0) {
            boolean added = false;
            for (final Map.Entry<String, LinkedList<DownloadKey>> entry : groups.entrySet()) {
                final LinkedList<DownloadKey> q = entry.getValue();
                if (q != null && !q.isEmpty()) {
                    results.add(q.pollFirst());
                    count--;
                    added = true;
                }
            }
            // A pass that adds nothing means all groups are empty, which also guards against a
            // miscounted total.
            if (!added) {
                break;
            }
        }
        return results;
    }

    /**
     * Expects a non-empty list sorted by start. Adds a range from 0 if the first does not start
     * there, extends each range's end up to the next start (so 0..99 followed by 200..299 becomes
     * 0..199), and opens the last range when the length is unknown or the range ends before total
     * - 1.
     */
    private void fillGaps(final List<RangeProgress> sequence) {
        RangeProgress prev = sequence.get(0);
        final long prevStart = prev.getStartOffset();
        if (prevStart > 0) {
            final RangeProgress gap = new RangeProgress(0, prevStart - 1);
            Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + prev
                    + StringDecoder.decode("", "") + gap);
            // The inserted gap lands at position 0 because its start is lower than every other
            // start.
            insertSegment(sequence, gap, true);
        }
        final Iterator<RangeProgress> iterator = sequence.iterator();
        if (iterator.hasNext()) {
            prev = iterator.next();
            while (iterator.hasNext()) {
                final RangeProgress current = iterator.next();
                if (prev.getEndOffset() < current.getStartOffset() - 1) {
                    DownloadLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + prev
                            + StringDecoder.decode("", "") + (current.getStartOffset() - 1));
                    prev.setEndOffset(current.getStartOffset() - 1);
                }
                prev = current;
            }
        }

        prev = sequence.get(sequence.size() - 1);
        final long total = downloadInfo.getTotalBytes();
        final boolean segmentIncomplete = prev.getEndOffset() != -1 && prev.getEndOffset() < total - 1;
        if (total <= 0 || segmentIncomplete) {
            DownloadLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + prev
                    + StringDecoder.decode("", ""));
            prev.setEndOffset(-1);
        }
    }

    /**
     * Caller holds this. Prefers the next pending range, moving each one into segments even when
     * it has no bytes left; a pending range is returned when it has bytes left or the length is
     * unknown. Next it clears stale segments and splits the largest gap, and last it shares an
     * existing segment through findReadySegment.
     */
    private RangeProgress nextSegment(final DownloadWorker worker, final DownloadKey key) {
        while (!pendingSegments.isEmpty()) {
            final RangeProgress segment = pendingSegments.poll();
            if (segment == null) {
                continue;
            }
            insertSegment(segments, segment, true);
            if (remainingBytes(segment) > 0 || totalBytes <= 0) {
                return segment;
            }
        }
        removeStaleSegments();
        final RangeProgress newOne = splitSegment(worker, key);
        if (newOne != null && remainingBytes(newOne) > 0) {
            insertSegment(segments, newOne, true);
            return newOne;
        }
        final RangeProgress task = findReadySegment();
        if (task != null) {
            return task;
        }
        return null;
    }

    @Override
    public void attachSegment(final DownloadWorker worker, final RangeProgress segment) throws BaseException {
        // bindSegment reads and edits several segments and their owners, so it runs under this
        // monitor like every other segment change.
        synchronized (this) {
            bindSegment(worker, segment);
        }
    }

    /**
     * Called once per resolveAsync request, so it may run several times. Each call, even one whose
     * key building failed, ends the initial phase, resets the thread count to the URL count and
     * lets fillWorkers add workers.
     */
    @Override
    public void onResolved(final String host, final List<InetAddress> addresses) {
        if (cancelled || stopped) {
            return;
        }
        List<DownloadKey> keys = null;
        try {
            keys = buildUrlEntries(host, addresses);
        } catch (final Throwable e) {
            e.printStackTrace();
        }
        synchronized (this) {
            if (keys != null) {
                addHostUrls(host, keys);
            }
            initialPhase = false;
            config.setThreadCount(urlEntries.size());
            Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            fillWorkers();
        }
    }

    /**
     * extra <= 0 skips DNS and ends the initial phase at once; 1 or 2 resolves only the primary
     * URL; 3 or more also resolves each backup. The initial phase then ends when the first
     * resolution result arrives.
     */
    private void probeUrls() {
        final int extra = config.getExtra();
        if (extra <= 0) {
            initialPhase = false;
            fillWorkers();
            return;
        }
        final long dnsTimeout = 2000;
        final DnsResolver resolver = DnsResolver.getInstance();
        resolver.resolveAsync(downloadInfo.getUrl(), this, dnsTimeout);
        if (extra <= 2) {
            return;
        }
        final List<String> backups = downloadInfo.getBackUpUrls();
        if (backups != null) {
            for (final String url : backups) {
                if (!TextUtils.isEmpty(url)) {
                    resolver.resolveAsync(url, this, dnsTimeout);
                }
            }
        }
    }

    @Override
    public void onWorkerStart(final DownloadWorker worker) {
        if (debugEnabled) {
            DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + worker.threadIndex);
        }
    }

    @Override
    public void onWorkerDone(final DownloadWorker worker) {
        DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + worker.threadIndex);
        synchronized (this) {
            worker.setSupportsResume(true);
            workers.remove(worker);
            removeStaleSegments();
            if (workers.isEmpty()) {
                signalWaiters();
            } else if (checkBytesSufficient()) {
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                for (final DownloadWorker other : workers) {
                    other.cancel();
                }
                signalWaiters();
            }
        }
    }

    @Override
    public RangeProgress requestSegment(final DownloadWorker worker, final DownloadKey key) {
        if (stopped || cancelled) {
            return null;
        }
        synchronized (this) {
            final RangeProgress segment = nextSegment(worker, key);
            if (segment != null) {
                segment.acquireRef();
                if (segment.getRefCount() > 1) {
                    return new RangeProgress(segment);
                }
            }
            return segment;
        }
    }

    @Override
    public void releaseSegment(final DownloadWorker worker, final RangeProgress segment) {
        synchronized (this) {
            // Only the owner can release; its current offset becomes the known offset so the next
            // taker resumes there.
            if (segment.chunk == worker) {
                DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + segment);
                segment.setKnownOffset(worker.getCurrentOffset());
                segment.chunk = null;
                worker.flushProgress();
            }
        }
    }

    @Override
    public SegmentSink createOutput(final DownloadWorker worker, final RangeProgress segment) throws BaseException {
        synchronized (this) {
            final FileSegment writer = new FileSegment(downloadInfo, tracker, segment);
            scheduler.addSegment(writer);
            return writer.getWriter();
        }
    }

    @Override
    public void onSegmentReleased(final DownloadWorker worker, final RangeProgress segment) {
        synchronized (this) {
            // Balances acquireRef in requestSegment; selectSegment and findReadySegment rely on
            // this count.
            segment.releaseRef();
        }
    }

    @Override
    public void onResponse(final DownloadWorker worker, final RangeProgress segment,
                           final DownloadKey key, final RemoteFileInfo info) throws BaseException, RetryException {
        synchronized (this) {
            if (stopped || cancelled) {
                throw new CancelException(StringDecoder.decode("", ""));
            }
            applyResponse(worker, segment, key, info);
            worker.setReuseFlag(false);
            if (totalBytes <= 0) {
                totalBytes = downloadInfo.getTotalBytes();
                if (totalBytes <= 0) {
                    totalBytes = info.getRangeLength();
                }
                fillWorkers();
            } else if (config.isDisabled()) {
                fillWorkers();
            }
        }
    }

    private void applyResponse(final DownloadWorker worker, final RangeProgress segment,
                               final DownloadKey key, final RemoteFileInfo info) throws BaseException, RetryException {
        final DownloadWorker owner = segment.chunk;
        if (owner != null && owner != worker) {
            throw new SegmentException(1, StringDecoder.decode("", ""));
        }
        if (worker.getRangeStart() != segment.getKnownOffset()) {
            throw new SegmentException(5, StringDecoder.decode("", ""));
        }
        if (!info.isRangeValid()) {
            if (segment.getKnownOffset() > 0) {
                throw new HttpStatusException(1004, info.responseCode,
                        StringDecoder.decode("", "") + info.responseCode + StringDecoder.decode("", "") + segment);
            } else {
                DownloadLogger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + segment.getKnownOffset());
                if (!info.isSuccessCode()) {
                    throw new HttpStatusException(1004, info.responseCode,
                            StringDecoder.decode("", "") + info.responseCode + StringDecoder.decode("", "") + segment);
                }
            }
        }
        if (key.flag) {
            // Only the first primary response is stored. It wakes waitForInfo, is passed to the
            // listener with its offset, and caps every open or overlong segment end at the range
            // length minus one, e.g. 999 for 1000 bytes.
            if (primaryInfo == null) {
                primaryInfo = info;
                synchronized (lock) {
                    lock.notify();
                }
                final DownloadResponseListener listener = this.listener;
                if (listener != null) {
                    listener.onResponse(key.primaryKey, info.response, segment.getKnownOffset());
                }
                final long rangeLen = info.getRangeLength();
                if (rangeLen > 0) {
                    for (final RangeProgress entry : segments) {
                        if (entry.getEndOffset() <= 0 || entry.getEndOffset() > (rangeLen - 1)) {
                            entry.setEndOffset(rangeLen - 1);
                        }
                    }
                }
            }
        } else {
            // Backup responses must match the already stored response in length and content type
            // before the first one is stored, fills in an unknown file length and wakes
            // waitForInfo.
            checkResponse(info);
            if (backupInfo == null) {
                backupInfo = info;
                if (downloadInfo.getTotalBytes() <= 0) {
                    final long len = info.getRangeLength();
                    DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + len
                            + StringDecoder.decode("", "") + key.primaryKey);
                    downloadInfo.setTotalBytes(len);
                }
                synchronized (lock) {
                    lock.notify();
                }
            }
        }
    }

    /**
     * An open range (length -1) with a known total has total minus known offset left, e.g. 1000 -
     * 400 = 600; with an unknown total it stays -1.
     */
    private long remainingBytes(final RangeProgress range) {
        long length = range.getLength();
        if (length == -1 && totalBytes > 0) {
            length = totalBytes - range.getKnownOffset();
        }
        return length;
    }

    /**
     * Bytes a segment still has to download, capped by the distance from its known offset to the
     * next segment's start. For example known offset 1000, total 10000 and an open end give 9000,
     * but a next segment at 5000 cuts it to 4000.
     */
    private long estimateGap(final int sourceIndex, final int cnt) {
        RangeProgress source = segments.get(sourceIndex);
        long checkLast = remainingBytes(source);
        final int follower = sourceIndex + 1;
        RangeProgress front = null;
        if (follower < cnt) {
            front = segments.get(follower);
        }
        if (front == null) {
            return checkLast;
        }
        final long kb256 = front.getStartOffset() - source.getKnownOffset();
        if (checkLast == -1) {
            checkLast = kb256;
        } else {
            checkLast = Math.min(checkLast, kb256);
        }
        return checkLast;
    }

    /**
     * Inserts after every entry with a start less than or equal to the new start, so equal starts
     * keep arrival order. When indexed, the index stored is the list size before insertion, not
     * the position.
     */
    private static void insertSegment(final List<RangeProgress> range, final RangeProgress segment, final boolean indexed) {
        final long startOffset = segment.getStartOffset();
        final int count = range.size();
        int position = 0;
        while (position < count) {
            final RangeProgress prev = range.get(position);
            if (startOffset < prev.getStartOffset()) {
                break;
            }
            position++;
        }
        range.add(position, segment);
        if (indexed) {
            segment.setIndex(count);
        }
    }

    /**
     * Finds the segment with the largest gap and, if that gap exceeds the minimum slice, makes a
     * new range covering its tail from the computed start to the source's end. The source is not
     * shortened here; bindSegment cuts it when the new range is bound. The strategy is 2 while
     * there are fewer segments than workers, otherwise the value of config.getRetryCount().
     */
    private RangeProgress splitSegment(final DownloadWorker worker, final DownloadKey key) {
        final int count = segments.size();
        long bestGap = -1;
        int bestIndex = -1;
        for (int i = 0; i < count; i++) {
            final long gap = estimateGap(i, count);
            if (gap > bestGap) {
                bestIndex = i;
                bestGap = gap;
            }
        }

        final long minSize = config.getMinSliceBytes();

        long desired = config.getMaxBytes();
        if (bestIndex >= 0 && bestGap > minSize) {

            final RangeProgress source = segments.get(bestIndex);
            final long result;
            final RangeProgress split;
            int strategy = 0;
            if (segments.size() < workers.size()) {
                strategy = 2;
            } else {
                strategy = config.getRetryCount();
            }
            // Strategy 1 sizes the new range by this worker's share of the pair's speed over the
            // last 4 s, or else of their total bytes. For example a 10 MB gap with share 0.5
            // becomes 0.45 after the 0.9 factor, giving 4.5 MB, so the new range starts 5.5 MB
            // past the known offset.
            if (strategy == 1) {
                final DownloadWorker old = source.chunk;
                if (old != null) {
                    final long now = System.currentTimeMillis();
                    final long start = now - 4000;
                    final long oldSpeed = old.calculateSpeed(start, now);
                    final long nowSpeed = worker.calculateSpeed(start, now);
                    float share = -1;
                    if (oldSpeed > 0 && nowSpeed > 0) {
                        share = (float) nowSpeed / (oldSpeed + nowSpeed);
                    }
                    if (share == -1) {
                        final long oldDownloaded = old.getTotalDownloaded();
                        final long nowDownloaded = worker.getTotalDownloaded();
                        if (oldDownloaded > 0 && nowDownloaded > 0) {
                            share = (float) nowDownloaded / (oldDownloaded + nowDownloaded);
                        }
                    }
                    // Without a usable share, control falls through to the even split below.
                    if (share > 0) {
                        share *= 0.9f;
                        long nowK = (long) (bestGap * share);
                        if (nowK < minSize) {
                            nowK = minSize;
                        }
                        // maxBytes, when positive, caps the size; the result is then clamped
                        // between half the minimum slice and the gap minus that half, so both
                        // parts keep some bytes.
                        if (desired <= 0 || nowK <= desired) {
                            desired = nowK;
                        }
                        final long gap = minSize / 2;
                        final long limit = bestGap - gap;
                        if (desired > limit) {
                            desired = limit;
                        } else if (desired < gap) {
                            desired = gap;
                        }
                        final long segRemain = bestGap - desired;
                        final long newStart = segRemain + source.getKnownOffset();
                        final long newEnd = source.getEndOffset();
                        split = new RangeProgress(newStart, newEnd);
                        DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + source
                                + StringDecoder.decode("", "") + split
                                + StringDecoder.decode("", "") + bestGap
                                + StringDecoder.decode("", "") + desired
                                + StringDecoder.decode("", "") + share
                                + StringDecoder.decode("", "") + worker.threadIndex);
                        return split;
                    }

                }
            } else if (strategy == 2) {
                // Strategy 2 sizes the new range as calcShare's fraction of all bytes still
                // missing from the file, then applies the same floor, cap and clamp.
                result = totalBytes - downloadInfo.getCurBytes();
                final float ratio = calcShare(worker, key);
                long nowK = (long) (result * ratio);
                if (nowK < minSize) {
                    nowK = minSize;
                }
                if (desired <= 0 || nowK <= desired) {
                    desired = nowK;
                }
                final long gap = minSize / 2;
                final long limit = bestGap - gap;
                if (desired > limit) {
                    desired = limit;
                } else if (desired < gap) {
                    desired = gap;
                }

                final long segRemain = bestGap - desired;
                final long newStart = segRemain + source.getKnownOffset();
                final long newEnd = source.getEndOffset();
                split = new RangeProgress(newStart, newEnd);
                DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + source
                        + StringDecoder.decode("", "") + split
                        + StringDecoder.decode("", "") + bestGap
                        + StringDecoder.decode("", "") + desired
                        + StringDecoder.decode("", "") + ratio
                        + StringDecoder.decode("", "") + worker.threadIndex);
                return split;
            }
            // Default: split the gap in half, the new range starting gap / 2 past the source's
            // known offset.
            final long startOffset = source.getKnownOffset();
            final long newStart = bestGap / 2 + startOffset;
            final long newEnd = source.getEndOffset();
            split = new RangeProgress(newStart, newEnd);
            DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + source
                    + StringDecoder.decode("", "") + split);
            return split;
        }
        return null;
    }

    /**
     * Fraction of the remaining bytes this worker should take. A worker with no data gets the
     * configured factor if it lies in (0, 1), else 1/cnt; thread 0 keeps it and the others divide
     * the rest. For example cnt 4 and factor 0.4 give thread 0 0.4 and each other worker 0.6 / 3 =
     * 0.2.
     */
    private float calcShare(final DownloadWorker worker, final DownloadKey key) {
        long result;
        float ratio;
        final long threadDownloaded = worker.getTotalDownloaded();
        int cnt = workers.size();
        // With one worker or fewer, the configured thread count stands in for cnt.
        if (cnt <= 1) {
            cnt = config.getThreadCount();
        }

        if (threadDownloaded <= 0) {
            ratio = config.getFactor();
            if (ratio <= 0 || ratio >= 1) {
                ratio = 1.0f / cnt;
            }
            if (worker.threadIndex == 0) {
                return ratio;
            }
            if (cnt > 1) {
                ratio = 1.0f - ratio;
                cnt -= 1;
            } else {
                ratio = 1;
            }
        } else {
            result = sumWorkerBytes();
            // A worker that has data gets its portion of all worker bytes; if it holds all of them
            // the result is 1/cnt.
            if (result > threadDownloaded) {
                return (float) threadDownloaded / result;
            }
            ratio = 1;
        }
        return ratio / cnt;
    }

    /**
     * Linear scan that stops early once starts pass the value, which relies on segments being
     * sorted.
     */
    private int indexOfOffset(final long value) {
        final int size = segments.size();
        for (int i = 0; i < size; i++) {
            final RangeProgress segment = segments.get(i);
            if (segment.getStartOffset() == value) {
                return i;
            } else if (segment.getStartOffset() > value) {
                break;
            }
        }
        return -1;
    }

    private int indexOfHost(final String host) {
        for (int i = 0, size = urlEntries.size(); i < size; i++) {
            final DownloadKey entry = urlEntries.get(i);
            if (TextUtils.equals(entry.primaryKey, host)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Skips the worker's current entry and entries reporting isActive. Prefers the first entry
     * with no listeners and otherwise keeps the first usable one. In multi-thread mode, when no
     * unused entry exists and isSingleThread is set, null keeps the worker where it is.
     */
    private DownloadKey pickUrl(final DownloadWorker worker) {
        DownloadKey alternative = null;
        DownloadKey selected = null;
        for (final DownloadKey key : urlEntries) {
            if (key == worker.handler || key.isActive()) {
                continue;
            }
            if (alternative == null) {
                alternative = key;
            }
            if (key.getListenerCount() <= 0) {
                selected = key;
                break;
            }
        }
        if (config.isMultiThread()) {
            if (selected != null) {
                return selected;
            }
            if (config.isSingleThread()) {
                return null;
            }
        }
        return alternative;
    }

    /**
     * Returns false when no other entry is available; otherwise the result of the worker's own
     * handler change.
     */
    private boolean tryAcquireUrl(final DownloadWorker worker) {
        synchronized (this) {
            final DownloadKey next = pickUrl(worker);
            if (next == null) {
                return false;
            }
            return worker.changeHandler(next);
        }
    }

    /**
     * A worker that has not started downloading is never slow. Otherwise it is slow below the
     * absolute floor speedK or below speedRatio times the overall speed per worker, both over the
     * window from to now.
     */
    private boolean checkSlow(final DownloadWorker worker, final long from, final long now, final long speedK, final double speedRatio) {
        final long threadStart = worker.downloadStartTime;
        if (threadStart <= 0) {
            return false;
        }
        final long total = speedMeter.calculate(from, now);
        final int cnt = workers.size();
        long totalAVG = total;
        if (cnt > 0) {
            totalAVG = total / cnt;
        }
        final long threadAVG = worker.calculateSpeed(from, now);
        if (threadAVG < speedK || threadAVG < totalAVG * speedRatio) {
            Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + total
                    + StringDecoder.decode("", "") + totalAVG
                    + StringDecoder.decode("", "") + speedK
                    + StringDecoder.decode("", "") + threadAVG
                    + StringDecoder.decode("", "") + worker.threadIndex);
            return true;
        }
        return false;
    }

    /**
     * Pauses one worker after moving it to another URL: first the slowest downloader under max(10,
     * average × speedRatio), for example 8000 over 4 workers with ratio 0.3 gives a limit of 600.
     * Failing that, it pauses the worker stalled longest in connecting, thread 0 included.
     */
    private boolean rebalance(final long now, final long winMs) {
        final long total = speedMeter.calculate(now - winMs, now);
        int cnt = workers.size();
        long avg = total;
        if (cnt > 0) {
            avg = total / cnt;
        }
        final long limit = (long) Math.max(10, avg * speedRatio);
        // At least half the workers must be downloading before one is judged slow against the
        // others.
        final DownloadWorker slowest = findSlowest(now - winMs, now, limit, cnt / 2);
        if (slowest != null) {
            tryAcquireUrl(slowest);
            DownloadLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + slowest.threadIndex);
            slowest.pause();
            return true;
        }
        final DownloadWorker oldest = findWorker(true, now, winMs);
        if (oldest != null) {
            tryAcquireUrl(oldest);
            DownloadLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + oldest.threadIndex);
            oldest.pause();
            return true;
        }
        return false;
    }

    // Finds the worker that has waited longest past the timeout without receiving data.
    private DownloadWorker findWorker(final boolean includeFirst, final long now, final long timeout) {
        DownloadWorker target = null;
        for (final DownloadWorker worker : workers) {
            // Candidates have started connecting, have no connect end time, and have waited longer
            // than timeout; among them the earliest connect start wins.
            if (worker.threadIndex == 0 && !includeFirst || worker.connectStartTime <= 0 || worker.connectEndTime > 0
                    || now - worker.connectStartTime <= timeout
                    || target != null && worker.connectStartTime >= target.connectStartTime) {
                continue;
            }
            target = worker;
        }
        return target;
    }

    /**
     * Measures only workers whose download began before the window, so each has a full window of
     * samples. valid counts every worker that has begun downloading and must reach cnt; the lowest
     * non-negative speed must also be under limit.
     */
    private DownloadWorker findSlowest(final long start, final long now, final long limit, final int cnt) {
        long minSpeed = Long.MAX_VALUE;
        DownloadWorker target = null;
        int valid = 0;
        for (final DownloadWorker worker : workers) {
            if (worker.downloadStartTime <= 0) {
                continue;
            }
            valid++;
            if (worker.downloadStartTime < start) {
                final long speed = worker.calculateSpeed(start, now);
                if (debugEnabled) {
                    Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + speed
                            + StringDecoder.decode("", "") + worker.threadIndex);
                }
                if (speed >= 0 && speed < minSpeed) {
                    minSpeed = speed;
                    target = worker;
                }
            }
        }
        if (target != null && valid >= cnt && minSpeed < limit) {
            DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + minSpeed
                    + StringDecoder.decode("", "") + target.threadIndex);
            return target;
        }
        return null;
    }

    private void signalWaiters() {
        DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The pool is closed before waking waitForInfo, and the same happens when all workers have
        // finished.
        tracker.close();
        synchronized (lock) {
            lock.notify();
        }
    }

    private void startWorker(final DownloadKey key) {
        // The worker's index is the list size at start, so the first worker gets 0; its future is
        // stored on it.
        final DownloadWorker worker = new DownloadWorker(downloadInfo, this, tracker, key, workers.size());
        workers.add(worker);
        worker.setFuture(DownloadFacade.getDownloadPoolExecutor().submit(worker));
    }

    public void cancel() {
        DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The flag is set before taking the monitor so callbacks already running see it; then
        // workers, the scheduler and the pool are shut down in that order.
        cancelled = true;
        synchronized (this) {
            for (final DownloadWorker worker : workers) {
                worker.cancel();
            }
        }
        scheduler.cancel();
        tracker.close();
    }

    private void updateProgress(final long now) {
        // Overall bytes and every worker's progress are sampled at the same timestamp so speed
        // windows line up.
        speedMeter.record(downloadInfo.getCurBytes(), now);
        for (final DownloadWorker worker : workers) {
            worker.recordProgress(now);
        }
    }

    private void setError(final BaseException exception) {
        DownloadLogger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + exception);
        // Stores the error, closes the pool and cancels every worker; finishDownload and onError
        // rely on it for shutdown.
        error = exception;
        tracker.close();
        synchronized (this) {
            for (final DownloadWorker worker : workers) {
                worker.cancel();
            }
        }
    }

    /**
     * Compares a backup response with the stored primary response, or the stored backup when no
     * primary exists. Any mismatch is logged, but a length difference fails with 1074 only when
     * both lengths are positive.
     */
    private void checkResponse(final RemoteFileInfo response) throws BaseException {
        RemoteFileInfo check = primaryInfo;
        if (check == null && (check = backupInfo) == null) {
            return;
        }

        final long responseSize = response.getRangeLength();
        final long sourceSize = check.getRangeLength();
        if (responseSize != sourceSize) {
            final StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("", ""));
            builder.append(responseSize);
            builder.append(StringDecoder.decode("", ""));
            builder.append(sourceSize);
            builder.append(StringDecoder.decode("", ""));
            android.support.v4.media.d_2.a(builder, response.responseCode, "", "");
            builder.append(check.responseCode);
            builder.append(StringDecoder.decode("", ""));
            builder.append(response.getLocation());
            builder.append(StringDecoder.decode("", ""));
            builder.append(check.getLocation());
            builder.append(StringDecoder.decode("", ""));
            e_2.a(builder, response.fileName, "", "");
            final String msg = builder.append(check.fileName).toString();
            DownloadLogger.e(StringDecoder.decode("", ""), msg);
            if (responseSize > 0 && sourceSize > 0) {
                throw new BaseException(1074, msg);
            }
        }

        final String responseTag = response.getContentType();
        final String sourceTag = check.getContentType();
        if (!TextUtils.equals(responseTag, sourceTag)) {
            final String msg = StringDecoder.decode("", "") + responseTag + StringDecoder.decode("", "") + sourceTag;
            DownloadLogger.e(StringDecoder.decode("", ""), msg);
            // A content-type difference fails only when both types are present and differ in more
            // than letter case.
            if (!TextUtils.isEmpty(responseTag) && !TextUtils.isEmpty(sourceTag)) {
                if (responseTag.equalsIgnoreCase(sourceTag)) {
                    return;
                }
                throw new BaseException(1074, msg);
            }
        }
    }

    @Override
    public void onError(final DownloadWorker worker, final DownloadKey key,
                        final RangeProgress segment, final BaseException error) {
        synchronized (this) {
            DownloadLogger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + segment
                    + StringDecoder.decode("", "") + error);
            worker.setReuseFlag(true);
            if (worker.threadIndex == 0) {
                this.error = error;
            }
            if (allWorkersDone()) {
                if (this.error == null) {
                    this.error = error;
                }
                failed = true;
                setError(this.error);
            }
        }
    }

    @Override
    public void handleError(final DownloadWorker worker, final DownloadKey key,
                            final RangeProgress segment, final BaseException error,
                            final int attempt, final int maxAttempts) {
        final boolean rangeError = DownloadUtils.isRangeOrPreconditionError(error);
        final int errorCode = error.getErrorCode();
        // The worker switches URL on codes 1047, 1074 or 1055, on range or precondition errors, or
        // after its last attempt; otherwise it keeps its current entry.
        if (errorCode == 1047 || errorCode == 1074 || errorCode == 1055 || rangeError || attempt >= maxAttempts) {
            tryAcquireUrl(worker);
        }
    }

    public void stop() {
        DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        stopped = true;
        synchronized (this) {
            for (final DownloadWorker worker : workers) {
                worker.cancel();
            }
        }
        // Unlike cancel, the scheduler is paused rather than cancelled.
        scheduler.pause();
        tracker.close();
    }

    /**
     * URLs must exist before fillWorkers picks one and segments before workers request them; only
     * one worker starts here, since the initial phase is still on. Connect time covers the wait
     * for the first response even when it fails. Returns true on completion, and any failure is
     * thrown after the workers are cancelled and the delay scheduler is released.
     */
    public boolean download(final List<RangeProgress> chunks) throws BaseException,
            InterruptedException {
        try {
            initUrls();
            initSegments(chunks);
            fillWorkers();
            loadConfig();
            probeUrls();
            final long start = System.currentTimeMillis();
            try {
                waitForInfo();
            } finally {
                final long duration = System.currentTimeMillis() - start;
                downloadInfo.increaseAllConnectTime(duration);
                downloadInfo.setFirstSpeedTime(duration);
            }

            if (!cancelled && !stopped) {
                listener.onTotalBytes(totalBytes);
                scheduleIdleCheck();
                // Blocks until the scheduler has written every segment or the download fails.
                finishDownload();
            }
        } catch (final Throwable throwable) {
            if (!cancelled && !stopped) {
                DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                cancel();
            }
            delayScheduler.release();
            throw throwable;
        }

        // Cancelling after a normal finish stops any worker still running; stop or cancel already
        // did this otherwise.
        if (!cancelled && !stopped) {
            DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            cancel();
        }
        delayScheduler.release();
        return true;
    }

    /**
     * Sync the current bytes with the bytes the segments cover.
     */
    private void updateTotalBytes(final List<RangeProgress> chunks) {
        long total = SegmentUtils.sumSegmentBytes(chunks);
        DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + downloadInfo.getCurBytes()
                + StringDecoder.decode("", "") + downloadInfo.getTotalBytes()
                + StringDecoder.decode("", "") + total);
        // The covered sum is capped at the known total, e.g. 1200 covered of a 1000-byte file
        // counts as 1000.
        if (total > downloadInfo.getTotalBytes() && downloadInfo.getTotalBytes() > 0) {
            total = downloadInfo.getTotalBytes();
        }
        // The current count is left alone once it equals the total, and is written only when it
        // differs from the covered sum.
        if (downloadInfo.getCurBytes() != downloadInfo.getTotalBytes() && downloadInfo
                .getCurBytes() != total) {
            downloadInfo.setCurBytes(total);
        }
    }

    /**
     * Runs the scheduler and turns its failure into setError plus a rethrow; a CancelException
     * ends it quietly. Afterwards pending ranges are moved into segments so the final byte count
     * and any report see all of them.
     */
    private void finishDownload() throws BaseException {
        try {
            scheduler.run(tracker);
        } catch (final CancelException ignored) {

        } catch (final BaseException e) {
            DownloadLogger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
            setError(e);
            throw e;
        }
        if (cancelled || stopped) {
            return;
        }
        try {
            synchronized (this) {
                while (!pendingSegments.isEmpty()) {
                    final RangeProgress segment = pendingSegments.poll();
                    if (segment == null) {
                        continue;
                    }
                    insertSegment(segments, segment, true);
                }
                updateTotalBytes(segments);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // A failure recorded by onError is thrown even though the scheduler itself finished.
        if (failed && error != null) {
            DownloadLogger.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error);
            throw error;
        }
        // A finished run whose byte count differs from the total reports its segments through
        // DownloadMonitorUtils.
        if (downloadInfo.getCurBytes() != downloadInfo.getTotalBytes()) {
            DownloadMonitorUtils.reportSegmentsInfo(downloadInfo, segments);
        }
        DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }
}

/*
 * Runs the read/write loop of a segmented download. Buffers read from a SegmentReader are written
 * to the segment each buffer names and then returned to the pool. Byte counts go to the progress
 * callback about every 64 KB, and segment offsets are periodically flushed, synced and stored in
 * the task store. Segments are registered with addSegment, and a buffer of length -1 queues its
 * segment for closing at the next save. pause and cancel only set flags, which the loop checks
 * after each write. On exit, remaining progress is reported, progress is saved unless paused,
 * every pending segment is closed and a chunk result is reported.
 */
package com.ss.android.socialbase.downloader.segment;

import android.os.SystemClock;

import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.dispatch.ProgressCallback;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskStore;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.ServiceStartException;
import com.ss.android.socialbase.downloader.exception.ServiceStopException;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorUtils;
import com.ss.android.socialbase.downloader.network.TrafficMonitor;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import strings.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 分片下载的核心下载器
 *
 * 实际执行数据下载的组件：
 * - 从 SegmentReader 中读取数据块并写入对应分片
 * - 管理 pendingSegments 和 flushingSegments 两个队列
 * - 定期上报进度并把分片进度保存到数据库
 * - 根据前后台状态选择同步策略
 * - 结束时关闭所有分片并上报本次下载结果
 */
class SegmentDownloader {
    /** 下载任务信息 */
    private final DownloadInfo info;

    /** 下载数据库：用于保存分片进度 */
    private final DownloadTaskStore downloadDao;

    /** 下载进度回调：用于报告已下载的字节数 */
    private final ProgressCallback callback;

    /** 缓冲池：回收已处理的数据块 */
    private final BufferPool segmentPool;

    /** 前后台状态监控：控制同步策略 */
    private final ForegroundMonitor config;

    /** 前台模式下的同步间隔（毫秒） */
    private final long longSyncInterval;

    /** 后台模式下的同步间隔（毫秒） */
    private final long shortSyncInterval;

    /** 下载配置：包含所有下载相关的参数 */
    private final DownloadConfig settings;

    /** 是否按时间间隔同步进度 */
    private final boolean useTimeSync;

    /** 待处理分片列表：正在写入的分片 */
    private final List<FileSegment> pendingSegments = new LinkedList<>();

    /** 已结束的分片列表：下次保存进度时关闭并移除 */
    private final List<FileSegment> flushingSegments = new ArrayList<>();

    /** 中断标志：读写循环据此检查是否取消或暂停 */
    private volatile boolean interrupted = false;

    /** 取消标志：标记下载是否被取消 */
    private volatile boolean canceled = false;

    /** 暂停标志：标记下载是否被暂停 */
    private volatile boolean paused = false;

    /**
     * Downloaded byte count at the last successful save. Byte-based syncing measures growth from
     * this value.
     */
    private volatile long lastSyncBytes = 0;
    /**
     * Uptime in milliseconds of the last save started from syncIfNeeded. Starting at 0 makes the
     * first elapsed gap large, so the first check passes its time condition.
     */
    private volatile long lastSyncTime = 0;

    /**
     * The exception the current run ended with. It is cleared at the start of each run and passed
     * to the chunk report, and it also decides whether a later save failure is surfaced.
     */
    private BaseException exception;
    /**
     * When true, read, write and save durations are measured with nanoTime. Otherwise those totals
     * stay zero.
     */
    private final boolean trackTiming;

    /** 保存进度的累计耗时（纳秒） */
    private long totalWriteNanos;

    public SegmentDownloader(DownloadInfo info, ProgressCallback callback, BufferPool segmentPool) {
        this.info = info;
        this.downloadDao = DownloadFacade.getTaskStore();
        this.callback = callback;
        this.segmentPool = segmentPool;
        this.config = ForegroundMonitor.getInstance();
        this.settings = DownloadConfig.obtain(info.getId());

        // Mode 1 selects interval-based saving. Any other value uses the byte and time thresholds
        // in shouldSync.
        int syncMode = settings.optInt(StringDecoder.decode("", ""), 0);
        this.useTimeSync = syncMode == 1;

        if (this.useTimeSync) {
            long fgInterval = settings.optInt(StringDecoder.decode("", ""), 5000);
            long bgInterval = settings.optInt(StringDecoder.decode("", ""), 1000);
            // Both intervals are floored at 500 ms, so a configured 100 becomes 500.
            this.longSyncInterval = Math.max(fgInterval, 500);
            this.shortSyncInterval = Math.max(bgInterval, 500);
        } else {
            // In byte-based mode these intervals are never read.
            this.longSyncInterval = 0;
            this.shortSyncInterval = 0;
        }

        this.trackTiming = settings.getInt(StringDecoder.decode("", "")) ==1;
    }

    /**
     * 添加已结束的分片到待关闭列表
     */
    private void addFlushing(SegmentSink segment) {
        synchronized (this) {
            // The sink of an end-of-range buffer must be a FileSegment, or this cast throws
            // ClassCastException.
            flushingSegments.add((FileSegment) segment);
        }
    }

    /**
     * 取消下载：标记下载已被取消，中断当前操作
     */
    public void cancel() {
        canceled = true;
        // interrupted makes the loop look at the flags after its next write, and canceled then
        // makes it return.
        interrupted = true;
    }

    /**
     * 添加分片到待处理列表
     */
    public void addSegment(FileSegment segment) {
        // Uses the same lock as saveProgress and the final close, so the list is not changed in
        // the middle of a save.
        synchronized (this) {
            pendingSegments.add(segment);
        }
    }

    /**
     * 保存进度：将 pendingSegments 中的数据写入磁盘并记录进度
     *
     * 关键步骤：
     * 1. 刷新所有分片的缓冲区
     * 2. 同步到磁盘
     * 3. 收集进度信息
     * 4. 关闭并清理已结束的分片
     */
    private void saveProgress() throws IOException {
        long t0 = trackTiming ? System.nanoTime() : 0L;
        DownloadInfo info = this.info;
        DownloadTaskStore downloadDao = this.downloadDao;
        List<FileSegment> pendingSegments = this.pendingSegments;
        List<FileSegment> flushingSegments = this.flushingSegments;

        // 加载已有的分片进度（用于保存进度到数据库）
        Map<Long, RangeProgress> rangeList = downloadDao.getSegments(info.getId());
        if (rangeList == null) {
            rangeList = new HashMap<>(4);
        }

        // 标记同步到磁盘是否成功
        boolean hasPending = false;
        synchronized (this) {
            // 1. 刷新所有分片的缓冲区
            flushAll(pendingSegments);

            // 2. 同步到磁盘
            try {
                syncAll(pendingSegments);
                hasPending = true;
            } catch (Throwable t) {
                t.printStackTrace();
            }

            // 3. 收集分片进度信息到 rangeList
            collectProgress(pendingSegments, rangeList);

            // 4. 处理已结束的分片
            if (flushingSegments.size() > 0) {
                // Finished segments are closed only after their offsets are collected, so their
                // final progress is part of this save.
                closeAll(flushingSegments);      // 关闭文件
                pendingSegments.removeAll(flushingSegments);  // 从待处理列表移除
                flushingSegments.clear();        // 清空待关闭列表
            }
        }

        // 如果没有同步失败，才保存进度到数据库
        if (hasPending) {
            // Task store writes happen outside the lock, so writers adding segments are not held
            // up by database work.
            info.updateRealDownloadTime(true);
            downloadDao.updateSegments(info.getId(), rangeList);
            downloadDao.updateDownloadInfo(info);
            // Advanced only after a successful save, so after a failed sync the byte delta keeps
            // growing and a later check tries again.
            lastSyncBytes = info.getCurBytes();
        }

        if (trackTiming) {
            long elapsed = System.nanoTime() - t0;
            // Kept in the field across every save, including the final one. It is separate from
            // run's local write timer, which only covers segment writes.
            totalWriteNanos += elapsed;
        }

    }

    /**
     * 批量刷新所有分片的缓冲区（在同步块中调用）
     */
    private void flushAll(List<FileSegment> segments) throws IOException {
        for (FileSegment segment : segments) {
            segment.flush();
        }

    }

    /**
     * 批量同步所有分片到磁盘（在同步块中调用）
     */
    private void syncAll(List<FileSegment> segments) throws IOException {
        for (FileSegment segment : segments) {
            segment.sync();
        }
    }

    /**
     * 批量关闭所有分片文件
     */
    private void closeAll(List<FileSegment> segments) {
        for (FileSegment segment : segments) {
            segment.close();
        }
    }

    /**
     * 收集分片进度信息
     *
     * 进度更新逻辑：
     * - 对于每个分片，获取其 RangeProgress
     * - 以分片的起始位置作为 key
     * - 如果该分片在 rangeList 中不存在，创建新条目
     */
    private void collectProgress(List<FileSegment> segments,
                                 Map<Long, RangeProgress> rangeList) {
        for (FileSegment segment : segments) {
            RangeProgress progress = segment.getProgress();
            // 使用分片的起始位置作为 key
            RangeProgress cur = rangeList.get(progress.getStartOffset());
            // An existing entry is updated in place, so whatever else the loaded RangeProgress
            // holds is kept. An unknown start offset gets a new RangeProgress built from the
            // segment's own.
            if (cur == null) {
                // 新分片：创建副本
                cur = new RangeProgress(progress);
                rangeList.put(progress.getStartOffset(), cur);
            } else {
                // 已存在的分片：更新其当前偏移量和结束位置
                cur.setCurrentOffset(progress.getCurrentOffset());
                cur.setEndOffset(progress.getEndOffset());
            }
        }
    }

    /**
     * 检查是否应该进行同步
     * param newOffset 距上次保存新增的字节数
     * param timeSinceLastSync 距上次保存的毫秒数
     * return true 如果应该进行同步
     */
    private boolean shouldSync(long newOffset, long timeSinceLastSync) {
        // Saves only when more than 65,536 bytes (32 * 2048) arrived and more than 500 ms passed.
        // For example, 70,000 bytes after 600 ms saves, but 70,000 bytes after 400 ms does not.
        return newOffset > 32* 2048 && timeSinceLastSync > 500;
    }

    /**
     * 下载执行方法：核心的数据读写循环
     *
     * 数据流向：
     * 1. 从 source 读取数据块 → 2. 写入对应分片 → 3. 上报进度 → 4. 定期保存进度
     *
     * 长度为 -1 的数据块表示该分片已结束，分片被移入待关闭列表。
     * 结束时（正常、取消、暂停或出错）上报剩余进度，未暂停时保存进度，
     * 关闭所有待处理分片，并上报本次下载结果。
     */
    public void run(SegmentReader source) throws BaseException {
        // A pause or cancel set before the run starts means nothing is read, saved, closed or
        // reported.
        if (canceled || paused) {
            return;
        }
        TrafficMonitor.updateWifiFlag();
        this.exception = null;
        DownloadInfo info = this.info;
        ProgressCallback callback = this.callback;
        BufferPool pool = this.segmentPool;

        // The starting byte count, used to compute the bytes downloaded by this run for the final
        // report.
        long startBytes = info.getCurBytes();
        long startTime = System.nanoTime();

        long totalReadNanos = 0;

        long totalWriteNanos = 0;

        // Keeps progress callbacks to at most one per 100 ms. Because uptime is far above 100, the
        // first 64 KB is reported at once.
        long lastSynTime = 0;
        DataBuffer dataBuffer;
        // Bytes written since the last progress callback.
        int size = 0;
        int len;
        try {
            info.updateRealStartDownloadTime();
            while (true) {
                long readStart = 0L;
                if (trackTiming) {
                    readStart = System.nanoTime();
                }
                dataBuffer = source.read();
                if (trackTiming) {
                    totalReadNanos += System.nanoTime() - readStart;
                }

                len = dataBuffer.length;

                // Length -1 marks the end of a range. The segment is only queued here: it stays in
                // pendingSegments and is closed at the next save.
                if (len == -1) {
                    // 分片结束：移入待关闭列表
                    addFlushing(dataBuffer.sink);
                    //释放缓存区，防止泄漏
                    pool.release(dataBuffer);

                    continue;
                }

                if (trackTiming) {
                    long t = System.nanoTime();
                    dataBuffer.sink.write(dataBuffer);
                    totalWriteNanos += System.nanoTime() - t;

                } else
                dataBuffer.sink.write(dataBuffer);
                pool.release(dataBuffer);

                // Checked after the write, so a buffer read before the pause is still written.
                // Returning here still runs the finally block.
                if (interrupted) {
                    if (canceled || paused) {
                        return;
                    } else {
                        // An interrupt with neither flag set is cleared, and the loop goes on.
                        interrupted = false;
                    }
                }
                size += len;
                // Example: with 16 KB buffers, size reaches 65,536 on the fourth buffer, and the
                // callback fires if more than 100 ms passed. Otherwise size keeps growing and is
                // reported on a later buffer.
                if (size >= 64 * 1024) {
                    long time = SystemClock.uptimeMillis();
                    if (time - lastSynTime > 100) {
                        // The callback's return value forces a save in byte mode. Interval mode
                        // ignores it.
                        boolean forceRefresh =  callback.onProgress(size);
                        size = 0;
                        // The current uptime is passed, and syncIfNeeded works out the gap since
                        // the last save itself.
                        syncIfNeeded(time, forceRefresh);
                        // With Wi-Fi down, a Wi-Fi-only task ends with ServiceStartException, and
                        // a reserve-Wi-Fi task set to pause on Wi-Fi ends with
                        // ServiceStopException. Both are thrown after the save just above.
                        if (!TrafficMonitor.wifiConnected) {
                            if (info.isOnlyWifi()) {
                                throw  new ServiceStartException();
                            }
                            if (info.isDownloadFromReserveWifi() && info.isPauseReserveOnWifi()) {
                                throw new ServiceStopException();
                            }
                        }
                        lastSynTime = time;
                    }
                }
            }
        } catch (CancelException cancel) {
            // A cancel exception is recorded and rethrown without logging.
            throw exception = cancel;
        } catch (BaseException be) {
            // Logged and rethrown when the setting is off or the download is still active. With
            // the setting on and a cancel or pause set, the error is dropped and run returns
            // normally after cleanup.
            if (!settings.optBoolean(StringDecoder.decode("", "")) || !canceled && !paused) {
                if (DownloadLogger.isDebug()) {
                    be.printStackTrace();
                }
                DownloadLogger.error(StringDecoder.decode("", ""), StringDecoder.decode("", "")+be);
                throw exception = be;
            }

        } catch (Throwable t) {
            // After a cancel or pause, other throwables are dropped. Otherwise handleDownloadError
            // handles them, and a BaseException it throws is recorded and rethrown.
            if (!canceled && !paused) {
                if (DownloadLogger.isDebug()) {
                    t.printStackTrace();
                }
                DownloadLogger.error(StringDecoder.decode("", ""), StringDecoder.decode("", "") + t);

                try {
                    DownloadUtils.handleDownloadError(
                            t, StringDecoder.decode("", ""));
                } catch (BaseException be) {
                    throw exception = be;
                }

            }
        }

        finally {
            // Bytes counted since the last callback are still reported. A failure here is ignored
            // so the save and close steps still run.
            if (size > 0) {
                try {
                    callback.onProgress(size);
                } catch (Throwable ignored) {
                }

            }
            Throwable syncThrowable = null;

            // A pause skips the final save, but the segments are still closed below.
            if (!paused) {
                try {
                    saveProgress();

                }
               catch (Throwable t2) {
                   // A save failure is held back so that closing and reporting still happen before
                   // it is handled.
                   syncThrowable = t2;
                   DownloadLogger.error(StringDecoder.decode("", ""), StringDecoder.decode("", "")+syncThrowable);
               }

            }
            synchronized (this) {
                // Segments queued as finished are still in pendingSegments, so this also closes
                // them when the save was skipped or failed.
                closeAll(pendingSegments);
                pendingSegments.clear();
            }

            // Example: curBytes of 1,500,000 at the end minus 1,000,000 at the start gives 500,000
            // bytes for this run.
            long downloadBytes = info.getCurBytes() - startBytes;
            long duration = System.nanoTime() - startTime;
            DownloadMonitorUtils.reportChunkResult(
                    settings,
                    info,
                    info.getUrl(),
                    null,
                    canceled,
                    paused,
                    exception,
                    downloadBytes,
                    duration,
                    trackTiming,
                    totalReadNanos,
                    totalWriteNanos,
                    this.totalWriteNanos,
                    null
            );

            if (syncThrowable != null) {
                // A save failure is surfaced only when the run otherwise ended without cancel,
                // pause or exception, so it never replaces an earlier error.
                if (!(canceled || paused || exception!= null)) {
                    try {
                        DownloadUtils.handleDownloadError(syncThrowable, StringDecoder.decode("", ""));


                    }catch (BaseException be) {
                        throw exception = be;
                    }

                }

            }


        }
    }

    /**
     * 暂停下载：设置暂停标志，读写循环检测到后结束
     */
    public void pause() {
        paused = true;
        interrupted = true;
    }

    /**
     * 判断是否需要保存进度
     * - 按时间同步：根据前后台状态选择同步间隔（前台默认 5000ms，后台默认 1000ms）
     * - 否则：强制刷新，或新增字节数与间隔时间都超过阈值时保存
     */
    private void syncIfNeeded(long timeSinceLastSync, boolean allReady) throws IOException {
        long now = timeSinceLastSync;
        // lastSyncTime moves only on saves started from here, not on the final save in run.
        long elapsed = now - lastSyncTime;
        if (useTimeSync) {
            // In the foreground the long interval (default 5000 ms) applies, and in the background
            // the short one (default 1000 ms). For example, 3000 ms since the last save triggers a
            // save only in the background.
            long interval = config.isForeground() ? longSyncInterval : shortSyncInterval;
            if (elapsed > interval) {
                saveProgress();
                lastSyncTime = now;
            }
        } else {
            // Bytes downloaded since the last successful save.
            long bytesDelta = info.getCurBytes() - lastSyncBytes;
            if (allReady || shouldSync(bytesDelta, elapsed)) {
                saveProgress();
                lastSyncTime = now;
            }
        }
    }
}

/*
 * Runs one download thread that keeps asking the coordinating downloader for byte ranges of a
 * single download and streams each range from the network into an output sink that the coordinator
 * supplies. The path is run, then requestSegment, then downloadWithRetry, which calls
 * connectAndDispatch (openConnection, then onResponse) and then transferData. The retry counters
 * and the HTTPS fallback flag decide whether a failed segment is attempted again. Other threads
 * steer a running worker through cancel, stop, pause, requestSeek and changeHandler: these set
 * volatile flags plus wakeFlag, which the transfer loop checks before each read. Offset and
 * progress arithmetic is done while holding the coordinator's monitor, so readers see consistent
 * values.
 */
package com.ss.android.socialbase.downloader.segment;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.exception.BaseDownloadException;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.RetryException;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.model.RemoteFileInfo;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorUtils;
import com.ss.android.socialbase.downloader.network.DownloadConnection;
import com.ss.android.socialbase.downloader.network.UrlTrackingConnection;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.SpeedMeter;

import strings.StringDecoder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

class DownloadWorker implements Runnable {

    /**
     * Coordinator that receives every lifecycle callback; its monitor also guards the offset
     * arithmetic in getSessionBytes, flushProgress and seek handling.
     */
    private final WorkerCallback taskManager;
    private final BufferPool bufferPool;
    private final DownloadInfo downloadInfo;
    private final DownloadConfig traceRecorder;
    private DownloadConnection connection;
    private long rangeStart;
    /**
     * Inclusive end offset of the current range; a value of zero or less means the range is
     * open-ended, which is why every bounds check first tests rangeEnd > 0.
     */
    private volatile long rangeEnd;
    /**
     * Absolute position just past the last byte handed to the sink; -1 means nothing is counted
     * yet, so recordProgress ignores it and getSessionBytes yields 0.
     */
    private volatile long currentOffset = -1;
    /**
     * Pending new end offset set by requestSeek; 0 means none is pending, and it is consumed and
     * cleared by takeSeekOffset.
     */
    private volatile long seekOffset;
    private volatile boolean interrupted;
    private volatile boolean canceled;
    private volatile boolean deleteOnStop;
    /**
     * Tells the transfer loop to check for cancellation and pending seeks before its next read;
     * set by cancel, stop and requestSeek.
     */
    private volatile boolean wakeFlag;
    /**
     * Bytes from earlier sessions that flushProgress has folded in, so the total survives the
     * reset of currentOffset.
     */
    private volatile long accumulatedBytes;
    private Thread runningThread;

    private SpeedMeter chunkWriter;

    private Future future;

    public DownloadKey handler;
    public volatile RangeProgress currentTask;
    public final int threadIndex;

    private final List<RangeProgress> completedSegments = new ArrayList();
    private BaseException lastException;
    /**
     * attemptCount counts retries used against maxRetries; both are reset per segment, per handler
     * switch and on HTTPS fallback.
     */
    private int attemptCount;
    private int maxRetries;
    /**
     * Connect start time of the previous attempt, copied in resetTimestamps and compared in
     * openConnection to detect a gap of more than 3000 ms.
     */
    private long previousConnectTime;
    public volatile long connectStartTime;
    public volatile long connectEndTime;
    public volatile long downloadStartTime;
    public volatile long finishTime;
    public String host;
    public String finalUrl;
    public String currentUrl;
    private boolean httpsFallback;
    private boolean reuseFlag;
    /**
     * Handler switches made by this worker; changeHandler refuses once it reaches 30 and never
     * resets it.
     */
    private int redirectCount;
    /**
     * SegmentExceptions caught in run; at 50 the worker stops taking segments.
     */
    private int rescheduleCount;
    private boolean supportsResume;
    private RemoteFileInfo responseInfo;

    public DownloadWorker(DownloadInfo downloadInfo, MultiSegmentDownloader downloader, BufferPool pool, DownloadKey handler, int threadIndex) {
        this.downloadInfo = downloadInfo;
        this.taskManager = downloader;
        this.bufferPool = pool;
        // Per-download configuration looked up by download id, used for the long-delay option and
        // for finish reporting.
        this.traceRecorder = DownloadConfig.getInstance(downloadInfo.getId());
        this.handler = handler;
        this.threadIndex = threadIndex;
    }

    /**
     * Opens the connection first so that responseInfo is filled before the coordinator sees the
     * response; the handler is deactivated only after onResponse returns, and
     * shouldRetryAfterError activates it again on failure.
     */
    private void connectAndDispatch(RangeProgress segment) throws BaseException, RetryException {
        this.openConnection(segment);
        this.taskManager.onResponse(this, segment, this.handler, this.responseInfo);
        this.handler.deactivate();
    }

    /**
     * Reads and clears the pending seek in one step. A positive value becomes the new end, and a
     * value of zero or less means no bound: for example, 5000 returns 5000, while -1 returns
     * Long.MAX_VALUE so the loop runs to stream end.
     */
    private long takeSeekOffset() {
        long temp = this.seekOffset;
        this.seekOffset = 0;
        return temp <= 0 ? Long.MAX_VALUE : temp;
    }

    /**
     * Called once per segment, so the fallback flag and retry budget persist across attempts of
     * the same segment.
     */
    private void resetRetryState() {
        this.httpsFallback = false;
        this.resetRetryCounters();
    }

    /**
     * Copies the response body into the sink from the segment's known offset up to its inclusive
     * end, trimming any block that crosses the end. The first block is read before the segment is
     * attached, so an empty body fails without creating an output. On any exit, the finally block
     * marks the segment ended, reports timing and releases the segment.
     */
    private void transferData(RangeProgress segment) throws BaseException {
        InputStream input = null;
        SegmentSink output = null;
        BufferPool pool = this.bufferPool;
        this.downloadStartTime = System.currentTimeMillis();
        long startOffset = segment.getKnownOffset();
        // written holds the absolute offset after the bytes seen so far; it starts at the known
        // offset so that partial progress from earlier attempts is kept.
        long written = startOffset;
        DataBuffer buffer = null;
        try {
            input = this.connection.getInputStream();
            if (input == null) {
                throw new BaseException(1042, new IOException(StringDecoder.decode("", "")));
            }
            long expectedLength = this.responseInfo.getContentLength();
            // Only a length of exactly zero is rejected; a negative, unknown length falls through
            // and the range is treated as open.
            if (expectedLength == 0) {
                throw new BaseDownloadException(1004, StringDecoder.decode("", "") + expectedLength);
            }
            buffer = this.readBlock(pool, input);
            if (this.interrupted || this.canceled) {
                throw new CancelException(StringDecoder.decode("", ""));
            }
            this.taskManager.attachSegment(this, segment);
            output = this.taskManager.createOutput(this, segment);
            long segmentEnd = segment.getEndOffset();
            // When the segment has no end, it is derived from the content length: start 1000 and
            // length 500 give end 1499; an unknown length gives Long.MAX_VALUE.
            if (segmentEnd <= 0) {
                segmentEnd = expectedLength > 0 ? startOffset + expectedLength - 1 : Long.MAX_VALUE;
            }
            int firstLength = buffer.length;
            written = startOffset + firstLength;
            boolean pastEnd = written > segmentEnd;
            // Trims the first block to the range: with start 1000, end 1099 and 300 bytes read,
            // written is 1300 and the block is cut to 300 - (1300 - 1100) = 100 bytes, leaving
            // written at 1100. When pastEnd is true the loop body is skipped.
            if (pastEnd && written > (segmentEnd + 1)) {
                int truncated = (int) (firstLength - (written - (segmentEnd + 1)));
                if (truncated > 0 && truncated < firstLength) {
                    buffer.length = truncated;
                    written = segmentEnd + 1;
                }
            }
            this.currentOffset = written;
            output.write(buffer);
            buffer = null;
            while (!pastEnd) {
                // Cancellation is checked under this worker's monitor, matching cancel and stop,
                // and the seek is applied under the coordinator's monitor so progress readers
                // never see a half-updated end.
                if (this.wakeFlag) {
                    synchronized (this) {
                        this.wakeFlag = false;
                        if (this.interrupted || this.canceled) {
                            throw new CancelException(StringDecoder.decode("", ""));
                        }
                    }
                    synchronized (this.taskManager) {
                        if (this.seekOffset != 0) {
                            DownloadLogger.logInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "") + segmentEnd + StringDecoder.decode("", "") + this.seekOffset + StringDecoder.decode("", "") + segment);
                            segmentEnd = this.takeSeekOffset();
                            // If the new end is already behind the data sent, the offset is pulled
                            // back and the segment stops: with written 2000 and a new end of 1499,
                            // newOffset is 1500 and 500 bytes are logged as overflow.
                            if (written > segmentEnd) {
                                long newOffset = segmentEnd + 1;
                                long overflow = written - newOffset;
                                if (overflow > 0) {
                                    DownloadLogger.logError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + overflow);
                                }
                                written = newOffset;
                                this.currentOffset = newOffset;
                                break;
                            }
                        }
                    }
                }
                buffer = pool.obtain();
                int bytesRead = input.read(buffer.data);
                buffer.length = bytesRead;
                if (bytesRead == -1) {
                    // the buffer with length -1 tells the sink that the segment is complete
                    output.write(buffer);
                    // Clearing output stops the finally block from sending a second end marker.
                    output = null;
                    buffer = null;
                    break;
                }
                written = written + bytesRead;
                // Still inside the range: the block is passed on whole and reading continues.
                if (written <= segmentEnd) {
                    this.currentOffset = written;
                    output.write(buffer);
                    buffer = null;
                    continue;
                }
                // This block crosses the end, so it is trimmed the same way as the first block,
                // then sent as the segment's last block.
                if (written > (segmentEnd + 1)) {
                    int truncated = (int) (bytesRead - (written - (segmentEnd + 1)));
                    if (truncated > 0 && truncated < bytesRead) {
                        buffer.length = truncated;
                        written = segmentEnd + 1;
                    }
                }
                this.currentOffset = written;
                output.write(buffer);
                buffer = null;
                DownloadLogger.logInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (written - startOffset) + StringDecoder.decode("", "") + handler.primaryKey);
                break;
            }
            // A bounded range that the stream ended before completing is an error: with end 1499,
            // a stream ending at written 1400 throws 1051.
            if (segmentEnd > 0 && segmentEnd != Long.MAX_VALUE && written <= segmentEnd) {
                throw new BaseException(1051, String.format(StringDecoder.decode("", ""), startOffset, segmentEnd, written, startOffset));
            }
        } catch (BaseException ex) {
            this.lastException = ex;
            throw ex;
        } catch (Throwable ex) {
            DownloadLogger.logError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ex + StringDecoder.decode("", "") + Log.getStackTraceString(ex));
            ex.printStackTrace();
            try {
                DownloadUtils.handleDownloadError(ex, StringDecoder.decode("", ""));
            } catch (BaseException mappedError) {
                this.lastException = mappedError;
                throw mappedError;
            }
        } finally {
            DownloadUtils.closeQuietly(new Closeable[]{input});
            // If the sink never received an end marker, one is sent here (length -1) so the sink
            // learns the segment stopped; errors while doing so are ignored.
            if (output != null) {
                try {
                    if (buffer == null) {
                        buffer = pool.obtain();
                    }
                    buffer.length = -1;
                    output.write(buffer);
                    buffer = null;
                } catch (Throwable ignored) {
                }
            }
            // Any buffer still held, for example when a read threw, goes back to the pool.
            if (buffer != null) {
                pool.release(buffer);
            }
            this.finishTime = System.currentTimeMillis();
            // Finish is reported only when bytes advanced beyond the start offset, with the byte
            // count and the elapsed time in nanoseconds.
            if (written > startOffset) {
                DownloadMonitorUtils.reportDownloadFinish(this.traceRecorder, this.downloadInfo, this.currentUrl, this.host, this.finalUrl, this.canceled || this.interrupted, this.connection, this.lastException, written - startOffset, TimeUnit.MILLISECONDS.toNanos(this.finishTime - this.downloadStartTime));
            }
            this.taskManager.releaseSegment(this, segment);
        }
    }

    /**
     * Runs after every attempt, successful or not; it keeps the last start time for the long-delay
     * check and closes the connection before the next attempt.
     */
    private void resetTimestamps() {
        previousConnectTime = connectStartTime;
        connectStartTime = -1L;
        connectEndTime = -1L;
        downloadStartTime = -1L;
        finishTime = -1L;
        closeConnection();
    }

    /**
     * Leaves the field set; besides running after each attempt, this is called by cancel and stop
     * from other threads to tear down the live connection.
     */
    private void closeConnection() {
        DownloadConnection conn = this.connection;
        if (conn != null) {
            try {
                DownloadLogger.logInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.threadIndex);
                conn.disconnect();
                conn.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Builds range headers from the segment's known offset and end, connects through the facade
     * and stores the connection and response info. A start beyond a bounded end throws
     * SegmentException 6, which downloadWithRetry does not retry. connectEndTime is stamped in
     * finally, even on failure.
     */
    private void openConnection(RangeProgress segment) throws BaseException {
        try {
            long start = System.currentTimeMillis();
            this.connectEndTime = 0;
            this.connectStartTime = start;
            this.rangeStart = segment.getKnownOffset();
            this.rangeEnd = segment.getEndOffset();
            if (this.rangeEnd > 0 && this.rangeStart > this.rangeEnd) {
                throw new SegmentException(6, StringDecoder.decode("", "") + segment);
            }
            // A fresh speed meter per attempt, so calculateSpeed measures only the current
            // connection.
            this.chunkWriter = new SpeedMeter();
            List<NameValuePair> headers = DownloadUtils.buildRangeHeaders(this.downloadInfo.getExtraHeaders(), this.downloadInfo.geteTag(), this.rangeStart, this.rangeEnd);
            headers.add(new NameValuePair(StringDecoder.decode("", ""), String.valueOf(segment.getIndex())));
            headers.add(new NameValuePair(StringDecoder.decode("", ""), String.valueOf(this.threadIndex)));
            DownloadUtils.addThrottleHeader(headers, this.downloadInfo);
            DownloadUtils.addProtectTimeoutHeader(headers, this.downloadInfo);
            String url = this.handler.primaryKey;
            // After an HTTPS fallback has been granted, the URL's prefix is rewritten before
            // connecting.
            if (this.httpsFallback && !TextUtils.isEmpty(url) && url.startsWith(StringDecoder.decode("", ""))) {
                url = url.replaceFirst(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            String backupUrl = this.handler.secondaryKey;
            DownloadLogger.logInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")
                    + url + StringDecoder.decode("", "")
                    + backupUrl + StringDecoder.decode("", "")
                    + segment + StringDecoder.decode("", "") + this.threadIndex);
            this.currentUrl = url;
            this.host = backupUrl;
            // Example: a previous start of 10000 and a current start of 14000 give a gap of 4000
            // ms, so longDelay is true; the option is passed only if the config value is also
            // positive.
            boolean longDelay = (start - this.previousConnectTime) > 3000;
            DownloadConnection conn = DownloadFacade.downloadWithConnection(this.downloadInfo.isNeedDefaultHttpServiceBackUp(), (int) this.downloadInfo.getMaxBytes(), url, backupUrl, headers, 0, longDelay && this.traceRecorder.getIntValue(StringDecoder.decode("", "")) > 0, this.downloadInfo);
            if (conn == null) {
                throw new BaseException(1022, new IOException(StringDecoder.decode("", "")));
            }
            this.connection = conn;
            this.responseInfo = new RemoteFileInfo(url, conn);
            // Checked after connecting because cancel may arrive while the connect call blocks.
            if (this.canceled) {
                throw new CancelException(StringDecoder.decode("", ""));
            }
            if (conn instanceof UrlTrackingConnection) {
                this.finalUrl = ((UrlTrackingConnection) conn).getFinalUrl();
            }
            Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + url + StringDecoder.decode("", "") + backupUrl + StringDecoder.decode("", "") + this.finalUrl + StringDecoder.decode("", "") + threadIndex);
        } catch (BaseException ex) {
            throw ex;
        } catch (Throwable ex) {
            DownloadUtils.handleDownloadError(ex, StringDecoder.decode("", ""));
        } finally {
            this.connectEndTime = System.currentTimeMillis();
        }
    }

    private void resetRetryCounters() {
        // The retry budget depends on the handler's flag: the download's main retry count when it
        // is set, otherwise the backup-URL retry count.
        this.maxRetries = this.handler.flag ? this.downloadInfo.getRetryCount() : this.downloadInfo.getBackUpUrlRetryCount();
        this.attemptCount = 0;
    }

    /**
     * Repeats connect and transfer for one segment until success, cancellation or an exhausted
     * budget. SegmentException escapes to run. A stop clears the interrupt state and either raises
     * SegmentException 5 (when data is to be deleted) or retries at once without using an attempt.
     * Any other error goes to shouldRetryAfterError.
     */
    private boolean downloadWithRetry(RangeProgress segment) throws BaseException {
        this.resetRetryState();
        for (; ; ) {
            try {
                this.connectAndDispatch(segment);
                this.transferData(segment);
                return true;
            } catch (SegmentException ex) {
                this.lastException = ex;
                throw ex;
            } catch (Throwable ex) {
                DownloadLogger.logError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ex
                        + StringDecoder.decode("", "") + this.threadIndex + StringDecoder.decode("", "") + this.interrupted + StringDecoder.decode("", "") + this.canceled);
                if (this.canceled) {
                    return false;
                }
                if (this.interrupted) {
                    this.interrupted = false;
                    try {
                        // Clears the thread's interrupt status set by stop, so the next attempt's
                        // blocking calls are not cut short at once.
                        Thread.interrupted();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (this.deleteOnStop) {
                        this.deleteOnStop = false;
                        throw new SegmentException(5, StringDecoder.decode("", ""));
                    }
                    continue;
                }
                ex.printStackTrace();
                BaseException downloadError = null;
                if (ex instanceof BaseException) {
                    downloadError = (BaseException) ex;
                } else {
                    try {
                        DownloadUtils.handleDownloadError(ex, StringDecoder.decode("", ""));
                    } catch (BaseException mappedError) {
                        downloadError = mappedError;
                    }
                }
                if (downloadError != null && this.shouldRetryAfterError(segment, downloadError)) {
                    continue;
                }
                return false;
            } finally {
                this.resetTimestamps();
            }
        }
    }

    /**
     * Runs at background priority, registers with the coordinator and the handler, then processes
     * segments until requestSegment returns null. A failed segment is logged and skipped. Every
     * segment is reported to onSegmentReleased, and the worker unregisters on every exit path.
     */
    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        try {
            this.runningThread = Thread.currentThread();
            this.taskManager.onWorkerStart(this);
            this.handler.addListener(this);
            while (true) {
                RangeProgress segment = this.taskManager.requestSegment(this, this.handler);
                if (segment == null) {
                    DownloadLogger.logInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.threadIndex);
                    break;
                }
                this.currentTask = segment;
                try {
                    boolean ok = this.downloadWithRetry(segment);
                    if (ok) {
                        this.completedSegments.add(segment);
                    } else {
                        if (!this.canceled) {
                            DownloadLogger.logError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + segment + StringDecoder.decode("", "") + this.threadIndex + StringDecoder.decode("", "") + this.lastException);
                        }
                    }
                } catch (SegmentException ex) {
                    DownloadLogger.logError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ex);
                    // Repeated SegmentExceptions end the worker after 50, so a segment that keeps
                    // failing this way cannot loop forever.
                    if (this.rescheduleCount >= 50) {
                        DownloadLogger.logError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.rescheduleCount + StringDecoder.decode("", "") + this.threadIndex);
                        break;
                    }
                    this.rescheduleCount = this.rescheduleCount + 1;
                } finally {
                    this.currentTask = null;
                    this.taskManager.onSegmentReleased(this, segment);
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            try {
                this.handler.removeListener(this);
                this.taskManager.onWorkerDone(this);
            } catch (Throwable ignored) {
            }
            this.runningThread = null;
        }
    }

    /**
     * Sets both flags under this monitor, the same lock the transfer loop uses to check them, then
     * closes the connection and cancels the future with interruption. The future is cleared first
     * so it is cancelled only once.
     */
    public void cancel() {
        DownloadLogger.logInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.threadIndex);
        synchronized (this) {
            this.canceled = true;
            this.wakeFlag = true;
        }
        this.closeConnection();
        Future f = this.future;
        if (f != null) {
            this.future = null;
            try {
                f.cancel(true);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Summed under the coordinator's lock so that a concurrent flushProgress cannot be counted
     * twice or missed.
     */
    public long getTotalDownloaded() {
        synchronized (this.taskManager) {
            return this.accumulatedBytes + this.getSessionBytes();
        }
    }

    public void setReuseFlag(boolean reuse) {
        this.reuseFlag = reuse;
    }

    /**
     * Records only while an offset is known and a meter exists; the position passed is the
     * absolute offset, not a delta.
     */
    public void recordProgress(long bytes) {
        long pos = this.currentOffset;
        SpeedMeter w = this.chunkWriter;
        if (pos >= 0 && w != null) {
            Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + pos + StringDecoder.decode("", "") + this.threadIndex);
            w.record(pos, bytes);
        }
    }

    /**
     * Moves this worker's listener registration from the old key to the new one and gives it a
     * fresh retry budget for the new key's flag. Returns false after 30 switches.
     */
    public boolean changeHandler(DownloadKey newHandler) {
        if (this.redirectCount >= 30) {
            return false;
        }
        this.redirectCount = this.redirectCount + 1;
        DownloadKey old = this.handler;
        if (old != null) {
            old.removeListener(this);
        }
        newHandler.addListener(this);
        this.handler = newHandler;
        this.resetRetryCounters();
        return true;
    }

    /**
     * Records the error, reactivates the handler and tells the coordinator the current counts.
     * Retries while attemptCount < maxRetries: with maxRetries 3, three retries are granted and
     * the fourth failure falls through to the HTTPS fallback, then onError.
     */
    private boolean shouldRetryAfterError(RangeProgress segment, BaseException ex) {
        String tag = StringDecoder.decode("", "");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        builder.append(ex);
        builder.append(StringDecoder.decode("", ""));
        android.support.v4.media.d_2.a(builder, this.attemptCount, "", "");
        DownloadLogger.logError(tag, builder.append(this.maxRetries).toString());
        this.lastException = ex;
        this.handler.activate();
        this.taskManager.handleError(this, this.handler, segment, ex, this.attemptCount, this.maxRetries);
        if (this.attemptCount < this.maxRetries) {
            this.attemptCount = this.attemptCount + 1;
            return true;
        }
        if (this.tryHttpsFallback(ex)) {
            return true;
        }
        this.taskManager.onError(this, this.handler, segment, ex);
        return false;
    }

    /**
     * Bytes added during the current session: rangeStart 1000 and currentOffset 1600 give 600; a
     * currentOffset of -1 or a negative start gives 0.
     */
    public long getSessionBytes() {
        synchronized (this.taskManager) {
            long pos = this.currentOffset;
            long start = this.rangeStart;
            return (start < 0 || pos <= start) ? 0 : pos - start;
        }
    }

    /**
     * Grants a single fallback per segment, and only for an SSL handshake failure on a URL with
     * the expected prefix when the download allows it. It sets the flag that openConnection uses
     * to rewrite the URL and restores the retry budget.
     */
    private boolean tryHttpsFallback(BaseException ex) {
        if (!DownloadUtils.isSslHandshakeFailure(ex)) {
            return false;
        }
        String url = this.handler.primaryKey;
        if (TextUtils.isEmpty(url) || !url.startsWith(StringDecoder.decode("", ""))) {
            return false;
        }
        if (!this.downloadInfo.isNeedHttpsToHttpRetry()) {
            return false;
        }
        if (this.httpsFallback) {
            return false;
        }
        this.httpsFallback = true;
        this.resetRetryCounters();
        return true;
    }

    public void setSupportsResume(boolean supports) {
        this.supportsResume = supports;
    }

    /**
     * The first block is read separately so an empty stream throws 1073. count stays -1 both on
     * end of stream and when read throws, so the buffer is returned to the pool in either case.
     */
    private DataBuffer readBlock(BufferPool pool, InputStream stream) throws InterruptedException, BaseException, IOException {
        DataBuffer buf = pool.obtain();
        int count = -1;
        try {
            count = stream.read(buf.data);
            if (count == -1) {
                throw new BaseException(1073, StringDecoder.decode("", ""));
            }
            buf.length = count;
        } finally {
            if (count == -1) {
                pool.release(buf);
            }
        }
        return buf;
    }

    /**
     * Sets a new end for the running transfer, which applies it at its next loop pass. With
     * rangeEnd 5000, an offset of 6000 or 0 is refused and 3000 is accepted; with an open range,
     * any offset is accepted.
     */
    public boolean requestSeek(long offset) {
        long end = this.rangeEnd;
        if (offset <= 0 && end > 0) {
            return false;
        }
        if (offset > end && end > 0) {
            return false;
        }
        this.seekOffset = offset;
        this.wakeFlag = true;
        return true;
    }

    /**
     * Folds the session's bytes into accumulatedBytes and the handler, then resets currentOffset
     * to -1 so the same bytes are not counted again. Errors are swallowed.
     */
    public void flushProgress() {
        DownloadKey h = this.handler;
        try {
            synchronized (this.taskManager) {
                long delta = this.getSessionBytes();
                if (delta > 0) {
                    this.accumulatedBytes += delta;
                    h.addBytes(delta);
                }
                this.currentOffset = -1;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * deleteOnStop decides whether downloadWithRetry abandons the segment with SegmentException 5
     * or retries it; the thread interrupt and closed connection break any blocking read.
     */
    public void stop(boolean deleteData) {
        DownloadLogger.logInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.threadIndex);
        synchronized (this) {
            this.deleteOnStop = deleteData;
            this.interrupted = true;
            this.wakeFlag = true;
        }
        this.closeConnection();
        Thread t = this.runningThread;
        if (t != null) {
            try {
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.threadIndex);
                t.interrupt();
            } catch (Throwable ignored) {
            }
        }
    }

    public void setFuture(Future future) {
        this.future = future;
    }

    /**
     * Returns -1 until a connection attempt has created the meter.
     */
    public long calculateSpeed(long intervalStart, long intervalEnd) {
        SpeedMeter w = this.chunkWriter;
        if (w == null) {
            return -1;
        }
        return w.calculate(intervalStart, intervalEnd);
    }

    public long getCurrentOffset() {
        return this.currentOffset;
    }

    public long getRangeStart() {
        return this.rangeStart;
    }

    /**
     * A stop that keeps the data, so the interrupted segment is retried rather than abandoned.
     */
    public void pause() {
        this.stop(false);
    }

    public boolean getReuseFlag() {
        return this.reuseFlag;
    }
}

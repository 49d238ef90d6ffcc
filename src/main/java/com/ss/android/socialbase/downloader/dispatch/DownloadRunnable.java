/*
 * run takes a task through START, then repeated attempts, then finish. It reports each status to
 * the engine and always ends by calling onRunnableFinished. stop and cancel may come from another
 * thread: they set a volatile flag that run's loop and the read loop check, then abort the live
 * connection or segment downloader, which are held in volatile fields for that reason. A failed
 * attempt goes through retry, which counts attempts per URL and steps through the backup URLs.
 * Progress, from the single stream or from the segment downloader calling back into this object,
 * adds to the DownloadInfo's byte count and throttles DOWNLOADING reports.
 */
package com.ss.android.socialbase.downloader.dispatch;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadTaskListener;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.HttpStatusException;
import com.ss.android.socialbase.downloader.impls.DefaultDownloadEngine;
import com.ss.android.socialbase.downloader.impls.DefaultRetryAdjuster;
import com.ss.android.socialbase.downloader.model.BufferedFileWriter;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.model.RemoteFileInfo;
import com.ss.android.socialbase.downloader.network.DownloadConnection;
import com.ss.android.socialbase.downloader.network.DownloadResponse;
import com.ss.android.socialbase.downloader.network.SpeedMonitor;
import com.ss.android.socialbase.downloader.segment.DownloadSettings;
import com.ss.android.socialbase.downloader.segment.MultiSegmentDownloader;
import com.ss.android.socialbase.downloader.segment.RangeProgress;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.thread.DownloadResponseListener;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * One run of a download task: connects (resuming with a Range from the bytes it has), writes the temp file, retries
 * what may be retried, then moves the file to its place. A task whose settings hold a segment configuration is
 * downloaded by a MultiSegmentDownloader instead.
 */
public class DownloadRunnable implements Runnable, DownloadResponseListener {
    /** Task setting holding the segment download's options. */
    public static final String SEGMENT_CONFIG = "segment_config";
    /**
     * Size of the array each read from the connection's stream fills; the file writer gets its own
     * buffer size from DownloadFacade.
     */
    private static final int BUFFER_SIZE = 8192;

    private final DownloadTask task;
    private final DefaultDownloadEngine engine;
    /**
     * Set by prepare, cleared by abort and when run ends; only isActive reads it.
     */
    private volatile boolean active;
    /**
     * paused and canceled are never reset, so once either is set this runnable does no more work:
     * a later run returns right after its delay.
     */
    private volatile boolean paused;
    private volatile boolean canceled;
    /**
     * Read once at the start of run; 0 or less means no wait.
     */
    private volatile long delayMs;
    /**
     * Only stored and returned here; nothing in this class cancels it.
     */
    private volatile Future future;
    /**
     * The live connection of a single-stream attempt, kept so abort on another thread can
     * disconnect it; null between attempts.
     */
    private volatile DownloadConnection connection;
    /**
     * Plays the same part as connection for a segmented attempt; abort stops or cancels it.
     */
    private volatile MultiSegmentDownloader segmentDownloader;
    /**
     * Time of the last DOWNLOADING report; it starts at 0, so the first onProgress call always
     * reports.
     */
    private long lastProgressTime;

    public DownloadRunnable(DownloadTask task, DefaultDownloadEngine engine) {
        this.task = task;
        this.engine = engine;
    }

    /**
     * Marks the runnable active before it runs; abort and the end of run clear the mark.
     */
    public void prepare() {
        active = true;
    }

    public int getTaskId() {
        return task.getDownloadId();
    }

    public DownloadTask getTask() {
        return task;
    }

    public boolean isActive() {
        return active;
    }

    /** Waits this long before it starts (a retry's delay). */
    public void setTimeout(long delay) {
        delayMs = delay;
    }

    public void setFuture(Future future) {
        this.future = future;
    }

    public Future getFuture() {
        return future;
    }

    /** Pauses: the bytes so far stay for a resume. */
    public void stop() {
        // The flag is set before abort so that a read loop unblocked by the disconnect sees
        // stopped() and ends without reporting a failure.
        paused = true;
        abort();
    }

    public void cancel() {
        // Unlike stop, this flag makes abort cancel, not stop, a running segment downloader.
        canceled = true;
        abort();
    }

    private boolean stopped() {
        return paused || canceled;
    }

    /**
     * Each volatile field is copied to a local first, since the download thread may set it to null
     * between the check and the call.
     */
    private void abort() {
        active = false;
        DownloadConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
        MultiSegmentDownloader segments = segmentDownloader;
        if (segments != null) {
            if (canceled) {
                segments.cancel();
            } else {
                segments.stop();
            }
        }
    }

    @Override
    public void run() {
        DownloadInfo info = task.getDownloadInfo();
        try {
            // A retry's delay; an interrupt during the sleep goes to the InterruptedException
            // catch, which skips the download but still runs the finally.
            if (delayMs > 0) {
                Thread.sleep(delayMs);
            }
            // Stopped during the delay: return without START; the finally still reports the
            // runnable finished.
            if (stopped()) {
                return;
            }
            info.startDownloadTime();
            engine.onStatusChanged(task, DownloadStatus.START, null);
            // Each pass is one attempt; it ends on success, on stop, or when retry refuses.
            while (!stopped()) {
                try {
                    download(info);
                    // download returns normally when stopped mid-stream, so this check keeps a
                    // partial file from being moved into place.
                    if (!stopped()) {
                        finish(info);
                    }
                    break;
                } catch (BaseException e) {
                    // An error caused by stop or cancel, such as a read broken by the disconnect,
                    // is not reported as FAILED.
                    if (stopped()) {
                        break;
                    }
                    if (!retry(info, e)) {
                        engine.onStatusChanged(task, DownloadStatus.FAILED, e);
                        break;
                    }
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the sleep cleared.
            Thread.currentThread().interrupt();
        } finally {
            // Runs on every exit path, so the engine always learns this runnable ended, whatever
            // its status.
            info.updateDownloadTime();
            active = false;
            engine.onRunnableFinished(this);
        }
    }

    /** Counts a retry if the error allows one, moving on to the next backup URL when the current one is used up. */
    private boolean retry(DownloadInfo info, BaseException e) {
        // An error that neither DownloadUtils check accepts fails at once and spends no attempt.
        if (!DownloadUtils.isRetryableError(e) && !DownloadUtils.isRetryableErrorCode(e)) {
            return false;
        }
        boolean onBackup = info.getCurBackUpUrlIndex() > 0;
        // The main URL's limit is the task's retry count adjusted for the current network speed
        // level; a backup URL uses the fixed backup retry count.
        int allowed = onBackup ? info.getBackUpUrlRetryCount()
                : new DefaultRetryAdjuster().adjustRetryCount(info.getRetryCount(), SpeedMonitor.getInstance().getCurrentLevel());
        // Example: with allowed 3, failures raise curRetryTime to 1, 2 and 3; the fourth failure
        // moves on to the next backup URL.
        if (info.getCurRetryTime() < allowed) {
            info.setCurRetryTime(info.getCurRetryTime() + 1);
            engine.onStatusChanged(task, DownloadStatus.RETRY, e);
            return true;
        }
        List<String> backups = info.getBackUpUrls();
        // Index 0 is the main URL and index k the k-th backup, so with 2 backups the index steps
        // 0, 1, 2 and the next used-up URL ends the retries. The count restarts at 0 for each
        // backup.
        if (backups != null && info.getCurBackUpUrlIndex() < backups.size()) {
            info.setCurBackUpUrlIndex(info.getCurBackUpUrlIndex() + 1);
            info.setBackUpUrlUsed(true);
            info.setCurRetryTime(0);
            engine.onStatusChanged(task, DownloadStatus.RETRY, e);
            return true;
        }
        return false;
    }

    /**
     * Reads the index the way retry advances it: an index k above 0 picks backups.get(k - 1); an
     * index past the list, or no list, falls back to the main URL.
     */
    private String currentUrl(DownloadInfo info) {
        int index = info.getCurBackUpUrlIndex();
        List<String> backups = info.getBackUpUrls();
        if (index > 0 && backups != null && index <= backups.size()) {
            return backups.get(index - 1);
        }
        return info.getUrl();
    }

    private void download(DownloadInfo info) throws BaseException {
        // The task's config is read on each attempt, so the segmented or single path is chosen
        // afresh on every retry.
        JSONObject segmentConfig = DownloadConfig.obtain(info.getId()).optJSONObject(SEGMENT_CONFIG);
        try {
            if (segmentConfig != null) {
                downloadSegments(info, segmentConfig);
            } else {
                downloadSingle(info);
            }
        } catch (BaseException e) {
            // BaseException passes through unchanged so that run's retry sees its code.
            throw e;
        } catch (Throwable t) {
            // Any other throwable after a stop comes from the abort (for example a disconnected
            // stream) and is dropped; download then returns normally and run sees stopped().
            if (stopped()) {
                return;
            }
            DownloadUtils.handleDownloadError(t, "download");
        }
    }

    private void downloadSegments(DownloadInfo info, JSONObject config) throws Exception {
        // Saved segment progress is reused only when the file on disk is still valid; otherwise
        // the downloader gets null.
        Map<Long, RangeProgress> saved = DownloadFacade.getTaskStore().getSegments(info.getId());
        List<RangeProgress> segments = saved == null || !info.isFileDataValid() ? null : new ArrayList<>(saved.values());
        // This runnable is the downloader's listener, so progress, response codes and total size
        // come back through onProgress, onResponse and onTotalBytes.
        MultiSegmentDownloader downloader = new MultiSegmentDownloader(info, DownloadSettings.wrap(config), this);
        // Published before the stopped() check: an abort that ran earlier saw null, and the check
        // catches it; one that runs later reaches the downloader.
        segmentDownloader = downloader;
        try {
            if (!stopped()) {
                downloader.download(segments);
            }
        } finally {
            // Cleared so that a later abort does not touch a finished downloader.
            segmentDownloader = null;
        }
    }

    private void downloadSingle(DownloadInfo info) throws Exception {
        // Resumes from the bytes already counted; invalid file data resets the task and starts
        // from 0.
        long offset = info.getCurBytes();
        if (offset > 0 && !info.isFileDataValid()) {
            info.reset();
            offset = 0;
        }
        String url = currentUrl(info);
        // A resume builds Range headers from the offset and the stored ETag, with the extra
        // headers passed in; a fresh start copies the extra headers in directly.
        List<NameValuePair> headers = offset > 0
                ? DownloadUtils.buildRangeHeaders(info.getExtraHeaders(), info.geteTag(), offset, 0)
                : new ArrayList<NameValuePair>();
        if (offset <= 0 && info.getExtraHeaders() != null) {
            headers.addAll(info.getExtraHeaders());
        }
        DownloadUtils.addThrottleHeader(headers, info);
        DownloadUtils.addProtectTimeoutHeader(headers, info);
        DownloadConnection conn = DownloadFacade.downloadWithConnection(info.isNeedDefaultHttpServiceBackUp(),
                (int) info.getMaxBytes(), url, null, headers, 0, info.isNeedSDKMonitor(), info);
        // A missing connection becomes error 1022, which run may retry.
        if (conn == null) {
            throw new BaseException(1022, "no connection");
        }
        // Published for abort; an abort before this line does not disconnect, but the read loop's
        // stopped() check still ends the attempt.
        connection = conn;
        BufferedFileWriter out = null;
        InputStream in = null;
        try {
            int code = conn.getResponseCode();
            info.setHttpStatusCode(code);
            if (!DownloadUtils.isHttpOkOrPartial(code)) {
                throw new HttpStatusException(1004, code, "http status " + code);
            }
            // Example: a resume at offset 5000 answered with 200 instead of 206 restarts writing
            // at byte 0.
            if (offset > 0 && code != 206) {
                // the server sent the whole file: start over
                info.setCurBytes(0);
                offset = 0;
            }
            RemoteFileInfo remote = new RemoteFileInfo(url, conn);
            // Content-Length counts only the bytes sent, so a resume at 5000 receiving 3000 gives
            // a total of 8000; with no length the stored total stays and is checked after the
            // loop.
            long length = remote.getContentLength();
            if (length > 0) {
                info.setTotalBytes(offset + length);
            }
            String eTag = remote.getEtag();
            // The newest ETag is kept for the Range headers of a later resume.
            if (!TextUtils.isEmpty(eTag)) {
                info.seteTag(eTag);
            }
            out = DownloadUtils.prepareLocalFile(info, info.getTempPath(), info.getTempName(), DownloadFacade.getWriteBufferSize());
            // Writing starts where the received bytes belong; a fresh start also truncates the
            // file so bytes of an earlier, longer attempt do not remain.
            out.seek(offset);
            if (offset == 0) {
                out.setLength(0);
            }
            in = conn.getInputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            info.updateRealStartDownloadTime();
            while ((read = in.read(buffer)) != -1) {
                // A stop returns at once, skipping flushAndSync and the size check; the finally
                // still closes the streams and releases the connection.
                if (stopped()) {
                    return;
                }
                out.write(buffer, 0, read);
                // The writer's buffer is flushed only when a DOWNLOADING report just went out,
                // which keeps disk flushes at the report rate.
                if (onProgress(read)) {
                    out.flushBuffer();
                }
            }
            out.flushAndSync();
            info.updateRealDownloadTime(true);
            // Unknown total: the received count becomes the total. Known total: any mismatch fails
            // with 1027, for example 7990 received of 8000.
            if (info.getTotalBytes() <= 0) {
                info.setTotalBytes(info.getCurBytes());
            } else if (info.getCurBytes() != info.getTotalBytes()) {
                throw new BaseException(1027, "got " + info.getCurBytes() + " of " + info.getTotalBytes() + " bytes");
            }
        } finally {
            // Closes the streams before releasing the connection and clears the field on every
            // exit, exceptions included.
            DownloadUtils.closeQuietly(new Closeable[]{in, out});
            conn.release();
            connection = null;
        }
    }

    /** Moves the finished temp file to its place (checking it as the task's settings say). */
    void finish(DownloadInfo info) throws BaseException {
        // One-element arrays let the anonymous listener record its result; they are read right
        // after performDownload returns, so a callback made later is not seen.
        final BaseException[] failure = new BaseException[1];
        final boolean[] succeeded = new boolean[1];
        DownloadUtils.performDownload(info, task.getMonitorDepend(), new DownloadTaskListener() {
            @Override
            public void onSuccess() {
                succeeded[0] = true;
            }

            @Override
            public void onFailed(BaseException e) {
                failure[0] = e;
            }
        });
        // If onSuccess was called, it wins even when onFailed was also called.
        if (succeeded[0]) {
            // the task's complete handlers act on the file in place; one that throws makes the download fail
            for (DownloadCompleteHandler handler : task.getDownloadCompleteHandlers()) {
                if (handler.canHandle(info)) {
                    handler.handle(info);
                }
            }
            // SUCCEEDED goes out only after every handler that accepted the info has run.
            engine.onStatusChanged(task, DownloadStatus.SUCCEEDED, null);
            return;
        }
        // When no error was reported, the failure is 1038.
        throw failure[0] != null ? failure[0] : new BaseException(1038, "file not moved");
    }

    @Override
    public boolean onProgress(int bytes) {
        // After a stop, bytes are no longer counted and nothing is reported.
        if (stopped()) {
            return false;
        }
        DownloadInfo info = task.getDownloadInfo();
        info.increaseCurBytes(bytes);
        long now = System.currentTimeMillis();
        // Example: with a 500 ms interval, reads 200 ms and 600 ms after the last report both add
        // their bytes, but only the second reports and returns true.
        if (now - lastProgressTime >= info.getMinProgressTimeMsInterval()) {
            lastProgressTime = now;
            engine.onStatusChanged(task, DownloadStatus.DOWNLOADING, null);
            return true;
        }
        return false;
    }

    @Override
    public void onResponse(String url, DownloadResponse response, long offset) {
        // Only the status code is kept; a failure reading it leaves the stored code unchanged.
        try {
            task.getDownloadInfo().setHttpStatusCode(response.getResponseCode());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onTotalBytes(long totalBytes) {
        // A zero or negative total is ignored, so an unknown size never overwrites a known one.
        if (totalBytes > 0) {
            task.getDownloadInfo().setTotalBytes(totalBytes);
        }
    }
}

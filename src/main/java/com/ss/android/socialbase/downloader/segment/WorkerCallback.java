/*
 * Callbacks a DownloadWorker makes into the download that owns it. They cover the worker starting,
 * requesting a segment, handing over the response, attaching the segment, obtaining the
 * SegmentSink its buffers go to, releasing the segment, reporting errors and finishing.
 */
package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.RetryException;
import com.ss.android.socialbase.downloader.model.RemoteFileInfo;

/** What a DownloadWorker asks of the download that runs it. */
interface WorkerCallback {
    void onWorkerStart(DownloadWorker worker);

    RangeProgress requestSegment(DownloadWorker worker, DownloadKey key);

    void onResponse(DownloadWorker worker, RangeProgress segment, DownloadKey key, RemoteFileInfo info)
            throws BaseException, RetryException;

    void attachSegment(DownloadWorker worker, RangeProgress segment) throws BaseException;

    SegmentSink createOutput(DownloadWorker worker, RangeProgress segment) throws BaseException;

    void releaseSegment(DownloadWorker worker, RangeProgress segment);

    void onSegmentReleased(DownloadWorker worker, RangeProgress segment);

    /**
     * handleError receives the attempt number and the maximum number of attempts along with the
     * error, while onError receives the error alone.
     */
    void handleError(DownloadWorker worker, DownloadKey key, RangeProgress segment, BaseException error, int attempt, int maxAttempts);

    void onError(DownloadWorker worker, DownloadKey key, RangeProgress segment, BaseException error);

    void onWorkerDone(DownloadWorker worker);
}

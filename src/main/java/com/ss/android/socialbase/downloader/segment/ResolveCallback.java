package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.exception.BaseException;
import java.net.InetAddress;
import java.util.List;
import com.ss.android.socialbase.downloader.model.RemoteFileInfo;
import com.ss.android.socialbase.downloader.exception.RetryException;

public interface ResolveCallback {
    void attachSegment(DownloadWorker worker, RangeProgress segment) throws BaseException;
    SegmentOutput createOutput(DownloadWorker worker, RangeProgress segment) throws BaseException;
    void handleError(DownloadWorker worker, DownloadKey key, RangeProgress segment, BaseException error, int attempt, int maxAttempts);
    void onError(DownloadWorker worker, DownloadKey key, RangeProgress segment, BaseException error);
    void onResolved(String host, List<InetAddress> addresses);
    void onResponse(DownloadWorker worker, RangeProgress segment, DownloadKey key, RemoteFileInfo info) throws BaseException, RetryException;
    void onSegmentReleased(DownloadWorker worker, RangeProgress segment);
    void onWorkerDone(DownloadWorker worker);
    void onWorkerStart(DownloadWorker worker);
    void releaseSegment(DownloadWorker worker, RangeProgress segment);
    RangeProgress requestSegment(DownloadWorker worker, DownloadKey key);
}

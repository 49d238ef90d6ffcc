package com.ss.android.socialbase.downloader.segment;

public interface SegmentReader {
    void offerFree(DataBuffer dataBuffer);
    void offerPending(DataBuffer dataBuffer);
    DataBuffer read();
    DataBuffer take() throws CancelException, InterruptedException;
    DataBuffer takePending() throws CancelException, InterruptedException;
}

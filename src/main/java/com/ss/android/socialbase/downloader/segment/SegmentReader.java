package com.ss.android.socialbase.downloader.segment;

/** The filled buffers of a segment download, in the order the workers handed them in. */
public interface SegmentReader {
    DataBuffer read() throws CancelException, InterruptedException;
}

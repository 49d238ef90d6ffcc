package com.ss.android.socialbase.downloader.segment;

/** The free buffers of a segment download: a worker takes one to read into and hands back what it does not fill. */
public interface BufferPool {
    DataBuffer obtain() throws CancelException, InterruptedException;

    void release(DataBuffer buffer);
}

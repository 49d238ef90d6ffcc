package com.ss.android.socialbase.downloader.segment;

/** One block of a segment download: the bytes read, their count (-1 ends the segment) and the file segment they go to. */
public class DataBuffer {
    public final byte[] data;
    public int length;
    public SegmentSink sink;
    public DataBuffer next;

    public DataBuffer(int size) {
        data = new byte[size];
    }
}

package com.ss.android.socialbase.downloader.segment;

public interface BufferPool {
    DataBuffer obtain();
    void recycle(DataBuffer arg0);
    void release(DataBuffer arg0);
}

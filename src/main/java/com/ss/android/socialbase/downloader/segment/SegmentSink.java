package com.ss.android.socialbase.downloader.segment;

import java.io.IOException;

public interface SegmentSink {
    void write(DataBuffer segment) throws IOException;
}

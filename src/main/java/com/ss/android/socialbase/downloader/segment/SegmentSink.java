package com.ss.android.socialbase.downloader.segment;

import java.io.IOException;

/** Takes a filled buffer; a buffer of length -1 ends its segment. */
public interface SegmentSink {
    void write(DataBuffer buffer) throws IOException;
}

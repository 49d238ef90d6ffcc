package com.ss.android.socialbase.downloader.segment;

/** The worker's side of a file segment: marks each buffer for its segment and queues it for the writer. */
class FileSegmentImpl implements SegmentSink {
    private final SegmentPool pool;
    private final FileSegment segment;

    FileSegmentImpl(SegmentPool pool, FileSegment segment) {
        this.pool = pool;
        this.segment = segment;
    }

    @Override
    public void write(DataBuffer buffer) {
        buffer.sink = segment;
        pool.write(buffer);
    }
}

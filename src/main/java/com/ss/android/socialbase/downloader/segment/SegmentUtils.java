package com.ss.android.socialbase.downloader.segment;

import java.util.List;

final class SegmentUtils {

    private SegmentUtils() {
    }

    /**
     * Bytes the segments hold, each counted up to the start of the next one so that overlapping ranges count once.
     * The list is sorted by start offset.
     */
    static long sumSegmentBytes(List<RangeProgress> segments) {
        long total = 0;
        int size = segments.size();
        for (int i = 0; i < size; i++) {
            RangeProgress segment = segments.get(i);
            long end = segment.getCurrentOffset();
            if (i + 1 < size) {
                end = Math.min(end, segments.get(i + 1).getStartOffset());
            }
            if (end > segment.getStartOffset()) {
                total += end - segment.getStartOffset();
            }
        }
        return total;
    }
}

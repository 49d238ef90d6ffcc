package com.ss.android.socialbase.downloader.util;

import java.util.LinkedList;

/** Records a byte count over time and gives the speed (bytes per second) between two moments. */
public class SpeedMeter {
    private static final int MAX_SAMPLES = 100;
    private final LinkedList<long[]> samples = new LinkedList<>();

    public synchronized void record(long bytes, long timeMs) {
        long[] last = samples.peekLast();
        if (last != null && last[0] == timeMs) {
            last[1] = bytes;
            return;
        }
        samples.addLast(new long[]{timeMs, bytes});
        if (samples.size() > MAX_SAMPLES) {
            samples.removeFirst();
        }
    }

    /** The speed from the last sample at or before {@code fromMs} to the last one at or before {@code toMs}, -1 if unknown. */
    public synchronized long calculate(long fromMs, long toMs) {
        long[] from = null;
        long[] to = null;
        for (long[] sample : samples) {
            if (sample[0] <= fromMs) {
                from = sample;
            }
            if (sample[0] <= toMs) {
                to = sample;
            }
        }
        if (from == null) {
            from = samples.peekFirst();
        }
        if (from == null || to == null || to[0] <= from[0]) {
            return -1;
        }
        return (to[1] - from[1]) * 1000 / (to[0] - from[0]);
    }
}

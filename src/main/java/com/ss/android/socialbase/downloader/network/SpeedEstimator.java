package com.ss.android.socialbase.downloader.network;

/** An exponentially weighted mean of the speed samples; -1 before the first one. */
public class SpeedEstimator {
    private final double weight;
    private double value = -1;
    private int count;

    public SpeedEstimator(double weight) {
        this.weight = weight;
    }

    public synchronized void add(double sample) {
        value = count == 0 ? sample : weight * sample + (1 - weight) * value;
        count++;
    }

    public synchronized double value() {
        return value;
    }
}

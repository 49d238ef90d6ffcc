/*
 * Turns throughput samples into a network quality level, with hysteresis. addSample converts bytes
 * over milliseconds into bits per millisecond, feeds accepted values to a SpeedEstimator, and maps
 * the estimate to a level through toLevel. A differing level first becomes pending. It replaces
 * the committed level, and listeners are told, only after enough further samples and once
 * shouldSwitch finds the estimate well outside the committed level's band.
 */
package com.ss.android.socialbase.downloader.network;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class SpeedMonitor
{
    private static final String TAG = "";
    private volatile boolean switching;
    private int candidateCount;
    private final AtomicReference<NetworkQuality> currentLevel;
    private final SpeedEstimator estimator;
    private final ArrayList<SpeedListener> listeners;
    private AtomicReference<NetworkQuality> pendingLevel;
    
    private void notifyListeners() {
        try {
            // An exception thrown by one listener ends the loop, so the listeners after it miss
            // this change.
            for (int size = this.listeners.size(), i = 0; i < size; ++i) {
                this.listeners.get(i).onLevelChanged(this.currentLevel.get());
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    // Switch only when the estimate has left the current level's band by a margin.
    private boolean shouldSwitch() {
        if (this.estimator == null) {
            return false;
        }
        try {
            double n = 0.0;
            double n2 = 0.0;
            // The bands match toLevel. Example at FAIR (150 to 550): moving up needs an estimate
            // above 687.5 and moving down needs one below 120, so an estimate of 600 or 130 keeps
            // FAIR. EXCELLENT has no practical upper limit, and UNKNOWN reaches default and always
            // allows the switch.
            switch (this.currentLevel.get()) {
                case POOR: {
                    n2 = 150.0;
                    n = 0.0;
                    break;
                }
                case FAIR: {
                    n2 = 550.0;
                    n = 150.0;
                    break;
                }
                case GOOD: {
                    n2 = 2000.0;
                    n = 550.0;
                    break;
                }
                case EXCELLENT: {
                    n2 = Float.MAX_VALUE;
                    n = 2000.0;
                    break;
                }
                default: {
                    return true;
                }
            }
            final double value = this.estimator.value();
            if (value > n2) {
                return value > n2 * 1.25;
            }
            if (value < n * 0.8) {
                return true;
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }
    
    public static SpeedMonitor getInstance() {
        return SpeedMonitorHolder.INSTANCE;
    }
    
    /**
     * Reports the level of the current estimate, which can differ from the committed level that
     * listeners were last given.
     */
    public synchronized NetworkQuality getCurrentLevel() {
        if (this.estimator == null) {
            return NetworkQuality.UNKNOWN;
        }
        try {
            return this.toLevel(this.estimator.value());
        }
        catch (Throwable t) {
            t.printStackTrace();
            return NetworkQuality.UNKNOWN;
        }
    }
    
    private SpeedMonitor() {
        this.estimator = new SpeedEstimator(0.05);
        this.switching = false;
        this.currentLevel = new AtomicReference<>(NetworkQuality.UNKNOWN);
        this.listeners = new ArrayList<SpeedListener>();
    }
    
    public synchronized void addSample(final long n, final long n2) {
        // The result is in bits per millisecond, numerically kilobits per second: 50000 bytes in
        // 1000 ms gives 400. With n2 of 0 the double division throws nothing, and the n2 != 0 test
        // rejects the sample. Rates under 3, including those from negative byte deltas, are
        // dropped.
        final double n3 = n * 1.0 / n2 * 8.0;
        if (n2 != 0L && n3 >= 3.0) {
            try {
                this.estimator.add(n3);
                final NetworkQuality currentLevel = this.getCurrentLevel();
                // While candidateCount is still 0, the first change needs five following samples
                // that match the pending level. Each cancel or commit leaves the count at 1, so
                // later changes need four. A sample whose level differs from the pending one
                // cancels the switch.
                if (this.switching) {
                    ++this.candidateCount;
                    if (currentLevel != this.pendingLevel.get()) {
                        this.switching = false;
                        this.candidateCount = 1;
                    }
                    // A high enough count is not sufficient on its own. shouldSwitch must also see
                    // the estimate past the margin, otherwise the switch stays pending and the
                    // count keeps rising.
                    if (this.candidateCount >= 5.0 && this.shouldSwitch()) {
                        this.switching = false;
                        this.candidateCount = 1;
                        this.currentLevel.set(this.pendingLevel.get());
                        this.notifyListeners();
                    }
                }
                else if (this.currentLevel.get() != currentLevel) {
                    this.switching = true;
                    this.pendingLevel = new AtomicReference<NetworkQuality>(currentLevel);
                }
            }
            catch (Throwable t) {}
        }
    }
    
    private NetworkQuality toLevel(final double n) {
        if (n < 0.0) {
            return NetworkQuality.UNKNOWN;
        }
        if (n < 150.0) {
            return NetworkQuality.POOR;
        }
        if (n < 550.0) {
            return NetworkQuality.FAIR;
        }
        if (n < 2000.0) {
            return NetworkQuality.GOOD;
        }
        return NetworkQuality.EXCELLENT;
    }
    
    public interface SpeedListener
    {
        void onLevelChanged(final NetworkQuality p0);
    }
    
    public static class SpeedMonitorHolder
    {
        public static final SpeedMonitor INSTANCE;
        
        static {
            INSTANCE = new SpeedMonitor();
        }
    }
}

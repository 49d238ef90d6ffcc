/*
 * Measures download throughput by polling the device's received-byte counters once a second and
 * passing each delta, with the elapsed uptime, to SpeedMonitor. start and stop are reference
 * counted: the first start begins the tick on the MessageScheduler looper, and the last stop
 * cancels it and resets. The previous counter reading lives in a static field where -1 means there
 * is no baseline, so the first sample after a reset only records a baseline.
 */
package com.ss.android.socialbase.downloader.network;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.ss.android.socialbase.downloader.dispatch.MessageScheduler;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import codec.StringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

public class TrafficMonitor {
    private static final String TAG = "";
    private static volatile TrafficMonitor instance = null;
    private final SpeedMonitor speedEstimator;
    private final AtomicInteger refCount;
    private static long lastRxBytes;
    private long lastSampleTime;
    private final TrafficHandler handler;
    public static volatile boolean wifiConnected;
    
    public static TrafficMonitor getInstance() {
        if (TrafficMonitor.instance == null) {
            synchronized (TrafficMonitor.class) {
                if (TrafficMonitor.instance == null) {
                    TrafficMonitor.instance = new TrafficMonitor();
                }
            }
        }
        return TrafficMonitor.instance;
    }
    
    private TrafficMonitor() {
        this.speedEstimator = SpeedMonitor.getInstance();
        this.refCount = new AtomicInteger();
        this.handler = new TrafficHandler(MessageScheduler.getLooper());
    }
    
    public void start() {
        try {
            DownloadLogger.d(TrafficMonitor.TAG, StringDecoder.decode("", "") + this.refCount);
            // Only the move from 0 to 1 schedules the tick, so nested start calls share one
            // polling loop.
            if (this.refCount.getAndIncrement() == 0) {
                this.handler.scheduleTick();
                this.lastSampleTime = SystemClock.uptimeMillis();
            }
        }
        catch (Throwable t) {}
    }
    
    public void sampleTraffic() {
        try {
            updateWifiFlag();
            // On Wi-Fi count everything that is not mobile traffic, otherwise only mobile traffic.
            final long rxBytes = TrafficMonitor.wifiConnected ? getNonMobileRxBytes() : TrafficStats.getMobileRxBytes();
            // Example: a previous reading of 1000000 and a current one of 1250000, 1000 ms later,
            // sends 250000 bytes, which is 2000 bits per millisecond. When the Wi-Fi flag flips,
            // the counter source changes. A negative delta that results is rejected by
            // SpeedMonitor's rate floor.
            final long n = rxBytes - TrafficMonitor.lastRxBytes;
            if (TrafficMonitor.lastRxBytes >= 0L) {
                synchronized (this) {
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    this.speedEstimator.addSample(n, uptimeMillis - this.lastSampleTime);
                    this.lastSampleTime = uptimeMillis;
                }
            }
            TrafficMonitor.lastRxBytes = rxBytes;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public void stop() {
        try {
            DownloadLogger.d(TrafficMonitor.TAG, StringDecoder.decode("", "") + this.refCount);
            if (this.refCount.decrementAndGet() == 0) {
                this.handler.cancelTick();
                this.reset();
            }
        }
        catch (Throwable t) {}
    }
    
    /**
     * Takes one last sample so that traffic since the previous tick is counted. It then sets the
     * -1 sentinel so that the next start does not measure across the idle gap.
     */
    public void reset() {
        this.sampleTraffic();
        TrafficMonitor.lastRxBytes = -1L;
    }
    
    public static long getNonMobileRxBytes() {
        return TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes();
    }
    
    public static void updateWifiFlag() {
        TrafficMonitor.wifiConnected = DownloadUtils.isWifiConnected(DownloadFacade.getAppContext());
    }
    
    static {
        lastRxBytes = -1L;
    }
    
    public class TrafficHandler extends Handler
    {
        public TrafficHandler(final Looper looper) {
            super(looper);
        }
        
        @Override
        public void handleMessage(final Message message) {
            // Each message with what 1 samples once and schedules the next one 1000 ms later. The
            // loop keeps running until cancelTick removes the pending message.
            if (message.what == 1) {
                TrafficMonitor.this.sampleTraffic();
                this.sendEmptyMessageDelayed(1, 1000L);
            }
        }
        
        public void cancelTick() {
            this.removeMessages(1);
        }
        
        public void scheduleTick() {
            this.sendEmptyMessage(1);
        }
    }
}

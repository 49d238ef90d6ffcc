/*
 * Decides, before a download continues, whether to free disk space and how long to wait for it.
 * checkAndWait runs only when a per-download config flag equals 1 and the cleanup time shared
 * through DownloadCacheManager is older than a configured window. It stamps that time, cleans,
 * optionally sleeps for a capped configured delay, reports before/after space and timings, and
 * returns whether external space now covers the total download size. setDownloadId must be called
 * first, since the config and info lookups use that id.
 */
package com.ss.android.downloadlib.addownload.cleanup;

import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.util.LogUtils;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.downloadlib.DownloadAdController;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.DiskSpaceCallback;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import strings.StringDecoder;

public class DownloadWaitListener implements DownloadCompleteHandler {


    /**
     * Id for config and download-info lookups; 0 until setDownloadId is called.
     */
    private int downloadId;

    /**
     * Reads a delay in ms from config; a non-positive value returns 0 without sleeping, and larger
     * values are capped, so 8000 sleeps and returns 5000. An interrupted sleep is printed and the
     * capped value is still returned.
     */
    private long sleepForConfiguredDelay(DownloadConfig downloadConfig) {
        long simulateWaitTimeMs = downloadConfig.optLong(StringDecoder.decode("", ""), 0L);
        if (simulateWaitTimeMs <= 0) {
            return 0;
        }
        if (simulateWaitTimeMs > 5000) {
            simulateWaitTimeMs = 5000;
        }

        LogUtils.c(StringDecoder.decode("", ""), StringDecoder.decode("", "") + simulateWaitTimeMs, null);

        try {
            Thread.sleep(simulateWaitTimeMs);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        LogUtils.c(StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);

        return simulateWaitTimeMs;
    }


    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public boolean checkAndWait(
            long curBytes,
            long totalBytes,
            DiskSpaceCallback callback
    ) {

        // curBytes plays no part below; only totalBytes is compared against free space.
        DownloadConfig config = DownloadConfig.obtain(this.downloadId);

        if (!isWaitRequired(config)) {
            return false;
        }

        long timestampBeforeClean = System.currentTimeMillis();

        // The time is stamped before cleaning, so isWaitRequired stays false for the expiry window
        // even if this cleanup frees nothing.
        DownloadCacheManager.getInstance().updateTimestamp();

        // 统计项 - 清理前可用空间
        long availableSpaceBeforeClean = PackageUtils.getExternalAvailableSpace(0);
        // 清理
        prepareCleanup();
        // 统计项 - 清理后可用空间
        long availableSpaceAfterClean = PackageUtils.getExternalAvailableSpace(0);
        // 统计项 - 空间清理的执行时间
        long cleanSpaceTime = System.currentTimeMillis() - timestampBeforeClean;

        // 统计项 - 模拟等待的时间
        long simulateWaitTime = 0;

        // 空间还不够，进入等待环节
        if (availableSpaceAfterClean < totalBytes) {
            // 模拟等待时间
            simulateWaitTime = sleepForConfiguredDelay(config);
            // 再次更新清理后可用空间
            if (simulateWaitTime > 0) {
                // Space is measured again only when a sleep actually happened.
                availableSpaceAfterClean = PackageUtils.getExternalAvailableSpace(0);
            }
        }

        LogUtils.c(StringDecoder.decode("", ""), StringDecoder.decode("", "") + totalBytes + StringDecoder.decode("", "")
                + availableSpaceAfterClean + StringDecoder.decode("", "") + (availableSpaceAfterClean - availableSpaceBeforeClean), null);


        reportDownloadStats(
                availableSpaceBeforeClean,
                availableSpaceAfterClean,
                totalBytes,
                cleanSpaceTime,
                simulateWaitTime
        );


        // 没有清理出足够的空间，则返回false
        if (availableSpaceAfterClean < totalBytes) {
            // On failure the callback is not told anything. For example, a 100 MB total with 80 MB
            // free after cleaning and waiting returns false here.
            return false;
        }

        if (callback != null) {
            callback.onSpaceEnough();
        }

        return true;
    }


    /**
     * Both conditions must hold: the flag is exactly 1, and at least the configured window has
     * passed since the last cleanup. The default window is 600000 ms, so a cleanup 4 minutes ago
     * returns false.
     */
    private boolean isWaitRequired(DownloadConfig config) {
        // 默认不模拟等待
        if (config.optInt(StringDecoder.decode("", ""), 0) != 1) {
            return false;
        }
        // 缓存有效期内，不用重复清理
        long cacheExpiredMills = config.optLong(StringDecoder.decode("", ""), 10 * 60 * 1000L);
        return System.currentTimeMillis() - DownloadCacheManager.getInstance().getTimestamp() >= cacheExpiredMills;
    }


    /**
     * The host's clean-space hook, if present, runs first, then stale temp files, then expired
     * finished packages.
     */
    private void prepareCleanup() {
        com.ss.android.download.api.config.CleanSpaceListener callback = DownloadSdk.getSettingsProvider();
        if (callback != null) {
            callback.onCleanSpace();
        }
        FileCleaner.cleanStaleTempFiles();
        FileCleaner.cleanExpiredFiles();
    }


    private void reportDownloadStats(
            long availableSpaceBeforeClean,
            long availableSpaceAfterClean,
            long totalBytes,
            long cleanSpaceTime,
            long simulateWaitTime
    ) {
        DownloadInfo downloadInfo = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(this.downloadId);
        // Without download info no stats are reported at all.
        if (downloadInfo == null) {
            return;
        }
        // Strict greater-than, so free space exactly equal to totalBytes is reported as
        // unsuccessful even though checkAndWait returns true for it.
        boolean cleanSuccess = availableSpaceAfterClean > totalBytes;
        try {
            DownloadAdController.getInstance().reportDownloadTiming(downloadInfo, availableSpaceBeforeClean, availableSpaceAfterClean, totalBytes, cleanSpaceTime, simulateWaitTime, cleanSuccess);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

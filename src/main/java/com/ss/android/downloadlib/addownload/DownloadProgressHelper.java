/*
 * When two per-download config flags are both 1, it reshapes reported progress so it runs ahead of
 * the real value. scaleProgress maps a percentage p to 10 * sqrt(p), scaleBytes converts bytes to
 * a percentage, scales it and converts back, and scaleShortInfo rewrites currentBytes in place.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import decoding.StringDecoder;

public class DownloadProgressHelper {

    /**
     * Only values strictly between 0 and 100 change; e.g. 1 becomes 10 and 25 becomes 50, while 0,
     * 100 and out-of-range values pass through unchanged.
     */
    public static int scaleProgress(int downloadId, int progress) {
        if (progress > 0 && progress < 100) {
            if (isProgressEnabled(downloadId)) {
                return (int) (10 * Math.sqrt(progress));
            }
        }
        return progress;
    }

    public static long scaleBytes(int downloadId, long currentBytes, long totalBytes) {
        if (!isProgressEnabled(downloadId)) {
            return currentBytes;
        }
        if (currentBytes <= 0) {
            return 0;
        }
        if (totalBytes <= 0) {
            return currentBytes;
        }
        // Example: 250 of 1000 bytes gives 25%, scaled to 50%, returned as 500 bytes; the integer
        // divisions truncate.
        return totalBytes * scaleProgress(downloadId, (int) (100 * currentBytes / totalBytes)) / 100;
    }

    public static DownloadShortInfo scaleShortInfo(DownloadShortInfo downloadShortInfo) {
        if (downloadShortInfo == null) {
            return downloadShortInfo;
        }
        // The id is narrowed to int before the config lookup.
        if (isProgressEnabled((int) downloadShortInfo.id)) {
            downloadShortInfo.currentBytes = scaleBytes((int) downloadShortInfo.id, downloadShortInfo.currentBytes, downloadShortInfo.totalBytes);
        }
        return downloadShortInfo;
    }

    /**
     * Both keys default to 0, so scaling is off unless both are explicitly set to 1.
     */
    private static boolean isProgressEnabled(int downloadId) {
        return DownloadConfig.of(downloadId).getInt(StringDecoder.decode("", ""), 0) == 1
                && DownloadConfig.of(downloadId).getInt(StringDecoder.decode("", ""), 0) == 1;
    }
}

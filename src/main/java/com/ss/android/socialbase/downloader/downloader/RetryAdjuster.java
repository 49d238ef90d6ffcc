/*
 * Returns a retry count from an int and the current NetworkQuality.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.network.NetworkQuality;

public interface RetryAdjuster {
    int adjustRetryCount(int i, NetworkQuality quality);
}

/*
 * Sets the retry count by network quality: any quality whose ordinal is at or below POOR gives 1,
 * MODERATE gives i minus 1 (3 becomes 2), and others keep i.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.RetryAdjuster;
import com.ss.android.socialbase.downloader.network.NetworkQuality;

public class DefaultRetryAdjuster implements RetryAdjuster {
    @Override
    public int adjustRetryCount(int i, NetworkQuality quality) {
        if (quality.ordinal() <= NetworkQuality.POOR.ordinal()) {
            return 1;
        }
        return quality == NetworkQuality.MODERATE ? i - 1 : i;
    }
}

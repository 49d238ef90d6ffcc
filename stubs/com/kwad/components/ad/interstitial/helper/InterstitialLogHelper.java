// Stand-in for the ad SDK's interstitial log helper.
package com.kwad.components.ad.interstitial.helper;

import com.kwad.sdk.core.log.AdLogger;

public final class InterstitialLogHelper {
    private static final String TAG = "InterstitialLog";

    public static void log(StringBuilder prefix, boolean value, String suffix) {
        AdLogger.d(TAG, prefix.append(value).append(suffix).toString());
    }
}

// Stand-in for the ad SDK's real-time reporter of events to the ad server: it writes them to the log.
package com.kwad.components.ad.interstitial.report.realtime;

import com.kwad.sdk.core.log.AdLogger;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RealtimeReporter {
    private static final String TAG = "RealtimeReporter";

    public static void prepare() {
    }

    public static void reportDownloadFailed(String msg, AdTemplate adTemplate) {
        AdLogger.d(TAG, "download failed: " + msg);
    }
}

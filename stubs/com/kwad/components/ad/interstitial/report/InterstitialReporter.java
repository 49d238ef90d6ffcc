// Stand-in for the ad SDK's interstitial reporter of events to the ad server: it writes them to the log.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.log.AdLogger;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class InterstitialReporter {
    private static final String TAG = "InterstitialReporter";
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();

    public static InterstitialReporter getInstance() {
        return INSTANCE;
    }

    public void reportDownloadStart(AdTemplate adTemplate) {
        AdLogger.d(TAG, "template download start");
    }

    public void reportDownloadFailed(AdTemplate adTemplate, String msg) {
        AdLogger.d(TAG, "template download failed: " + msg);
    }
}

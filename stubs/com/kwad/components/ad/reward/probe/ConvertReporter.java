// Stand-in for the ad SDK's conversion reporter to the ad server: it writes each report to the log.
package com.kwad.components.ad.reward.probe;

import com.kwad.sdk.core.adlog.params.AdLogParams;
import com.kwad.sdk.core.log.AdLogger;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class ConvertReporter {
    public static void report(boolean success, AdTemplate adTemplate, JSONObject resultJson, AdLogParams params) {
        AdLogger.d("ConvertReporter", "convert " + success + ", play duration " + (params != null ? params.playDuration : 0));
    }
}

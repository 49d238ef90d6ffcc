/*
 * Converts a DailyCounters model to and from JSON under the keys lastUpdateTime, showCount and
 * clickCount; the JsonModel argument must be a DailyCounters, or the cast throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.interstitial.counter.DailyCounters;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DailyCountersJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        if (json == null)
            return;
        DailyCounters counters = (DailyCounters) jsonModel;
        // A missing or non-numeric lastUpdateTime becomes -1, and the counts default to 0; toJson
        // writes all three fields unconditionally, so that -1 is written back as-is.
        counters.lastUpdateTime = json.optLong("lastUpdateTime", -1);
        counters.showCount = json.optInt("showCount");
        counters.clickCount = json.optInt("clickCount");
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        DailyCounters counters = (DailyCounters) jsonModel;
        JsonUtils.putValue(json, "lastUpdateTime", counters.lastUpdateTime);
        JsonUtils.putValue(json, "showCount", counters.showCount);
        JsonUtils.putValue(json, "clickCount", counters.clickCount);
        return json;
    }
}

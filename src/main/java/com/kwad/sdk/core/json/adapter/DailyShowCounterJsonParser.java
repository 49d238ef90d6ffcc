/*
 * Maps a DailyShowCounter's lastUpdateTime and showCount to and from JSON; parseJson returns early
 * on null input, while toJson creates a fresh object when given null and returns whichever object
 * it filled.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.interstitial.counter.DailyShowCounter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DailyShowCounterJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        if (json == null)
            return;
        DailyShowCounter counter = (DailyShowCounter) jsonModel;
        // A missing lastUpdateTime reads as -1 and a missing showCount as 0, and toJson writes
        // both fields unconditionally.
        counter.lastUpdateTime = json.optLong("lastUpdateTime", -1);
        counter.showCount = json.optInt("showCount");
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        DailyShowCounter counter = (DailyShowCounter) jsonModel;
        JsonUtils.putValue(json, "lastUpdateTime", counter.lastUpdateTime);
        JsonUtils.putValue(json, "showCount", counter.showCount);
        return json;
    }
}

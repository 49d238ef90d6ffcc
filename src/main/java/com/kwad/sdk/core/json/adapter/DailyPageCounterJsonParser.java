/*
 * Reads and writes a DailyPageCounter's lastUpdateTime and count as JSON; a null object leaves the
 * model untouched on read and is replaced by a new JSONObject on write.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.interstitial.pagecounter.DailyPageCounter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DailyPageCounterJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        if (json == null)
            return;
        DailyPageCounter counter = (DailyPageCounter) jsonModel;
        // An absent lastUpdateTime reads as -1 and an absent count as 0; both are always written
        // back, so -1 survives a round trip.
        counter.lastUpdateTime = json.optLong("lastUpdateTime", -1);
        counter.count = json.optInt("count");
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        DailyPageCounter counter = (DailyPageCounter) jsonModel;
        JsonUtils.putValue(json, "lastUpdateTime", counter.lastUpdateTime);
        JsonUtils.putValue(json, "count", counter.count);
        return json;
    }
}

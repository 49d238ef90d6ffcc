/*
 * Serializes the one boolean flag of ResultJsHandler.ResultData under the key enabled.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.bridge.ResultJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ResultDataJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        if (json == null)
            return;
        ((ResultJsHandler.ResultData) jsonModel).enabled = json.optBoolean("enabled");
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        // Only true is written; false is left out, and parseJson's optBoolean reads the absent key
        // back as false, so both values round-trip.
        if (((ResultJsHandler.ResultData) jsonModel).enabled)
            JsonUtils.putValue(json, "enabled", true);
        return json;
    }
}

/*
 * Reads and writes the single boolean end-card switch of the full-screen video info model; the two
 * interface methods cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * com.kwad.sdk.core.response.model.AdInfo$FullScreenVideoInfo
 */
public final class FullScreenVideoInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFullScreenVideoInfo((AdInfo.FullScreenVideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildFullScreenVideoInfoJson((AdInfo.FullScreenVideoInfo) jsonModel, jSONObject);
    }

    private static void parseFullScreenVideoInfo(AdInfo.FullScreenVideoInfo model, JSONObject json) {
        if (json == null) {
            return;
        }

        // optBoolean gives false for a missing key. It also accepts the strings "true" or "false"
        // in any letter case, so a string value "TRUE" parses as true.
        model.fullScreenEndCardSwitch = json.optBoolean(StringDecoder.decode("", ""));
    }

    private static JSONObject buildFullScreenVideoInfoJson(AdInfo.FullScreenVideoInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Only a true switch is written. false is the parse default, so leaving the key out still
        // round-trips to false.
        if (model.fullScreenEndCardSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.fullScreenEndCardSwitch);
        }
        return json;
    }
}

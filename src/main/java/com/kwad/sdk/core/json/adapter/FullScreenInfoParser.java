/*
 * Converts a full-screen info model whose only handled field is a nested interaction-info model.
 * Parsing builds a fresh AdInteractionInfo and lets it read its own sub-object. Serialization
 * hands that nested model to JsonUtils.putModel under the decoded key.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * com.kwad.sdk.core.response.model.AdMatrixInfo$FullScreenInfo
 */
public final class FullScreenInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFullScreenInfo((AdMatrixInfo.FullScreenInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildFullScreenInfoJson((AdMatrixInfo.FullScreenInfo) jsonModel, jSONObject);
    }

    private static void parseFullScreenInfo(AdMatrixInfo.FullScreenInfo model, JSONObject json) {
        if (json == null) {
            return;
        }

        // A new nested object replaces any existing one on each parse, even when the sub-object is
        // absent. optJSONObject returns null for a missing or non-object key, and how that null
        // argument is handled is up to AdInteractionInfo's parseJson.
        model.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        model.interactionInfo.parseJson(json.optJSONObject(StringDecoder.decode("", "")));
    }

    private static JSONObject buildFullScreenInfoJson(AdMatrixInfo.FullScreenInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // No null check happens here; a null interactionInfo is passed straight to putModel.
        JsonUtils.putModel(json, StringDecoder.decode("", ""), model.interactionInfo);
        return json;
    }
}

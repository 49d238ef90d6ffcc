/*
 * Converts AdStyleInfo.PlayEndInfo models to and from JSON. Two int fields are copied directly.
 * Two nested objects are handed to their own parseJson on read and to JsonUtils.putModel on write.
 * Reading always replaces both nested members with new instances, so any earlier nested state is
 * discarded.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class PlayEndInfoJsonParser implements JsonConverter {
    private static void fillFromJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playEndInfo.type = jSONObject.optInt(StringDecoder.decode("", ""));
        playEndInfo.showLandingPage3 = jSONObject.optInt(StringDecoder.decode("", ""));
        // A new AdWebCardInfo is created and attached even when the nested object is absent. In
        // that case optJSONObject yields null, and that null is passed to its parseJson, so after
        // parsing the field is never left null.
        AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo = adWebCardInfo;
        adWebCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("", "")));
        // Same pattern as the web card: the toolbar info is attached first, then filled from the
        // nested object, which may be null.
        AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo = endTopToolBarInfo;
        endTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("", "")));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdStyleInfo.PlayEndInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeToJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero ints are omitted, matching optInt's 0 default on read.
        if (playEndInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), playEndInfo.type);
        }
        if (playEndInfo.showLandingPage3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), playEndInfo.showLandingPage3);
        }
        // Nested models are written without any zero or null check here; how a null model is
        // handled is left to JsonUtils.putModel.
        JsonUtils.putModel(jSONObject, StringDecoder.decode("", ""), playEndInfo.adWebCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode("", ""), playEndInfo.endTopToolBarInfo);
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdStyleInfo.PlayEndInfo) jsonModel, jSONObject);
    }
}

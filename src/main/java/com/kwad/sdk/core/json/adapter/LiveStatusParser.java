/*
 * Converts the live-status params model, with two int fields for status and style, between object
 * and JSON form. Both public methods cast the generic model to that params type and delegate. Zero
 * values are left out when writing and come back as 0 when read.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * com.kwad.components.core.webview.jshandler.LiveStatusHandler$Params
 */
public final class LiveStatusParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseLiveStatus((com.kwad.components.core.webview.jshandler.LiveStatusHandler.Params) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildLiveStatusJson((com.kwad.components.core.webview.jshandler.LiveStatusHandler.Params) jsonModel, jSONObject);
    }

    /**
     * A null json returns early, keeping the current field values instead of resetting them.
     */
    private static void parseLiveStatus(com.kwad.components.core.webview.jshandler.LiveStatusHandler.Params model, JSONObject json) {
        if (json == null) {
            return;
        }

        // optInt coerces numbers and numeric strings, so 1.9 becomes 1 and "2" becomes 2, while a
        // missing key gives 0.
        model.showLiveStatus = json.optInt(StringDecoder.decode("", ""));
        model.showLiveStyle = json.optInt(StringDecoder.decode("", ""));
    }

    private static JSONObject buildLiveStatusJson(com.kwad.components.core.webview.jshandler.LiveStatusHandler.Params model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Each field is checked on its own, so status 0 with style 3 writes only the style key.
        if (model.showLiveStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.showLiveStatus);
        }
        if (model.showLiveStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.showLiveStyle);
        }
        return json;
    }
}

/*
 * Maps a single long creative id between the params model and JSON; parseJson and toJson cast the
 * model and hand off to static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * com.kwad.components.core.webview.jshandler.CreativeIdHandler$Params
 */
public final class CreativeIdParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCreativeId((com.kwad.components.core.webview.jshandler.CreativeIdHandler.Params) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildCreativeIdJson((com.kwad.components.core.webview.jshandler.CreativeIdHandler.Params) jsonModel, jSONObject);
    }

    private static void parseCreativeId(com.kwad.components.core.webview.jshandler.CreativeIdHandler.Params model, JSONObject json) {
        if (json == null) {
            return;
        }

        // When the key is missing or not numeric, optLong falls back to a default. That default is
        // itself parsed from a decoded string through the Long constructor on every call, so the
        // string must hold a valid long or NumberFormatException is thrown here.
        model.creativeId = json.optLong(StringDecoder.decode("", ""),
                new Long(StringDecoder.decode("", "")).longValue());
    }

    private static JSONObject buildCreativeIdJson(com.kwad.components.core.webview.jshandler.CreativeIdHandler.Params model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Unlike the int fields in the other adapters, the id is written without a zero check.
        JsonUtils.putValue(json, StringDecoder.decode("", ""), model.creativeId);
        return json;
    }
}

/*
 * Converts the load-type params model, a single int, between object and JSON; parseJson and toJson
 * cast the model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * com.kwad.components.core.webview.jshandler.LoadTypeHandler$Params
 */
public final class LoadTypeParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseLoadType((com.kwad.components.core.webview.jshandler.LoadTypeHandler.Params) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildLoadTypeJson((com.kwad.components.core.webview.jshandler.LoadTypeHandler.Params) jsonModel, jSONObject);
    }

    private static void parseLoadType(com.kwad.components.core.webview.jshandler.LoadTypeHandler.Params model, JSONObject json) {
        if (json == null) {
            return;
        }

        // Missing or non-numeric values give 0; a null json leaves loadType as it was.
        model.loadType = json.optInt(StringDecoder.decode("", ""));
    }

    /**
     * Returns the passed object after adding to it, or a new one when null is passed.
     */
    private static JSONObject buildLoadTypeJson(com.kwad.components.core.webview.jshandler.LoadTypeHandler.Params model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // 0 is skipped because parsing an absent key yields 0 anyway; loadType 0 adds no key.
        if (model.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.loadType);
        }
        return json;
    }
}

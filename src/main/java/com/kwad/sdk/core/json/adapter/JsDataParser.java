/*
 * Moves the params model's one string field, data, between object and JSON form; parseJson and
 * toJson only cast the model and call the static helpers below.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * com.kwad.components.core.webview.jshandler.JsDataHandler$Params
 */
public final class JsDataParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJsData((com.kwad.components.core.webview.jshandler.JsDataHandler.Params) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJsDataJson((com.kwad.components.core.webview.jshandler.JsDataHandler.Params) jsonModel, jSONObject);
    }

    /**
     * A null json returns at once and keeps the model's current data.
     */
    private static void parseJsData(com.kwad.components.core.webview.jshandler.JsDataHandler.Params model, JSONObject json) {
        if (json == null) {
            return;
        }

        model.data = json.optString(StringDecoder.decode("", ""));
        // optString returns a JSON null as the text "null". This maps it to "", so parsing never
        // leaves that text in the field.
        if (JSONObject.NULL.toString().equals(model.data)) {
            model.data = "";
        }
    }

    private static JSONObject buildJsDataJson(com.kwad.components.core.webview.jshandler.JsDataHandler.Params model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Null and "" are both skipped, so the key appears only for real text. Because a missing
        // key parses as "", a null data reads back as "".
        if (model.data != null && !model.data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.data);
        }
        return json;
    }
}

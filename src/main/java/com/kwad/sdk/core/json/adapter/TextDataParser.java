/*
 * Converts the text data model's one string field, text, between object and JSON; the two
 * interface methods cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * com.kwad.components.core.webview.jshandler.TextDataHandler$TextData
 */
public final class TextDataParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTextData((com.kwad.components.core.webview.jshandler.TextDataHandler.TextData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildTextDataJson((com.kwad.components.core.webview.jshandler.TextDataHandler.TextData) jsonModel, jSONObject);
    }

    /**
     * A null json leaves the model unchanged.
     */
    private static void parseTextData(com.kwad.components.core.webview.jshandler.TextDataHandler.TextData model, JSONObject json) {
        if (json == null) {
            return;
        }

        model.text = json.optString(StringDecoder.decode("", ""));
        // Maps both a JSON null, which optString returns as "null", and a literal "null" string to
        // "". Since optString itself never returns null, text is never null after parsing.
        if (JSONObject.NULL.toString().equals(model.text)) {
            model.text = "";
        }
    }

    private static JSONObject buildTextDataJson(com.kwad.components.core.webview.jshandler.TextDataHandler.TextData model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Null and empty text are omitted, so for a new object an empty model produces {}, which
        // parses back to "".
        if (model.text != null && !model.text.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.text);
        }
        return json;
    }
}

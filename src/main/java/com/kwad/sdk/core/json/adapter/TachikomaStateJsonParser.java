/*
 * Converts a state model with one integer code and two flags to and from JSON. parseJson and
 * toJson cast the generic model before delegating to the private helpers. Only non-default values
 * are written, and parsing restores missing keys to 0 and false.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.components.core.webview.tachikoma.model.TachikomaState) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.components.core.webview.tachikoma.model.TachikomaState) jsonModel, json);
    }

    private static void parseFields(com.kwad.components.core.webview.tachikoma.model.TachikomaState tachikomaState, JSONObject json) {
        // A null source is a no-op, and the model keeps its previous values.
        if (json == null) {
            return;
        }
        tachikomaState.stateCode = json.optInt(h4.a_2.a("", ""));
        // Absent flags read as false, which matches the writer: it emits a flag only when the flag
        // is true.
        tachikomaState.isReady = json.optBoolean(h4.a_2.a("", ""));
        tachikomaState.isBlocked = json.optBoolean(h4.a_2.a("", ""));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.tachikoma.model.TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (tachikomaState.stateCode != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), tachikomaState.stateCode);
        }
        // A false flag is never written, so the output cannot tell false apart from absent.
        if (tachikomaState.isReady) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), tachikomaState.isReady);
        }
        if (tachikomaState.isBlocked) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), tachikomaState.isBlocked);
        }
        return json;
    }
}

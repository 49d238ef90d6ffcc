/*
 * Converts TkPageState, a model with a single boolean flag, to and from JSON. Reading uses
 * optBoolean, so a missing key or a non-boolean value reads as false; org.json also accepts the
 * strings true and false. Writing emits the key only when the flag is true.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TkPageState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class TkPageStateJsonParser implements JsonConverter {
    private static void fillFromJson(TkPageState tkPageState, JSONObject jSONObject) {
        // With a null object the flag keeps its previous value instead of being forced to false.
        if (jSONObject == null) {
            return;
        }
        tkPageState.enabled = jSONObject.optBoolean(StringDecoder.decode("", ""));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((TkPageState) jsonModel, jSONObject);
    }

    private static JSONObject writeToJson(TkPageState tkPageState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // false is never written, so after a round trip a false flag and an absent key look the
        // same, which matches optBoolean's false default.
        if (tkPageState.enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), tkPageState.enabled);
        }
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((TkPageState) jsonModel, jSONObject);
    }
}

/*
 * Converts TkStateHandler.TkStateInfo, which carries one int state, to and from JSON. A missing or
 * non-numeric state reads as 0 through optInt, and a 0 state is omitted on write, so 0 acts as the
 * unset value.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.handler.TkStateHandler.TkStateInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class TkStateJsonParser implements JsonConverter {
    private static void fillFromJson(TkStateInfo tkStateInfo, JSONObject jSONObject) {
        // If the object is null, state keeps its previous value instead of being reset to 0.
        if (jSONObject == null) {
            return;
        }
        tkStateInfo.state = jSONObject.optInt(StringDecoder.decode("", ""));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((TkStateInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeToJson(TkStateInfo tkStateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, state 3 adds one key holding 3, while state 0 leaves the object unchanged,
        // or empty if none was passed in.
        if (tkStateInfo.state != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), tkStateInfo.state);
        }
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((TkStateInfo) jsonModel, jSONObject);
    }
}

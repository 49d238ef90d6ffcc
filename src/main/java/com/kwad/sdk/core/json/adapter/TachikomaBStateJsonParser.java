/*
 * Converts the int value of a TachikomaBState to and from a JSONObject, using one key from
 * StringDecoder.decode for both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.data.TachikomaBState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;
import stringkeys.StringDecoder;

public final class TachikomaBStateJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFields((TachikomaBState)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((TachikomaBState)jsonModel, jsonObject);
    }

    private static void fillFields(TachikomaBState tachikomaBState, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the entry is missing or not numeric, the same value buildJson treats
        // as not set.
        tachikomaBState.value = jsonObject.optInt(StringDecoder.decode("", ""));
    }

    private static JSONObject buildJson(TachikomaBState tachikomaBState, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A value of 0 is left out, so the target object gains no entry; negative values are still
        // written.
        if (tachikomaBState.value != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), tachikomaBState.value);
        }
        return jsonObject;
    }
}

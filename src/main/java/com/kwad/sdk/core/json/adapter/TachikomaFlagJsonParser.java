/*
 * Reads and writes the boolean enabled of a TachikomaFlag through a JSONObject under a key from
 * StringDecoder.decode.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.data.TachikomaFlag;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;
import stringkeys.StringDecoder;

public final class TachikomaFlagJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFields((TachikomaFlag)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((TachikomaFlag)jsonModel, jsonObject);
    }

    private static void fillFields(TachikomaFlag tachikomaFlag, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean returns false when the key is missing or its value is neither a boolean nor a
        // "true"/"false" string.
        tachikomaFlag.enabled = jsonObject.optBoolean(StringDecoder.decode("", ""));
    }

    private static JSONObject buildJson(TachikomaFlag tachikomaFlag, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written; false is carried by the absent key, which parsing turns back into
        // false.
        if (tachikomaFlag.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), tachikomaFlag.enabled);
        }
        return jsonObject;
    }
}

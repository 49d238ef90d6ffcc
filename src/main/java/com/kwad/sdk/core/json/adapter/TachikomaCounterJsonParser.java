/*
 * Converts a TachikomaCounter's int count to and from a JSONObject; unlike the neighbouring
 * adapters it reads with a decoded default and always writes the count, zero included.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.data.TachikomaCounter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;
import stringkeys.StringDecoder;

public final class TachikomaCounterJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFields((TachikomaCounter)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((TachikomaCounter)jsonModel, jsonObject);
    }

    private static void fillFields(TachikomaCounter tachikomaCounter, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback is parsed from a decoded string on every call, before optInt runs, even
        // when the key is present; new Integer throws NumberFormatException if that text isn't a
        // decimal integer.
        tachikomaCounter.count = jsonObject.optInt(StringDecoder.decode("", ""), new Integer(StringDecoder.decode("", "")).intValue());
    }

    private static JSONObject buildJson(TachikomaCounter tachikomaCounter, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Written without a zero check, so parsing the result back gives count itself rather than
        // the fallback default.
        JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), tachikomaCounter.count);
        return jsonObject;
    }
}

/*
 * Reads and writes the single int field value of an IntValueHandler.IntValue through a JSONObject,
 * using the JsonConverter methods that cast the model and delegate.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.IntValueHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class IntValueJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((IntValueHandler.IntValue) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((IntValueHandler.IntValue) jsonModel, jsonObject);
    }

    private static void readFromJson(IntValueHandler.IntValue intValue, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key, which is the same value writeToJson
        // omits, so a zero round-trips as an absent key.
        intValue.value = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject writeToJson(IntValueHandler.IntValue intValue, JSONObject jsonObject) {
        // When a target object is given it is filled in place and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (intValue.value != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), intValue.value);
        }
        return jsonObject;
    }
}

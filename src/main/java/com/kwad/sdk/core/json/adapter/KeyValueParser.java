/*
 * Converts a key/value pair model (a string key with an int value) to and from JSON; it is the
 * adapter AdHolderRegistrar registers for KeyValue.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * com.kwad.sdk.inspect.values.model.KeyValue
 */
public final class KeyValueParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseKeyValue((com.kwad.sdk.inspect.values.model.KeyValue) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildKeyValueJson((com.kwad.sdk.inspect.values.model.KeyValue) jsonModel, jSONObject);
    }

    private static void parseKeyValue(com.kwad.sdk.inspect.values.model.KeyValue model, JSONObject json) {
        if (json == null) {
            return;
        }

        model.key = json.optString(StringDecoder.decode("", ""));
        // Turns into "" both the "null" text that optString yields for a JSON null and a literal
        // "null" string.
        if (JSONObject.NULL.toString().equals(model.key)) {
            model.key = "";
        }
        // An absent or unreadable value becomes 0, the same default the build side omits.
        model.value = json.optInt(StringDecoder.decode("", ""));
    }

    private static JSONObject buildKeyValueJson(com.kwad.sdk.inspect.values.model.KeyValue model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A pair with an empty key and value 0 adds nothing to the object, and parsing that back
        // gives key "" and value 0.
        if (model.key != null && !model.key.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.key);
        }
        if (model.value != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.value);
        }
        return json;
    }
}

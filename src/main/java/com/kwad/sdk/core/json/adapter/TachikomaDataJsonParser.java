/*
 * Moves the single string field data of a tachikoma DataHolder into and out of a JSONObject.
 * parseJson and toJson cast the model and call readFromJson or writeToJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.DataHolder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaDataJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((DataHolder) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((DataHolder) jsonModel, jsonObject);
    }

    private static void readFromJson(DataHolder dataHolder, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        dataHolder.data = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // A value equal to the text of JSONObject.NULL becomes "", so an explicit JSON null, a
        // missing key and an empty string all leave data empty.
        if (JSONObject.NULL.toString().equals(dataHolder.data)) {
            dataHolder.data = "";
        }
    }

    private static JSONObject writeToJson(DataHolder dataHolder, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty data adds no key, and the object returned is the caller's own when one
        // was passed in.
        if (dataHolder.data != null && !dataHolder.data.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), dataHolder.data);
        }
        return jsonObject;
    }
}

/*
 * Reads and writes a script message's type and subtype integers, casting the generic model to
 * JsTypeInfo and delegating to static helpers. Missing keys read as 0, and 0 is never written, so
 * a type of 0 and an absent type cannot be told apart.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsTypeHandler.JsTypeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsTypeJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((JsTypeInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonFields((JsTypeInfo) model, jsonObject);
    }

    private static void parseFields(JsTypeInfo jsTypeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt also converts a numeric string, so "3" and 3 both give 3.
        jsTypeInfo.type = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        jsTypeInfo.subType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject toJsonFields(JsTypeInfo jsTypeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Writes into the given object or a new one and skips zero values.
        if (jsTypeInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), jsTypeInfo.type);
        }
        if (jsTypeInfo.subType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), jsTypeInfo.subType);
        }
        return jsonObject;
    }
}

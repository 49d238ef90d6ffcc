/*
 * Converts a JS handler result model to and from JSON through four flat fields: two int codes, a
 * long timestamp and a boolean. parseJson and toJson only cast the model and pass it to the
 * private static helpers, so a model of any other type fails with ClassCastException. toJson
 * leaves out each field that holds its default (0 or false). optInt, optLong and optBoolean give
 * back those same defaults for a missing key, so a round trip restores the model.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsResultHandler.JsHandlerResultInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerResultJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((JsHandlerResultInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((JsHandlerResultInfo) jsonModel, jSONObject);
    }

    private static void parseFields(JsHandlerResultInfo jsHandlerResultInfo, JSONObject jSONObject) {
        // A null source leaves the model untouched. Otherwise every field below is overwritten,
        // and a missing key resets the field to 0 or false instead of keeping its old value.
        if (jSONObject == null) {
            return;
        }
        jsHandlerResultInfo.errorCode = jSONObject.optInt(StringKeys.StringDecoder.decode(
                "",
                ""));
        jsHandlerResultInfo.actionCode = jSONObject.optInt(StringKeys.StringDecoder.decode(
                "",
                ""));
        // The timestamp is read with optLong rather than optInt, so values past the int range
        // survive. For example, 3000000000 is larger than Integer.MAX_VALUE (2147483647).
        jsHandlerResultInfo.timestamp = jSONObject.optLong(StringKeys.StringDecoder.decode(
                "",
                ""));
        jsHandlerResultInfo.success = jSONObject.optBoolean(StringKeys.StringDecoder.decode(
                "",
                ""));
    }

    private static JSONObject toJsonFields(JsHandlerResultInfo jsHandlerResultInfo, JSONObject jSONObject) {
        // When the caller supplies its own object, keys are added to that same instance and it is
        // returned. If that object already holds a key whose field is at its default, the key
        // keeps its old value, because that field is skipped.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsHandlerResultInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    jsHandlerResultInfo.errorCode);
        }
        if (jsHandlerResultInfo.actionCode != 0) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    jsHandlerResultInfo.actionCode);
        }
        if (jsHandlerResultInfo.timestamp != 0) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    jsHandlerResultInfo.timestamp);
        }
        // Only true is written, since false is what optBoolean yields for the absent key.
        if (jsHandlerResultInfo.success) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    jsHandlerResultInfo.success);
        }
        return jSONObject;
    }
}

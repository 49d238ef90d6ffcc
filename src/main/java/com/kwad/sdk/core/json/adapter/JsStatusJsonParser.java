/*
 * Maps the single int status of a JsStatus to and from a JSONObject under a key from
 * StringDecoder.decode; toJson leaves the key out when status is 0, which parseJson reads back as
 * 0 for a missing key.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.StatusHandler.JsStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;
import stringkeys.StringDecoder;

public final class JsStatusJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFields((JsStatus)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((JsStatus)jsonModel, jsonObject);
    }

    private static void fillFields(JsStatus jsStatus, JSONObject jsonObject) {
        // A null source returns without touching status.
        if (jsonObject == null) {
            return;
        }
        jsStatus.status = jsonObject.optInt(StringDecoder.decode("", ""));
    }

    private static JSONObject buildJson(JsStatus jsStatus, JSONObject jsonObject) {
        // When the caller supplies an object, the entry is added to it and that same instance is
        // returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (jsStatus.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), jsStatus.status);
        }
        return jsonObject;
    }
}

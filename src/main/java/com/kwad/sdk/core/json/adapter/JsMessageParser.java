package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsMessageHandler.JsMessage;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsMessageParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJsMessage((JsMessage) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsMessageJson((JsMessage) model, jsonObject);
    }

    private static void parseJsMessage(JsMessage jsMessage, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsMessage.message = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // On Android, optString renders an explicit JSON null as the text null; comparing with
        // JSONObject.NULL.toString() turns that into an empty string, which is also what optString
        // gives for a missing key.
        if (JSONObject.NULL.toString().equals(jsMessage.message)) {
            jsMessage.message = "";
        }
    }

    private static JSONObject toJsMessageJson(JsMessage jsMessage, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty messages are skipped, so parsing the output yields the same empty string.
        if (!(jsMessage.message == null || jsMessage.message.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), jsMessage.message);
        }
        return jsonObject;
    }
}

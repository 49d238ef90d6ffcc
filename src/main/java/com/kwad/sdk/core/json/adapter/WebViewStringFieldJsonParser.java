/*
 * Converts the string field value of DownloadProgressHandler.RequestData to and from a JSONObject.
 * parseJson and toJson cast the model to that type and call readFromJson or writeToJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewStringFieldJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Passing a ProgressData or any other model here throws ClassCastException, even though
        // ProgressData is also nested in DownloadProgressHandler.
        readFromJson((DownloadProgressHandler.RequestData) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((DownloadProgressHandler.RequestData) jsonModel, jsonObject);
    }

    private static void readFromJson(DownloadProgressHandler.RequestData requestData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        requestData.value = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // The text of JSONObject.NULL is turned into "", so a JSON null and an absent key both
        // give an empty value.
        if (JSONObject.NULL.toString().equals(requestData.value)) {
            requestData.value = "";
        }
    }

    private static JSONObject writeToJson(DownloadProgressHandler.RequestData requestData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and "" are not written, so a model with no value yields an empty new object, or the
        // caller's object unchanged.
        if (requestData.value != null && !requestData.value.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), requestData.value);
        }
        return jsonObject;
    }
}

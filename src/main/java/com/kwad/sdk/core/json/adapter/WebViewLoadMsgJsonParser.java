/*
 * Maps a WebViewLoadMsg to and from an org.json JSONObject through the JsonConverter interface.
 * The public methods cast the JsonModel and delegate to readFromJson and writeToJson, which use
 * the same decoded key for each field: url, state, interval, failReason and costTime. Text that is
 * missing or null is read as an empty string and skipped on write. A state of 0 is skipped in the
 * same way, so a default model serialises to an object with none of these keys.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewLoadMsgJsonParser implements JsonConverter {
    /**
     * The cast throws ClassCastException for any model that is not a WebViewLoadMsg.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((WebViewLoadMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((WebViewLoadMsg) jsonModel, jsonObject);
    }

    private static void readFromJson(WebViewLoadMsg webViewLoadMsg, JSONObject jsonObject) {
        // A null source is ignored, and the model keeps its previous values.
        if (jsonObject != null) {
            webViewLoadMsg.url = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
            // optString returns "null" for a JSON null value; that text is replaced with an empty
            // string so writeToJson leaves the field out.
            if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
                webViewLoadMsg.url = "";
            }
            // optInt returns 0 for a missing or non-numeric key, which is the same value
            // writeToJson treats as absent.
            webViewLoadMsg.state = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
            webViewLoadMsg.interval = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
            if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
                webViewLoadMsg.interval = "";
            }
            webViewLoadMsg.failReason = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
            if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
                webViewLoadMsg.failReason = "";
            }
            webViewLoadMsg.costTime = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
            if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
                webViewLoadMsg.costTime = "";
            }
        }
    }

    private static JSONObject writeToJson(WebViewLoadMsg webViewLoadMsg, JSONObject jsonObject) {
        // Keys are added to the caller's object when one is given; a new object is created only
        // when it is null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (!(webViewLoadMsg.url == null || webViewLoadMsg.url.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewLoadMsg.url);
        }
        // A state of 0 is left out, while a state of 2, for example, is written as a number.
        if (webViewLoadMsg.state != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewLoadMsg.state);
        }
        if (!(webViewLoadMsg.interval == null || webViewLoadMsg.interval.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewLoadMsg.interval);
        }
        if (!(webViewLoadMsg.failReason == null || webViewLoadMsg.failReason.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewLoadMsg.failReason);
        }
        if (!(webViewLoadMsg.costTime == null || webViewLoadMsg.costTime.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewLoadMsg.costTime);
        }
        return jsonObject;
    }
}

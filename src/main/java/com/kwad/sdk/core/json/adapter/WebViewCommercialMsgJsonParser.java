/*
 * Converts a WebViewCommercialMsg to and from an org.json JSONObject as its JsonConverter.
 * parseJson and toJson only cast the generic JsonModel and hand off to the private static
 * readFromJson and writeToJson. Those two map eight fields to keys produced by
 * StringKeys.StringDecoder. Reading turns missing or null text into empty strings, and writing
 * leaves out empty text and a zero rate, so such values produce no keys in the output.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewCommercialMsgJsonParser implements JsonConverter {
    /**
     * Casts to WebViewCommercialMsg, so passing any other JsonModel subtype throws
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((WebViewCommercialMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((WebViewCommercialMsg) jsonModel, jsonObject);
    }

    private static void readFromJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject jsonObject) {
        // A null source leaves every field of the model as it was rather than clearing it.
        if (jsonObject != null) {
            webViewCommercialMsg.category = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
            // optString returns the text "null" for a JSON null value, so that text, whether sent
            // as a JSON null or as a literal string, is stored as an empty string.
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
                webViewCommercialMsg.category = "";
            }
            webViewCommercialMsg.tag = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
                webViewCommercialMsg.tag = "";
            }
            webViewCommercialMsg.primaryKey = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
                webViewCommercialMsg.primaryKey = "";
            }
            // optJSONObject gives null when the key is missing or holds something other than an
            // object, so msg and extraParam may be null after parsing.
            webViewCommercialMsg.msg = jsonObject.optJSONObject(StringKeys.StringDecoder.decode("", ""));
            webViewCommercialMsg.extraParam = jsonObject.optJSONObject(StringKeys.StringDecoder.decode("", ""));
            webViewCommercialMsg.eventId = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
                webViewCommercialMsg.eventId = "";
            }
            // optDouble yields NaN when the key is missing or its value is not numeric.
            webViewCommercialMsg.rate = jsonObject.optDouble(StringKeys.StringDecoder.decode("", ""));
            webViewCommercialMsg.suffixRatio = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
                webViewCommercialMsg.suffixRatio = "";
            }
        }
    }

    private static JSONObject writeToJson(WebViewCommercialMsg webViewCommercialMsg, JSONObject jsonObject) {
        // With no target a new object is created; otherwise keys are added to the caller's object,
        // which is also the one returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null or empty text is left out, so a category that was read as "" from a missing key is
        // not written back.
        if (!(webViewCommercialMsg.category == null || webViewCommercialMsg.category.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewCommercialMsg.category);
        }
        if (!(webViewCommercialMsg.tag == null || webViewCommercialMsg.tag.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewCommercialMsg.tag);
        }
        if (!(webViewCommercialMsg.primaryKey == null || webViewCommercialMsg.primaryKey.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewCommercialMsg.primaryKey);
        }
        // msg and extraParam are passed to putValue without any check, including when they are
        // null.
        JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewCommercialMsg.msg);
        JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewCommercialMsg.extraParam);
        if (!(webViewCommercialMsg.eventId == null || webViewCommercialMsg.eventId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewCommercialMsg.eventId);
        }
        // Only a rate of exactly 0.0 is left out; for example 0.25 is written.
        if (webViewCommercialMsg.rate != 0.0d) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewCommercialMsg.rate);
        }
        if (!(webViewCommercialMsg.suffixRatio == null || webViewCommercialMsg.suffixRatio.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), webViewCommercialMsg.suffixRatio);
        }
        return jsonObject;
    }
}

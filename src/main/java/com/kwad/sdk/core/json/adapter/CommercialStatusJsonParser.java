/*
 * Converts a CommercialStatus to and from a JSONObject: parseJson copies three int entries
 * (status, retryCount, duration) and four string entries into the model, and toJson writes them
 * back, each under a key produced by StringDecoder.decode. Reading falls back to 0 or an empty
 * string for absent entries, and writing skips those same defaults, so a parsed-then-written model
 * yields only the keys that carried non-default values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.model.CommercialStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;
import stringkeys.StringDecoder;

public final class CommercialStatusJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException when the model is not a CommercialStatus; the same
        // holds for toJson.
        fillFields((CommercialStatus)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((CommercialStatus)jsonModel, jsonObject);
    }

    private static void fillFields(CommercialStatus commercialStatus, JSONObject jsonObject) {
        // A null source leaves every field of the model as it was rather than resetting it to
        // defaults.
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value can't be read as a number.
        commercialStatus.status = jsonObject.optInt(StringDecoder.decode("", ""));
        commercialStatus.url = jsonObject.optString(StringDecoder.decode("", ""));
        // optString turns a JSON null into the text "null"; this maps it, and any literal "null"
        // string, back to "", matching the empty-string default that buildJson omits.
        if (JSONObject.NULL.toString().equals(commercialStatus.url)) {
            commercialStatus.url = "";
        }
        commercialStatus.subUrl = jsonObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(commercialStatus.subUrl)) {
            commercialStatus.subUrl = "";
        }
        commercialStatus.landingUrl = jsonObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(commercialStatus.landingUrl)) {
            commercialStatus.landingUrl = "";
        }
        commercialStatus.deepLink = jsonObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(commercialStatus.deepLink)) {
            commercialStatus.deepLink = "";
        }
        // retryCount and duration follow the same rule as status: a missing entry becomes 0.
        commercialStatus.retryCount = jsonObject.optInt(StringDecoder.decode("", ""));
        commercialStatus.duration = jsonObject.optInt(StringDecoder.decode("", ""));
    }

    private static JSONObject buildJson(CommercialStatus commercialStatus, JSONObject jsonObject) {
        // With a null target a fresh object is returned; otherwise entries are added to the
        // caller's object and that same instance is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero, null and empty values are not written, so a reader sees the key missing and gets
        // the same default back.
        if (commercialStatus.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), commercialStatus.status);
        }
        if (commercialStatus.url != null && !commercialStatus.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), commercialStatus.url);
        }
        if (commercialStatus.subUrl != null && !commercialStatus.subUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), commercialStatus.subUrl);
        }
        if (commercialStatus.landingUrl != null && !commercialStatus.landingUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), commercialStatus.landingUrl);
        }
        if (commercialStatus.deepLink != null && !commercialStatus.deepLink.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), commercialStatus.deepLink);
        }
        if (commercialStatus.retryCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), commercialStatus.retryCount);
        }
        if (commercialStatus.duration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), commercialStatus.duration);
        }
        return jsonObject;
    }
}

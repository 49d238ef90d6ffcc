/*
 * Converts a network request record (URL, host, HTTP code, error message and duration) to and from
 * JSON. The casting entry points delegate to static helpers. Strings are written only when
 * non-null and non-empty, and ints only when non-zero. On the read side, optString yields "" and
 * optInt yields 0 for a missing key, so omitted fields return as those defaults. A JSON null
 * string value is also normalised to "".
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkRequestInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NetworkRequestInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((NetworkRequestInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((NetworkRequestInfo) jsonModel, jSONObject);
    }

    private static void parseFields(NetworkRequestInfo networkRequestInfo, JSONObject jSONObject) {
        // A null source leaves every field as it was. Otherwise all five fields are replaced.
        if (jSONObject == null) {
            return;
        }
        networkRequestInfo.url = jSONObject.optString(StringKeys.StringDecoder.decode("",
                ""));
        // optString returns the text "null" when the stored value is JSONObject.NULL. This check
        // turns it into "". A genuine string value of "null" is also turned into "" by the same
        // check.
        if (JSONObject.NULL.toString().equals(networkRequestInfo.url)) {
            networkRequestInfo.url = "";
        }
        networkRequestInfo.host = jSONObject.optString(StringKeys.StringDecoder.decode("",
                ""));
        if (JSONObject.NULL.toString().equals(networkRequestInfo.host)) {
            networkRequestInfo.host = "";
        }
        // The HTTP code is read with optInt, so a missing key gives 0, the same value toJson
        // treats as absent.
        networkRequestInfo.httpCode = jSONObject.optInt(StringKeys.StringDecoder.decode("",
                ""));
        networkRequestInfo.errorMessage = jSONObject.optString(StringKeys.StringDecoder.decode("",
                ""));
        if (JSONObject.NULL.toString().equals(networkRequestInfo.errorMessage)) {
            networkRequestInfo.errorMessage = "";
        }
        networkRequestInfo.duration = jSONObject.optInt(StringKeys.StringDecoder.decode("",
                ""));
    }

    private static JSONObject toJsonFields(NetworkRequestInfo networkRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty URL is skipped, and parsing the result yields "" for it. So a null URL
        // comes back as "", not null.
        if (networkRequestInfo.url != null && !networkRequestInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringKeys.StringDecoder.decode("",
                    ""), networkRequestInfo.url);
        }
        if (networkRequestInfo.host != null && !networkRequestInfo.host.equals("")) {
            JsonUtils.putValue(jSONObject, StringKeys.StringDecoder.decode("",
                    ""), networkRequestInfo.host);
        }
        // An httpCode of 0 is omitted. Any other value, including negative codes, is written.
        if (networkRequestInfo.httpCode != 0) {
            JsonUtils.putValue(jSONObject, StringKeys.StringDecoder.decode(
                    "",
                    ""), networkRequestInfo.httpCode);
        }
        if (networkRequestInfo.errorMessage != null && !networkRequestInfo.errorMessage.equals("")) {
            JsonUtils.putValue(jSONObject, StringKeys.StringDecoder.decode("",
                    ""), networkRequestInfo.errorMessage);
        }
        // Duration follows the same rule: 0 is dropped, and any other int is kept.
        if (networkRequestInfo.duration != 0) {
            JsonUtils.putValue(jSONObject, StringKeys.StringDecoder.decode(
                    "",
                    ""), networkRequestInfo.duration);
        }
        return jSONObject;
    }
}

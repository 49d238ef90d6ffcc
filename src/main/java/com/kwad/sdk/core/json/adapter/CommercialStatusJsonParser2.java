/*
 * Maps a CommercialStatus between its fields and a JSONObject: two int codes and three URL
 * strings. parseJson and toJson cast the JsonModel and delegate to private static helpers. These
 * read with org.json opt* defaults and write only non-zero numbers and non-empty strings, so an
 * omitted field reads back as 0 or "".
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.status.CommercialStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;

public final class CommercialStatusJsonParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel info, JSONObject jsonObject) {
        fromJson((CommercialStatus) info, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel info, JSONObject jsonObject) {
        return toJson((CommercialStatus) info, jsonObject);
    }

    /**
     * Replaces all five fields of info. A missing key resets a field (status to 0, url to "")
     * instead of keeping its earlier value. A null jsonObject changes nothing.
     */
    private static void fromJson(CommercialStatus info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        info.status = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.errorCode = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.url = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // optString hands back a JSON null as the text "null"; it is stored as "" instead, so the
        // URL fields never hold that literal.
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.cacheUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.cacheUrl)) {
            info.cacheUrl = "";
        }
        info.fallbackUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.fallbackUrl)) {
            info.fallbackUrl = "";
        }
    }

    /**
     * Returns jsonObject, or a fresh one when null was passed. A status or errorCode of 0 is not
     * written, so a reader cannot tell 0 from an absent key.
     */
    private static JSONObject toJson(CommercialStatus info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (info.status != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.status);
        }
        if (info.errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.errorCode);
        }
        if (info.url != null && !info.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.url);
        }
        if (info.cacheUrl != null && !info.cacheUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.cacheUrl);
        }
        if (info.fallbackUrl != null && !info.fallbackUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.fallbackUrl);
        }
        return jsonObject;
    }
}

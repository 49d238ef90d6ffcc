/*
 * Converts PageInfo's four string fields to and from a JSONObject for the JsonConverter interface.
 * parseJson and toJson cast their argument and delegate to private static helpers. Every field
 * follows one rule: it is read with optString, with the text "null" turned into "", and it is
 * written only when non-null and non-empty.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.page.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;

public final class PageUrlJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel info, JSONObject jsonObject) {
        fromJson((PageInfo) info, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel info, JSONObject jsonObject) {
        return toJson((PageInfo) info, jsonObject);
    }

    /**
     * All four fields are overwritten, and a missing key yields "" because that is optString's
     * default. A null jsonObject leaves info unchanged.
     */
    private static void fromJson(PageInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        info.pageUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.pageUrl)) {
            info.pageUrl = "";
        }
        info.referrerUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.referrerUrl)) {
            info.referrerUrl = "";
        }
        info.pageTitle = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.pageTitle)) {
            info.pageTitle = "";
        }
        info.pageName = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.pageName)) {
            info.pageName = "";
        }
    }

    /**
     * A PageInfo whose fields are all null or "" produces an object with none of these keys.
     * Callers must take the returned object, because a null argument is replaced by a new
     * JSONObject.
     */
    private static JSONObject toJson(PageInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (info.pageUrl != null && !info.pageUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.pageUrl);
        }
        if (info.referrerUrl != null && !info.referrerUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.referrerUrl);
        }
        if (info.pageTitle != null && !info.pageTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.pageTitle);
        }
        if (info.pageName != null && !info.pageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.pageName);
        }
        return jsonObject;
    }
}

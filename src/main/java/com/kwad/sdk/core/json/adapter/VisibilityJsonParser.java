/*
 * Reads and writes the single int visibility of a VisibilityInfo as a JSONObject, casting in the
 * JsonConverter methods and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;

public final class VisibilityJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel info, JSONObject jsonObject) {
        fromJson((VisibilityInfo) info, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel info, JSONObject jsonObject) {
        return toJson((VisibilityInfo) info, jsonObject);
    }

    private static void fromJson(VisibilityInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric, so visibility is reset to 0 in
        // that case.
        info.visibility = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject toJson(VisibilityInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A visibility of 0 is not written, so it reads back as 0 through optInt's default. The
        // result is the passed object or, when that was null, a new one.
        if (info.visibility != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.visibility);
        }
        return jsonObject;
    }
}

/*
 * Converts FeedPageInfo.MaterialInfo to and from JSON: the public JsonConverter methods cast the
 * model and hand off to two private helpers, with each key taken from StringDecoder.decode.
 * Writing omits fields still at their default (0 or an empty string), and reading fills absent
 * keys with those same defaults, so a round trip keeps the defaults without storing them.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedMaterialInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseMaterialInfo((FeedPageInfo.MaterialInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toMaterialInfoJson((FeedPageInfo.MaterialInfo) model, jsonObject);
    }

    private static void parseMaterialInfo(FeedPageInfo.MaterialInfo materialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        materialInfo.materialType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        materialInfo.materialUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // A value equal to the text of JSONObject.NULL, which optString can return for a JSON
        // null, is replaced with an empty string; a real string with that same text is cleared
        // too.
        if (JSONObject.NULL.toString().equals(materialInfo.materialUrl)) {
            materialInfo.materialUrl = "";
        }
        materialInfo.creativeId = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject toMaterialInfoJson(FeedPageInfo.MaterialInfo materialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (materialInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialInfo.materialType);
        }
        // Null and empty URLs are both left out, so parsing this output yields an empty string,
        // never null.
        if (!(materialInfo.materialUrl == null || materialInfo.materialUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialInfo.materialUrl);
        }
        if (materialInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialInfo.creativeId);
        }
        return jsonObject;
    }
}

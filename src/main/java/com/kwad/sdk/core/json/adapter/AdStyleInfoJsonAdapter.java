/*
 * Copies an AdStyleInfo model to and from a JSONObject, mostly by delegating to five nested style
 * models. The model also carries a playable-extra string and a slide-click flag. Parsing replaces
 * each nested model with a new instance and lets it parse its own sub-object. Writing hands each
 * nested model to JsonUtils.putJsonModel and adds the two scalars only when they are non-empty or
 * true.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class AdStyleInfoJsonAdapter implements JsonConverter {
    /**
     * The cast throws ClassCastException if the model is not an AdStyleInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseAdStyleInfo((AdStyleInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toAdStyleJson((AdStyleInfo) jsonmodel, jsonobject);
    }

    /**
     * A null json returns early, leaving the existing nested models and scalars as they were.
     */
    private static void parseAdStyleInfo(com.kwad.sdk.core.response.model.AdStyleInfo info, JSONObject json) {
        if (json == null)
            return;
        // Each nested model is recreated before parsing, so nothing from an earlier parse
        // survives; a missing key hands null to its parseJson.
        info.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        info.playDetailInfo.parseJson(json.optJSONObject(StringDecoder.decode("", "")));
        info.playEndInfo = new AdStyleInfo.PlayEndInfo();
        info.playEndInfo.parseJson(json.optJSONObject(StringDecoder.decode("", "")));
        info.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        info.feedAdInfo.parseJson(json.optJSONObject(StringDecoder.decode("", "")));
        info.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        info.adBrowseInfo.parseJson(json.optJSONObject(StringDecoder.decode("", "")));
        info.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        info.extraDisplayInfo.parseJson(json.optJSONObject(StringDecoder.decode("", "")));
        // The literal "null" that optString returns for a JSON null is mapped to "", matching the
        // empty result for a missing key.
        info.playableExtraData = json.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.playableExtraData))
            info.playableExtraData = "";
        info.slideClick = json.optBoolean(StringDecoder.decode("", ""));
    }

    /**
     * A null json gets a new JSONObject; a given one is filled in place and returned.
     */
    private static JSONObject toAdStyleJson(com.kwad.sdk.core.response.model.AdStyleInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        JsonUtils.putJsonModel(json, StringDecoder.decode("", ""), info.playDetailInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode("", ""), info.playEndInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode("", ""), info.feedAdInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode("", ""), info.adBrowseInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode("", ""), info.extraDisplayInfo);
        // Null and empty strings are omitted; after a reparse either one becomes "".
        if (info.playableExtraData != null && !info.playableExtraData.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.playableExtraData);
        if (info.slideClick)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.slideClick);
        return json;
    }
}

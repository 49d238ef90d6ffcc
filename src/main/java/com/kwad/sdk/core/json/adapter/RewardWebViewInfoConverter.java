/*
 * Converts a reward web-view monitoring record to and from a flat JSON object. The record has
 * eight fields: five strings (event, url, source, scene id, page type), an int status, a long
 * duration in milliseconds and an int time type. The public overrides cast the generic model and
 * delegate to private static helpers. parseJson overwrites every field unless the object is null.
 * toJson writes a field only when it is not null, empty or zero, so parse defaults and omitted
 * keys stay the same in both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardWebViewInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // Throws ClassCastException when the model is not a RewardWebViewInfo.
        parseJson((RewardWebViewInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((RewardWebViewInfo) jsonModel, object);
    }

    private static void parseJson(RewardWebViewInfo rewardWebViewInfo, JSONObject object) {
        // A null object leaves every field as it was, including values from earlier parses.
        if (object == null) {
            return;
        }
        // optString gives "" for a missing key and the text "null" for JSON null; the check below
        // clears the second case.
        rewardWebViewInfo.event = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
            rewardWebViewInfo.event = "";
        }
        // optInt coerces numeric strings (e.g. "12" becomes 12) and gives 0 when the key is
        // missing or the value is not numeric.
        rewardWebViewInfo.status = object.optInt(StringKeys.StringDecoder.decode("", ""));
        rewardWebViewInfo.url = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
            rewardWebViewInfo.url = "";
        }
        rewardWebViewInfo.source = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
            rewardWebViewInfo.source = "";
        }
        rewardWebViewInfo.sceneId = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
            rewardWebViewInfo.sceneId = "";
        }
        rewardWebViewInfo.pageType = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
            rewardWebViewInfo.pageType = "";
        }
        // optLong keeps millisecond values beyond int range; a missing or non-numeric value gives
        // 0.
        rewardWebViewInfo.durationMs = object.optLong(StringKeys.StringDecoder.decode("", ""));
        rewardWebViewInfo.timeType = object.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject toJson(RewardWebViewInfo rewardWebViewInfo, JSONObject object) {
        // Passing an existing object lets the caller merge these fields into it; otherwise a fresh
        // object is filled and returned.
        if (object == null) {
            object = new JSONObject();
        }
        // Each string goes out only when non-null and non-empty, which mirrors the "" default set
        // in parseJson.
        if (rewardWebViewInfo.event != null && !rewardWebViewInfo.event.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rewardWebViewInfo.event);
        }
        // A status of 0 is omitted, so a real zero and a missing key look the same after a round
        // trip.
        if (rewardWebViewInfo.status != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rewardWebViewInfo.status);
        }
        if (rewardWebViewInfo.url != null && !rewardWebViewInfo.url.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rewardWebViewInfo.url);
        }
        if (rewardWebViewInfo.source != null && !rewardWebViewInfo.source.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rewardWebViewInfo.source);
        }
        if (rewardWebViewInfo.sceneId != null && !rewardWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rewardWebViewInfo.sceneId);
        }
        if (rewardWebViewInfo.pageType != null && !rewardWebViewInfo.pageType.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rewardWebViewInfo.pageType);
        }
        // A zero duration is skipped like the other numeric fields; parsing the output gives 0
        // again.
        if (rewardWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rewardWebViewInfo.durationMs);
        }
        if (rewardWebViewInfo.timeType != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rewardWebViewInfo.timeType);
        }
        // Returns the caller's object when one was given, otherwise the one created above.
        return object;
    }
}

/*
 * Converts the reward-time data model's one int, rewardTime, to and from JSON; the interface
 * methods cast to that model and call the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * com.kwad.components.core.webview.tachikoma.model.RewardTimeData
 */
public final class RewardTimeParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseRewardTime((com.kwad.components.core.webview.tachikoma.model.RewardTimeData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildRewardTimeJson((com.kwad.components.core.webview.tachikoma.model.RewardTimeData) jsonModel, jSONObject);
    }

    private static void parseRewardTime(com.kwad.components.core.webview.tachikoma.model.RewardTimeData model, JSONObject json) {
        if (json == null) {
            return;
        }

        // optInt gives 0 when the key is missing and truncates a fractional number, so 15.7
        // becomes 15.
        model.rewardTime = json.optInt(StringDecoder.decode("", ""));
    }

    /**
     * Adds to the given object, keeping its other keys, or builds a new one for null.
     */
    private static JSONObject buildRewardTimeJson(com.kwad.components.core.webview.tachikoma.model.RewardTimeData model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A zero time is skipped, and since parsing a missing key also yields 0, the round trip is
        // unchanged; a time of 15 is written under the decoded key.
        if (model.rewardTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.rewardTime);
        }
        return json;
    }
}

/*
 * Maps a RewardInfo's rewardStatus and rewardCount to and from a JSONObject; parseJson and toJson
 * cast the JsonModel to RewardInfo and hand it to the private helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((RewardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((RewardInfo) jsonModel, jsonObject);
    }

    /**
     * With a null object nothing is read; the fallback for rewardStatus is parsed before optInt
     * runs, even when the key is present, and new Integer throws NumberFormatException if that
     * decoded text is not an integer.
     */
    private static void readFields(RewardInfo model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // The fallback value is itself parsed from a decoded string
        model.rewardStatus = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""), new Integer(StringKeys.StringDecoder.decode("", "")).intValue());

        model.rewardCount = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    /**
     * Unlike rewardCount, rewardStatus is passed to putValue even when it is zero, so a zero
     * status is carried out rather than left to the fallback that readFields uses for an absent
     * key.
     */
    private static JSONObject writeFields(RewardInfo model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.rewardStatus);

        if (model.rewardCount != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.rewardCount);
        }

        return jsonObject;
    }
}

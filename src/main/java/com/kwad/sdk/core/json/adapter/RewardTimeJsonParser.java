/*
 * Moves a RewardTime's long time and int delay to and from a JSONObject; each is read with a 0
 * fallback and written only when non-zero, so zero values never appear as keys.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.model.RewardTime;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;
import stringkeys.StringDecoder;

public final class RewardTimeJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFields((RewardTime)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((RewardTime)jsonModel, jsonObject);
    }

    private static void fillFields(RewardTime rewardTime, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // time is read with optLong so values beyond the int range, such as 5000000000, keep their
        // full width; delay is an int and goes through optInt.
        rewardTime.time = jsonObject.optLong(StringDecoder.decode("", ""));
        rewardTime.delay = jsonObject.optInt(StringDecoder.decode("", ""));
    }

    private static JSONObject buildJson(RewardTime rewardTime, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // After a round trip, a time of 0 and a missing key cannot be told apart.
        if (rewardTime.time != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), rewardTime.time);
        }
        if (rewardTime.delay != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), rewardTime.delay);
        }
        return jsonObject;
    }
}

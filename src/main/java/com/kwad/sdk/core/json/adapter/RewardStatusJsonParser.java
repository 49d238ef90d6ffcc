/*
 * Converts the reward status data, a single int status, to and from JSON. parseJson and toJson
 * cast the model and delegate. A status of 0 is not written, and a missing key parses back as 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.bridge.StatusBridge;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardStatusJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((StatusBridge.StatusData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((StatusBridge.StatusData) jsonModel, jSONObject);
    }

    private static void parseFields(StatusBridge.StatusData statusData, JSONObject jSONObject) {
        // A null source keeps the current status. Otherwise status is set, becoming 0 if its key
        // is absent.
        if (jSONObject == null) {
            return;
        }
        statusData.status = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject toJsonFields(StatusBridge.StatusData statusData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is dropped, and a non-zero status such as 1 or -1 is written. The returned object
        // is the caller's own object, or a new one when the caller passed null.
        if (statusData.status != 0) {
            JsonUtils.putValue(jSONObject, StringKeys.StringDecoder.decode("", ""),
                    statusData.status);
        }
        return jSONObject;
    }
}

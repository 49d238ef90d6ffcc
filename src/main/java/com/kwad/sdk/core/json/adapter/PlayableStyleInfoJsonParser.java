/*
 * Converts AdInfo.PlayableStyleInfo, which carries one int orientation field, to and from JSON.
 * Reading uses optInt, so a missing or non-numeric value becomes 0. Writing omits the field when
 * it is 0, so on both sides 0 and absent mean the same thing.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class PlayableStyleInfoJsonParser implements JsonConverter {
    private static void fillFromJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Fractional numbers are truncated by optInt, so 1.9 becomes 1.
        playableStyleInfo.playableOrientation = jSONObject.optInt(StringDecoder.decode("", ""));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdInfo.PlayableStyleInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeToJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only non-zero values are written, so an orientation of 0 round-trips as an absent key.
        if (playableStyleInfo.playableOrientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), playableStyleInfo.playableOrientation);
        }
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdInfo.PlayableStyleInfo) jsonModel, jSONObject);
    }
}

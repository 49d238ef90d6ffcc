/*
 * Converts a LaunchData model to and from a JSONObject, handling only its openFullscreen flag.
 * parseJson and toJson cast the generic JsonModel to LaunchData and hand it to the private static
 * helpers, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.bridge.PageLaunchBridge.LaunchData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import codec.StringDecoder;

import org.json.JSONObject;

public final class RewardFlagJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonDataModel, final JSONObject jSONObject) {
        readFromJson((LaunchData) jsonDataModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonDataModel, JSONObject jSONObject) {
        return writeToJson((LaunchData) jsonDataModel, jSONObject);
    }

    private static void readFromJson(LaunchData launchData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false when the key is absent or holds no boolean, so a missing entry
        // resets the flag to false rather than keeping its earlier value.
        launchData.openFullscreen = jSONObject.optBoolean(StringDecoder.decode("", ""));
    }

    private static JSONObject writeToJson(LaunchData launchData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written. A false flag leaves the key out, and that absent key reads back as
        // false, so a round trip still restores the value.
        if (launchData.openFullscreen) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), launchData.openFullscreen);
        }
        return jSONObject;
    }
}

/*
 * Converts AdRuntimeInfo models to and from org.json objects through the JsonConverter interface.
 * parseJson casts the model and copies six fields out of the object. toJson casts it the same way
 * and writes those fields into a given or new object. Most numeric and boolean fields are written
 * only when they are non-zero or true, but loadTime and retryCount are always written. Every key
 * comes from a StringDecoder.decode call made at the moment of use.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdRuntimeInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class AdRuntimeInfoJsonParser implements JsonConverter {
    private static void fillFromJson(AdRuntimeInfo adRuntimeInfo, JSONObject jSONObject) {
        // A null object leaves every field of the model untouched rather than resetting it.
        if (jSONObject == null) {
            return;
        }
        adRuntimeInfo.posId = jSONObject.optLong(StringDecoder.decode("", ""));
        adRuntimeInfo.adStyle = jSONObject.optInt(StringDecoder.decode("", ""));
        adRuntimeInfo.isPlayable = jSONObject.optBoolean(StringDecoder.decode("", ""));
        // The fallback for a missing or non-numeric value is parsed from a decoded string. That
        // parse runs before optLong on every call, even when the key is present.
        adRuntimeInfo.loadTime = jSONObject.optLong(StringDecoder.decode("", ""), new Long(StringDecoder.decode("", "")).longValue());
        adRuntimeInfo.adType = jSONObject.optInt(StringDecoder.decode("", ""));
        // The same pattern as loadTime: the default Integer is built from a decoded string before
        // optInt decides whether it is needed.
        adRuntimeInfo.retryCount = jSONObject.optInt(StringDecoder.decode("", ""), new Integer(StringDecoder.decode("", "")).intValue());
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdRuntimeInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeToJson(AdRuntimeInfo adRuntimeInfo, JSONObject jSONObject) {
        // Callers may pass null to get a fresh object, or pass an existing one so these keys are
        // merged into it.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adRuntimeInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), adRuntimeInfo.posId);
        }
        if (adRuntimeInfo.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), adRuntimeInfo.adStyle);
        }
        if (adRuntimeInfo.isPlayable) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), adRuntimeInfo.isPlayable);
        }
        // No zero check here, so loadTime is written even when it is 0, while a posId of 0 is
        // dropped and reads back as 0 through optLong's own default.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), adRuntimeInfo.loadTime);
        if (adRuntimeInfo.adType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), adRuntimeInfo.adType);
        }
        // The read default for retryCount need not be 0, so omitting the value would let it read
        // back as that default rather than as written.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), adRuntimeInfo.retryCount);
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdRuntimeInfo) jsonModel, jSONObject);
    }
}

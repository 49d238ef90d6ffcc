/*
 * Converts the native ad shake info model (an int acceleration and a boolean enable flag) to and
 * from JSON. The casting entry points delegate to static helpers. Defaults are left out when
 * writing and restored when reading missing keys. This file is the flat counterpart of the nested
 * shake info that the native ad info converter builds.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdShakeInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdInfo.NativeAdShakeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdInfo.NativeAdShakeInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jSONObject) {
        // A null source, such as the null optJSONObject gives for a missing nested key, returns at
        // once and leaves the fields as they are.
        if (jSONObject == null) {
            return;
        }
        nativeAdShakeInfo.acceleration = jSONObject.optInt(StringKeys.StringDecoder.decode(
                "",
                ""));
        nativeAdShakeInfo.enableShake = jSONObject.optBoolean(StringKeys.StringDecoder.decode(
                "",
                ""));
    }

    private static JSONObject toJsonFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An acceleration of 0 is omitted, and parsing reads the absent key as 0. A negative value
        // is non-zero, so it is written.
        if (nativeAdShakeInfo.acceleration != 0) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    nativeAdShakeInfo.acceleration);
        }
        // Only true is written, and false is restored by default.
        if (nativeAdShakeInfo.enableShake) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    nativeAdShakeInfo.enableShake);
        }
        return jSONObject;
    }
}

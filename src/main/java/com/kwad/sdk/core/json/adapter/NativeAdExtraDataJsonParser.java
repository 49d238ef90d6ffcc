/*
 * Maps the native ad extra-data model to and from JSON through one boolean and two int fields. The
 * public converter methods cast the model and delegate to static helpers. Serialization omits
 * false and 0, and parsing turns an absent key back into those defaults. For example,
 * showLiveStyle 0 produces no key, and optInt reads it back as 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdExtraDataJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((NativeAdExtraDataImpl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((NativeAdExtraDataImpl) jsonModel, jSONObject);
    }

    private static void parseFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jSONObject) {
        // With a non-null source every field is replaced, so parsing does not merge into the
        // existing model.
        if (jSONObject == null) {
            return;
        }
        nativeAdExtraDataImpl.enableShake = jSONObject.optBoolean(StringKeys.StringDecoder.decode(
                "",
                ""));
        nativeAdExtraDataImpl.showLiveStatus = jSONObject.optInt(StringKeys.StringDecoder.decode(
                "",
                ""));
        nativeAdExtraDataImpl.showLiveStyle = jSONObject.optInt(StringKeys.StringDecoder.decode(
                "",
                ""));
    }

    private static JSONObject toJsonFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jSONObject) {
        // A supplied target object is filled in place and returned, so the caller's object gains
        // these keys.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (nativeAdExtraDataImpl.enableShake) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    nativeAdExtraDataImpl.enableShake);
        }
        // Zero is skipped because optInt returns 0 for the missing key, which keeps the round trip
        // exact.
        if (nativeAdExtraDataImpl.showLiveStatus != 0) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    nativeAdExtraDataImpl.showLiveStatus);
        }
        if (nativeAdExtraDataImpl.showLiveStyle != 0) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    nativeAdExtraDataImpl.showLiveStyle);
        }
        return jSONObject;
    }
}

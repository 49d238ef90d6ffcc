/*
 * Converts the native ad style control model, a single boolean flag, to and from JSON. The public
 * methods cast and delegate. The flag is written only when true, and a missing key parses back as
 * false.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdStyleControlJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((StatusInfo.NativeAdStyleControl) jsonModel, jSONObject);
    }

    private static void parseFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
        // When the source is null the flag is left untouched. When it is present, the flag is
        // overwritten even if its key is absent.
        if (jSONObject == null) {
            return;
        }
        nativeAdStyleControl.enableShake = jSONObject.optBoolean(StringKeys.StringDecoder.decode(
                "",
                ""));
    }

    private static JSONObject toJsonFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jSONObject) {
        // If the caller passes no object, a new one is created. Otherwise keys are added to the
        // caller's object, which is then returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A false flag produces no key at all, so the returned object may be empty.
        if (nativeAdStyleControl.enableShake) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    nativeAdStyleControl.enableShake);
        }
        return jSONObject;
    }
}

/*
 * Converts the native ad info model, whose only content is a nested shake-info model stored under
 * one key. Parsing delegates the nested object to the shake info's own parseJson, and
 * serialization writes it back through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdInfo.NativeAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdInfo.NativeAdInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A fresh shake-info object is assigned before its parseJson runs. After a non-null
        // source, the field therefore refers to a new object even when the nested key is missing
        // or not an object, because optJSONObject then passes null.
        AdInfo.NativeAdShakeInfo nativeAdShakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo = nativeAdShakeInfo;
        nativeAdShakeInfo.parseJson(jSONObject.optJSONObject(StringKeys.StringDecoder.decode("", "")));
    }

    private static JSONObject toJsonFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested model is written whole under its key, with no default check as there is for
        // scalar fields.
        JsonUtils.putModel(jSONObject, StringKeys.StringDecoder.decode("", ""),
                nativeAdInfo.shakeInfo);
        return jSONObject;
    }
}

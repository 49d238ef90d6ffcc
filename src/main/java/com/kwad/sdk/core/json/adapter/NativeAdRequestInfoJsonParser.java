/*
 * Converts a native ad request info model, which holds a nested style-control model, to and from
 * JSON. parseJson and toJson cast the model and hand it to static helpers. The nested part is
 * parsed by its own parseJson and serialized with JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdRequestInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((StatusInfo.NativeAdRequestInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((StatusInfo.NativeAdRequestInfo) jsonModel, jSONObject);
    }

    private static void parseFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each parse of a non-null source replaces any earlier style-control object with a new
        // one, so references held elsewhere to the old object no longer track this model.
        StatusInfo.NativeAdStyleControl nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl = nativeAdStyleControl;
        nativeAdStyleControl.parseJson(jSONObject.optJSONObject(StringKeys.StringDecoder.decode(
                "",
                "")));
    }

    private static JSONObject toJsonFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested model is handed to putModel as it is, without a null or default check here.
        JsonUtils.putModel(jSONObject, StringKeys.StringDecoder.decode("", ""),
                nativeAdRequestInfo.nativeAdStyleControl);
        return jSONObject;
    }
}

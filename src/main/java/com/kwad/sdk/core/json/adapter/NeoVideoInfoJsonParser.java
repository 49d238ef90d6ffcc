/*
 * Converts the video info model, which wraps a nested interaction info model under one key.
 * Parsing builds the nested model and lets its own parseJson fill it. Serialization passes it to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NeoVideoInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
        // When the source is null, the existing interaction info is left as it is and no new
        // object is made.
        if (jSONObject == null) {
            return;
        }
        // The new interaction-info object is attached before it is parsed, so the field is
        // non-null after any non-null source, even when optJSONObject returns null for an absent
        // or non-object key.
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo = adInteractionInfo;
        adInteractionInfo.parseJson(jSONObject.optJSONObject(StringKeys.StringDecoder.decode("", "")));
    }

    private static JSONObject toJsonFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // No default or null check is done here. How a null nested model is written is left to
        // putModel.
        JsonUtils.putModel(jSONObject, StringKeys.StringDecoder.decode("", ""),
                neoVideoInfo.interactionInfo);
        return jSONObject;
    }
}

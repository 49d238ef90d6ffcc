/*
 * Serializes AdInfo.SmallAppJumpInfo, whose three string fields (smallAppJumpUrl, originId,
 * mediaSmallAppId) are all handled the same way. Reading turns a missing key or a JSON null into
 * empty string. Writing emits a field only when it is non-null and non-empty, so null and empty
 * values both drop out of the output and come back as empty string.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import codec.StringDecoder;

import org.json.JSONObject;

public final class SmallAppJumpInfoJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonDataModel, final JSONObject jSONObject) {
        readFromJson((AdInfo.SmallAppJumpInfo) jsonDataModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonDataModel, JSONObject jSONObject) {
        return writeToJson((AdInfo.SmallAppJumpInfo) jsonDataModel, jSONObject);
    }

    /**
     * A null jSONObject returns without touching the model, so all three fields keep whatever
     * values they held before.
     */
    private static void readFromJson(AdInfo.SmallAppJumpInfo SmallAppJumpInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each field is read on its own, so one missing key does not stop the others from being
        // set.
        SmallAppJumpInfo.smallAppJumpUrl = jSONObject.optString(StringDecoder.decode("", ""));
        // optString turns a JSON null into the text "null"; store it as empty instead
        if (JSONObject.NULL.toString().equals(SmallAppJumpInfo.smallAppJumpUrl)) {
            SmallAppJumpInfo.smallAppJumpUrl = "";
        }
        SmallAppJumpInfo.originId = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(SmallAppJumpInfo.originId)) {
            SmallAppJumpInfo.originId = "";
        }
        SmallAppJumpInfo.mediaSmallAppId = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(SmallAppJumpInfo.mediaSmallAppId)) {
            SmallAppJumpInfo.mediaSmallAppId = "";
        }
    }

    /**
     * Creates a JSONObject only when the caller passes null. Otherwise the fields are added to the
     * caller's object, which is also the one returned.
     */
    private static JSONObject writeToJson(AdInfo.SmallAppJumpInfo SmallAppJumpInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: with smallAppJumpUrl "" and originId "abc", only originId is written under its
        // decoded key.
        if (SmallAppJumpInfo.smallAppJumpUrl != null && !SmallAppJumpInfo.smallAppJumpUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SmallAppJumpInfo.smallAppJumpUrl);
        }
        if (SmallAppJumpInfo.originId != null && !SmallAppJumpInfo.originId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SmallAppJumpInfo.originId);
        }
        if (SmallAppJumpInfo.mediaSmallAppId != null && !SmallAppJumpInfo.mediaSmallAppId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), SmallAppJumpInfo.mediaSmallAppId);
        }
        return jSONObject;
    }
}

/*
 * Reads and writes the ShakeInfo nested in AdMatrixInfo to and from a JSONObject: two text fields,
 * an acceleration value, a clickDisabled flag and a component index. The public converter methods
 * cast the JsonModel and delegate to static helpers that share one convention. Reading fills in
 * defaults for missing keys, and writing leaves out fields that hold those defaults, so a round
 * trip restores the same values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import codec.StringDecoder;

import org.json.JSONObject;

public final class ShakeInfoJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonDataModel, final JSONObject jSONObject) {
        readFromJson((AdMatrixInfo.ShakeInfo) jsonDataModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonDataModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.ShakeInfo) jsonDataModel, jSONObject);
    }

    private static void readFromJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing title key also yields empty string from optString, the same result as an
        // explicit JSON null after the check below.
        shakeInfo.title = jSONObject.optString(StringDecoder.decode("", ""));
        // optString turns a JSON null into the text "null"; store it as empty instead
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        // acceleration and componentIndex read as 0, and clickDisabled as false, when their keys
        // are absent or hold values that cannot be coerced.
        shakeInfo.acceleration = jSONObject.optInt(StringDecoder.decode("", ""));
        shakeInfo.clickDisabled = jSONObject.optBoolean(StringDecoder.decode("", ""));
        shakeInfo.componentIndex = jSONObject.optInt(StringDecoder.decode("", ""));
    }

    /**
     * Leaves out null or empty text, zero numbers and a false flag. The output therefore holds
     * only fields that differ from what readFromJson would produce for a missing key.
     */
    private static JSONObject writeToJson(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), shakeInfo.title);
        }
        if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), shakeInfo.subtitle);
        }
        if (shakeInfo.acceleration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), shakeInfo.acceleration);
        }
        if (shakeInfo.clickDisabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), shakeInfo.clickDisabled);
        }
        if (shakeInfo.componentIndex != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), shakeInfo.componentIndex);
        }
        return jSONObject;
    }
}

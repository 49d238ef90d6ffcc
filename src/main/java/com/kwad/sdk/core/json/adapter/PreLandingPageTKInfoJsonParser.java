/*
 * Converts AdMatrixInfo.PreLandingPageTKInfo, which holds one int show type, to and from JSON.
 * Unlike the zero-skipping fields in the other converters, this value reads with a default parsed
 * from a decoded string. It is also written without any condition.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class PreLandingPageTKInfoJsonParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The default Integer is parsed before optInt runs, so it is built on every call; it
        // applies only when the key is missing or not numeric.
        preLandingPageTKInfo.preLandingPageShowType = jSONObject.optInt(StringDecoder.decode("", ""), new Integer(StringDecoder.decode("", "")).intValue());
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeToJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The read default need not be 0, so dropping a 0 here would let it read back as that
        // default instead of the value written.
        JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), preLandingPageTKInfo.preLandingPageShowType);
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.PreLandingPageTKInfo) jsonModel, jSONObject);
    }
}

/*
 * Maps the single tkTimeout field of SplashPlayCardTKInfo to and from a JSONObject, with parseJson
 * and toJson casting the model and calling the private helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringFog;

public final class SplashPlayCardTKInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((SplashPlayCardTKInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((SplashPlayCardTKInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback is built with new Integer from a decoded string on every read, even when
        // the key exists, so a non-numeric string there would throw NumberFormatException.
        int optInt = jSONObject.optInt(StringFog.decrypt("", ""), new Integer(StringFog.decrypt("", "")).intValue());
        splashPlayCardTKInfo.tkTimeout = optInt;
    }

    private static JSONObject writeToJson(SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the other converters here, tkTimeout is written even when 0, so the key is always
        // present.
        JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashPlayCardTKInfo.tkTimeout);
        return jSONObject;
    }
}

/*
 * Converts TachikomaInfo's int value and boolean flag to and from a JSONObject; parseJson and
 * toJson cast the model and call private static helpers that mutate the given model or object.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringFog;

public final class TachikomaInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((TachikomaInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((TachikomaInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        // A null source leaves both fields unchanged.
        if (jSONObject == null) {
            return;
        }
        tachikomaInfo.value = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        tachikomaInfo.flag = jSONObject.optBoolean(StringFog.decrypt("", ""), false);
    }

    private static JSONObject writeToJson(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Defaults are omitted on write, 0 for value and false for flag, and readFromJson restores
        // exactly those defaults for absent keys; e.g. value 0 with flag true produces only the
        // flag key.
        if (tachikomaInfo.value != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), tachikomaInfo.value);
        }
        if (tachikomaInfo.flag) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), tachikomaInfo.flag);
        }
        return jSONObject;
    }
}

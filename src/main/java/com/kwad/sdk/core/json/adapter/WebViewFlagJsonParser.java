/*
 * Converts a Tachikoma switch model, one boolean enabled flag, to and from JSON. The public
 * methods cast the model and delegate to private static helpers. Only a true flag is written, and
 * parsing a missing key gives false.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSwitchInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewFlagJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TachikomaSwitchInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((TachikomaSwitchInfo) jsonModel, jSONObject);
    }

    private static void parseFields(TachikomaSwitchInfo tachikomaSwitchInfo, JSONObject jSONObject) {
        // A null source leaves enabled as it was, while a non-null source without the key sets it
        // to false.
        if (jSONObject == null) {
            return;
        }
        tachikomaSwitchInfo.enabled = jSONObject.optBoolean(StringKeys.StringDecoder.decode(
                "",
                ""));
    }

    private static JSONObject toJsonFields(TachikomaSwitchInfo tachikomaSwitchInfo, JSONObject jSONObject) {
        // When the caller supplies an object, the flag is added to it in place and that object is
        // returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // With enabled false, the result carries no key for it, and optBoolean reads that back as
        // false.
        if (tachikomaSwitchInfo.enabled) {
            JsonUtils.putValue(jSONObject, StringKeys.StringDecoder.decode("", ""),
                    tachikomaSwitchInfo.enabled);
        }
        return jSONObject;
    }
}

/*
 * Maps the enabled flag and integer type of a TkPropsModel to and from a JSONObject. Reading falls
 * back to false and 0 for absent keys, and writing leaves those same defaults out, so a round trip
 * restores them.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TkPropsModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import codec.StringDecoder;

import org.json.JSONObject;

public final class TkPropsJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonDataModel, final JSONObject jSONObject) {
        readFromJson((TkPropsModel) jsonDataModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonDataModel, JSONObject jSONObject) {
        return writeToJson((TkPropsModel) jsonDataModel, jSONObject);
    }

    private static void readFromJson(TkPropsModel tkPropsModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean also accepts the strings "true" and "false" in any case; any other value
        // reads as false.
        tkPropsModel.enabled = jSONObject.optBoolean(StringDecoder.decode("", ""));
        tkPropsModel.type = jSONObject.optInt(StringDecoder.decode("", ""));
    }

    private static JSONObject writeToJson(TkPropsModel tkPropsModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A false flag or a type of 0 writes nothing. For example, enabled=true with type=0 yields
        // an object holding only the enabled key.
        if (tkPropsModel.enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), tkPropsModel.enabled);
        }
        if (tkPropsModel.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), tkPropsModel.type);
        }
        return jSONObject;
    }
}

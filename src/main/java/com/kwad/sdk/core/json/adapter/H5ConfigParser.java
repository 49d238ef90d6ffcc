/*
 * Converts the H5 config model (three int flags, a tag tip string and a boolean switch) to and
 * from JSON. Parsing reads each field with org.json's opt methods, so missing keys become 0, "" or
 * false. Serialization writes only fields that differ from those defaults, so parsing the built
 * object gives back the same values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * com.kwad.sdk.core.response.model.AdInfo$H5Config
 */
public final class H5ConfigParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseH5Config((AdInfo.H5Config) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildH5ConfigJson((AdInfo.H5Config) jsonModel, jSONObject);
    }

    private static void parseH5Config(AdInfo.H5Config model, JSONObject json) {
        if (json == null) {
            return;
        }

        // The three api fields use optInt, so a missing key or a non-numeric value sets 0, and a
        // numeric string such as "2" sets 2.
        model.apiMisTouch = json.optInt(StringDecoder.decode("", ""));
        model.apiAdTag = json.optInt(StringDecoder.decode("", ""));
        model.apiBreathLamp = json.optInt(StringDecoder.decode("", ""));
        model.tagTip = json.optString(StringDecoder.decode("", ""));
        // optString renders a JSON null as the text "null", so this check turns it back into ""; a
        // real string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(model.tagTip)) {
            model.tagTip = "";
        }
        // Becomes false when absent, matching the build side, which only writes a true switch.
        model.aggregateMiddlePageShowPathSwitch = json.optBoolean(StringDecoder.decode("",
                                                                    ""));
    }

    /**
     * Fills the passed object when one is given, so its earlier keys are kept, or starts a new
     * one, and returns whichever was used.
     */
    private static JSONObject buildH5ConfigJson(AdInfo.H5Config model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (model.apiMisTouch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.apiMisTouch);
        }
        if (model.apiAdTag != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.apiAdTag);
        }
        if (model.apiBreathLamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.apiBreathLamp);
        }
        // Both null and "" count as empty and are left out, so parsing either back yields "". A
        // null tagTip therefore comes back as "", not null.
        if (model.tagTip != null && !model.tagTip.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.tagTip);
        }
        if (model.aggregateMiddlePageShowPathSwitch) {
            JsonUtils.putValue(json,
                    StringDecoder.decode("",
                                    ""), model.aggregateMiddlePageShowPathSwitch);
        }
        return json;
    }
}

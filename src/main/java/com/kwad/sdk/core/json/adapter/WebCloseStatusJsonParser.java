/*
 * Converts a web close status, made of a success flag and an integer close type, to and from JSON.
 * Both public methods cast the generic model and delegate. The defaults, false and 0, are left out
 * when writing and restored when reading.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebCloseStatusJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.sdk.commercial.model.WebCloseStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.sdk.commercial.model.WebCloseStatus) jsonModel, json);
    }

    private static void parseFields(com.kwad.sdk.commercial.model.WebCloseStatus webCloseStatus, JSONObject json) {
        // A null source leaves both fields unchanged.
        if (json == null) {
            return;
        }
        webCloseStatus.interactSuccess = json.optBoolean(h4.a_2.a("", ""));
        webCloseStatus.closeType = json.optInt(h4.a_2.a("", ""));
    }

    private static JSONObject writeFields(com.kwad.sdk.commercial.model.WebCloseStatus webCloseStatus, JSONObject json) {
        // Without a target a fresh object is created; otherwise keys are added to the caller's
        // object, which is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // A false flag writes nothing, and a missing key parses back as false.
        if (webCloseStatus.interactSuccess) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), webCloseStatus.interactSuccess);
        }
        if (webCloseStatus.closeType != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), webCloseStatus.closeType);
        }
        return json;
    }
}

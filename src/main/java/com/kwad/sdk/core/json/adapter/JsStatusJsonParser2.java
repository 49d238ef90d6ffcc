/*
 * Reads and writes a single integer status between a JSON object and its model. toJson and
 * parseJson cast the generic model and hand it to the matching private helper.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsStatusJsonParser2 implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatus) jsonModel, json);
    }

    private static void parseFields(com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatus jsStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value yields 0.
        jsStatus.status = json.optInt(h4.a_2.a("", ""));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatus jsStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 writes no key, and parsing that output gives 0 again, so the two
        // directions agree.
        if (jsStatus.status != 0) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), jsStatus.status);
        }
        return json;
    }
}

/*
 * Converts between a JSON object and a model holding one string. Both public methods cast the
 * generic model to that type before delegating, so any other model type fails with a
 * ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ContentJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.components.core.webview.jshandler.ContentHandler.Content) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.components.core.webview.jshandler.ContentHandler.Content) jsonModel, json);
    }

    private static void parseFields(com.kwad.components.core.webview.jshandler.ContentHandler.Content content, JSONObject json) {
        // A null source leaves the field unchanged rather than clearing it.
        if (json == null) {
            return;
        }
        content.content = json.optString(h4.a_2.a("", ""));
        // optString turns a JSON null into the text "null". Mapping that to "" makes a null, a
        // missing key and a literal "null" all read as empty.
        if (JSONObject.NULL.toString().equals(content.content)) {
            content.content = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.ContentHandler.Content content, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings write no key, and parsing that output gives "" again.
        if (content.content != null && !content.content.equals("")) {
            JsonUtils.putValue(json, h4.a_2.a("", ""), content.content);
        }
        return json;
    }
}

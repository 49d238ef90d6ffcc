/*
 * Converts the templateId string of a TkTemplateModel to and from a JSONObject. parseJson and
 * toJson cast the JsonModel and delegate to the static helpers. A null input object leaves the
 * model unchanged on read and yields a fresh object on write.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TkTemplateModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import codec.StringDecoder;

import org.json.JSONObject;

public final class TkTemplateJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonDataModel, final JSONObject jSONObject) {
        readFromJson((TkTemplateModel) jsonDataModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonDataModel, JSONObject jSONObject) {
        return writeToJson((TkTemplateModel) jsonDataModel, jSONObject);
    }

    private static void readFromJson(TkTemplateModel tkTemplateModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // An absent key also yields empty string, so after a non-null object is read, templateId
        // is never null.
        tkTemplateModel.templateId = jSONObject.optString(StringDecoder.decode("", ""));
        // optString turns a JSON null into the text "null"; store it as empty instead
        if (JSONObject.NULL.toString().equals(tkTemplateModel.templateId)) {
            tkTemplateModel.templateId = "";
        }
    }

    private static JSONObject writeToJson(TkTemplateModel tkTemplateModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a non-empty id is written. An empty or null id leaves the key out of the returned
        // object, which may be the caller's own.
        if (tkTemplateModel.templateId != null && !tkTemplateModel.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), tkTemplateModel.templateId);
        }
        return jSONObject;
    }
}

/*
 * Converts the single message string of a TkMessageModel to and from a JSONObject. parseJson and
 * toJson cast the JsonModel to TkMessageModel, so any other model type throws ClassCastException,
 * and both delegate to the static helpers below.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TkMessageModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import codec.StringDecoder;

import org.json.JSONObject;

public final class TkMessageJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonDataModel, final JSONObject jSONObject) {
        readFromJson((TkMessageModel) jsonDataModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonDataModel, JSONObject jSONObject) {
        return writeToJson((TkMessageModel) jsonDataModel, jSONObject);
    }

    private static void readFromJson(TkMessageModel tkMessageModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key also gives empty string, since that is what optString returns by default.
        tkMessageModel.message = jSONObject.optString(StringDecoder.decode("", ""));
        // optString turns a JSON null into the text "null"; store it as empty instead
        if (JSONObject.NULL.toString().equals(tkMessageModel.message)) {
            tkMessageModel.message = "";
        }
    }

    private static JSONObject writeToJson(TkMessageModel tkMessageModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An empty message is left out and reads back as empty string again. Of all possible
        // values, only null fails to survive a round trip unchanged.
        if (tkMessageModel.message != null && !tkMessageModel.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), tkMessageModel.message);
        }
        return jSONObject;
    }
}

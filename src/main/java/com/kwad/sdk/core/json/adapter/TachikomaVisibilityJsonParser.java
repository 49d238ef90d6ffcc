/*
 * Maps a TachikomaVisibility's boolean visible and int mode to and from a JSONObject, each under
 * its own decoded key. Parsing defaults them to false and 0, and writing skips exactly those
 * defaults, so an invisible mode-0 state yields no entries.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.handler.VisibilityHandler.TachikomaVisibility;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;
import stringkeys.StringDecoder;

public final class TachikomaVisibilityJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFields((TachikomaVisibility)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((TachikomaVisibility)jsonModel, jsonObject);
    }

    private static void fillFields(TachikomaVisibility tachikomaVisibility, JSONObject jsonObject) {
        // A null source returns before either field is set, leaving both as they were.
        if (jsonObject == null) {
            return;
        }
        tachikomaVisibility.visible = jsonObject.optBoolean(StringDecoder.decode("", ""));
        tachikomaVisibility.mode = jsonObject.optInt(StringDecoder.decode("", ""));
    }

    private static JSONObject buildJson(TachikomaVisibility tachikomaVisibility, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // visible and mode are checked separately: visible false with mode 3 still writes mode
        // alone.
        if (tachikomaVisibility.visible) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), tachikomaVisibility.visible);
        }
        if (tachikomaVisibility.mode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), tachikomaVisibility.mode);
        }
        return jsonObject;
    }
}

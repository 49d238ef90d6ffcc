package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MaterialSizeParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseMaterialSize((AdInfo.MaterialSize) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toMaterialSizeJson((AdInfo.MaterialSize) model, jsonObject);
    }

    private static void parseMaterialSize(AdInfo.MaterialSize materialSize, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A value such as 720.5 truncates to 720, and a non-numeric string or absent key gives 0.
        materialSize.width = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        materialSize.height = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject toMaterialSizeJson(AdInfo.MaterialSize materialSize, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each side is tested on its own, so width 1080 with height 0 writes only the width key,
        // and reparsing sets height back to 0.
        if (materialSize.width != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialSize.height);
        }
        return jsonObject;
    }
}

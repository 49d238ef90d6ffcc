package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTagParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseMatrixTag((AdMatrixInfo.MatrixTag) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toMatrixTagJson((AdMatrixInfo.MatrixTag) model, jsonObject);
    }

    private static void parseMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        matrixTag.styleId = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        matrixTag.type = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        // optBoolean accepts real booleans and the strings true or false in any letter case;
        // anything else, or a missing key, gives false.
        matrixTag.isHide = jsonObject.optBoolean(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject toMatrixTagJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // styleId 0 is omitted, so after a round trip it cannot be told apart from an absent style
        // id.
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), matrixTag.styleId);
        }
        if (!(matrixTag.type == null || matrixTag.type.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), matrixTag.type);
        }
        // Only a true isHide is written; false is the parse default, so leaving it out reads back
        // as the same value.
        if (matrixTag.isHide) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), matrixTag.isHide);
        }
        return jsonObject;
    }
}

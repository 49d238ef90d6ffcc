/*
 * Converts rotation settings: a title, a subtitle, a nested download-text model and three nested
 * RotateDegreeInfo models for the x, y and z axes. parseJson always creates the four nested models
 * and passes each one its own sub-object to parse. toJson writes the non-empty strings directly
 * and hands each nested model to JsonUtils.putJsonModel under its key.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RotateInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        parseJson((AdMatrixInfo.RotateInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((AdMatrixInfo.RotateInfo) jsonModel, object);
    }

    private static void parseJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        // Missing title or subtitle gives ""; a JSON null arrives as "null" and is cleared below.
        rotateInfo.title = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
            rotateInfo.title = "";
        }
        rotateInfo.subTitle = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
            rotateInfo.subTitle = "";
        }
        // The nested model is created and assigned even when the key is absent, so downloadTexts
        // is never null after this method. optJSONObject returns null for a missing or non-object
        // value, and that null is what the child's parseJson receives.
        AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
        rotateInfo.downloadTexts = downloadTexts;
        downloadTexts.parseJson(object.optJSONObject(StringKeys.StringDecoder.decode("", "")));
        // The three axes share one type but use separate instances and keys; each key must match
        // the one used for the same axis in toJson.
        AdMatrixInfo.RotateDegreeInfo xDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.x = xDegreeInfo;
        xDegreeInfo.parseJson(object.optJSONObject(StringKeys.StringDecoder.decode("", "")));
        AdMatrixInfo.RotateDegreeInfo yDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.y = yDegreeInfo;
        yDegreeInfo.parseJson(object.optJSONObject(StringKeys.StringDecoder.decode("", "")));
        AdMatrixInfo.RotateDegreeInfo zDegreeInfo = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.z = zDegreeInfo;
        zDegreeInfo.parseJson(object.optJSONObject(StringKeys.StringDecoder.decode("", "")));
    }

    private static JSONObject toJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Strings are written only when non-empty, mirroring the "" parse default.
        if (rotateInfo.title != null && !rotateInfo.title.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rotateInfo.title);
        }
        if (rotateInfo.subTitle != null && !rotateInfo.subTitle.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rotateInfo.subTitle);
        }
        // Nested models are passed on without a null check; what is written for a null or empty
        // model depends on putJsonModel.
        JsonUtils.putJsonModel(object, StringKeys.StringDecoder.decode("", ""), rotateInfo.downloadTexts);
        JsonUtils.putJsonModel(object, StringKeys.StringDecoder.decode("", ""), rotateInfo.x);
        JsonUtils.putJsonModel(object, StringKeys.StringDecoder.decode("", ""), rotateInfo.y);
        JsonUtils.putJsonModel(object, StringKeys.StringDecoder.decode("", ""), rotateInfo.z);
        return object;
    }
}

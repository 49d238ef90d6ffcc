/*
 * Converts one axis of rotation data, two ints for a degree value and a direction, to and from
 * JSON. Missing keys parse to 0, and zero values are left out on output, so the two directions
 * agree.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RotateDegreeInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // A wrong model type fails here with ClassCastException.
        parseJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, object);
    }

    private static void parseJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        // Both fields become 0 when the key is missing or the value is not numeric.
        rotateDegreeInfo.rotateDegree = object.optInt(StringKeys.StringDecoder.decode("", ""));
        rotateDegreeInfo.direction = object.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject toJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // A zero-degree rotation is not written; reading it back yields 0 from the missing key.
        if (rotateDegreeInfo.rotateDegree != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rotateDegreeInfo.rotateDegree);
        }
        if (rotateDegreeInfo.direction != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rotateDegreeInfo.direction);
        }
        return object;
    }
}

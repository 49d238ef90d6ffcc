/*
 * Converts a KSAdJSCornerModel, nested in WebCardVideoPositionHandler.VideoPosition, between its
 * four double corner values and a JSONObject. parseJson and toJson cast the JsonModel to that
 * nested type and delegate to readFields and writeFields, which handle topLeft, topRight,
 * bottomRight and bottomLeft in that order.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoPositionCornerParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, jsonObject);
    }

    /**
     * A null object returns early with the model unchanged; otherwise every corner is overwritten,
     * and a missing key yields NaN through optDouble, not 0.
     */
    private static void readFields(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        model.topLeft = jsonObject.optDouble(StringKeys.StringDecoder.decode("", ""));

        model.topRight = jsonObject.optDouble(StringKeys.StringDecoder.decode("", ""));

        model.bottomRight = jsonObject.optDouble(StringKeys.StringDecoder.decode("", ""));

        model.bottomLeft = jsonObject.optDouble(StringKeys.StringDecoder.decode("", ""));
    }

    /**
     * Corners equal to zero are omitted, so topLeft 8.0 with the other three at 0.0 produces one
     * key, and reading it back sets those three to NaN. A NaN corner passes the != 0 test and is
     * handed to putValue. The given object is filled in place and returned, or a new one when
     * null.
     */
    private static JSONObject writeFields(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (model.topLeft != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.topLeft);
        }

        if (model.topRight != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.topRight);
        }

        if (model.bottomRight != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.bottomRight);
        }

        if (model.bottomLeft != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.bottomLeft);
        }

        return jsonObject;
    }
}

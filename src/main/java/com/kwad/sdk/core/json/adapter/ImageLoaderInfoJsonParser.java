/*
 * Carries image loading statistics, three integer counts and a double duration, between the model
 * and JSON. parseJson and toJson cast the model and call static helpers. One helper reads every
 * key and the other writes only the non-zero values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ImageLoaderInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((ImageLoaderInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonFields((ImageLoaderInfo) model, jsonObject);
    }

    private static void parseFields(ImageLoaderInfo imageLoaderInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        imageLoaderInfo.totalCount = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        imageLoaderInfo.failedCount = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        imageLoaderInfo.successCount = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        // optDouble returns NaN for a missing or unconvertible key, so duration can end up NaN
        // rather than 0.
        imageLoaderInfo.duration = jsonObject.optDouble(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject toJsonFields(ImageLoaderInfo imageLoaderInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts are omitted; parsing such output gives 0 again through optInt.
        if (imageLoaderInfo.totalCount != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), imageLoaderInfo.totalCount);
        }
        if (imageLoaderInfo.failedCount != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), imageLoaderInfo.failedCount);
        }
        if (imageLoaderInfo.successCount != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), imageLoaderInfo.successCount);
        }
        // NaN never equals 0.0, so a duration left as NaN by parsing passes this check and is
        // handed to putValue.
        if (imageLoaderInfo.duration != 0.0d) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), imageLoaderInfo.duration);
        }
        return jsonObject;
    }
}

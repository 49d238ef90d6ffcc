package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MaterialFeatureParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseMaterialFeature((AdInfo.AdMaterialInfo.MaterialFeature) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toMaterialFeatureJson((AdInfo.AdMaterialInfo.MaterialFeature) model, jsonObject);
    }

    /**
     * Fields are assigned in place on the given model; with a null source the method returns
     * before touching any of them, so earlier values survive.
     */
    private static void parseMaterialFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt coerces numeric strings and doubles, truncating 12.9 to 12, and returns 0 when
        // the key is absent or cannot be converted.
        materialFeature.featureType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        materialFeature.materialUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // An explicit JSON null arrives from optString as the text null; it becomes the empty
        // string here and in each later string field, so no string field is left null after
        // parsing.
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // optLong keeps ids beyond the int range intact; a missing id reads as 0.
        materialFeature.photoId = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        materialFeature.coverUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        materialFeature.firstFrame = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        materialFeature.videoWidth = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        materialFeature.videoHeight = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        // Counts also use optLong; a missing count cannot be told apart from a real count of zero.
        materialFeature.likeCount = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        materialFeature.commentCount = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        materialFeature.source = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        materialFeature.ruleId = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    /**
     * Properties are added to the supplied object when one is given, otherwise to a new one, and
     * whichever was used is returned.
     */
    private static JSONObject toMaterialFeatureJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each numeric field is written only when non-zero and each string only when neither null
        // nor empty, so a feature left entirely at defaults adds no properties at all.
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.featureType);
        }
        if (!(materialFeature.materialUrl == null || materialFeature.materialUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.materialUrl);
        }
        // Example: photoId 0 with coverUrl set gives output holding only the cover URL, and
        // reparsing restores photoId 0 through optLong's fallback.
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.photoId);
        }
        if (!(materialFeature.coverUrl == null || materialFeature.coverUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.videoDuration);
        }
        if (!(materialFeature.firstFrame == null || materialFeature.firstFrame.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.firstFrame);
        }
        if (!(materialFeature.blurBackgroundUrl == null || materialFeature.blurBackgroundUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.blurBackgroundUrl);
        }
        if (!(materialFeature.webpCoverUrl == null || materialFeature.webpCoverUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.videoHeight);
        }
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.source);
        }
        // A null ruleId writes nothing and therefore reads back as an empty string rather than
        // null.
        if (!(materialFeature.ruleId == null || materialFeature.ruleId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), materialFeature.ruleId);
        }
        return jsonObject;
    }
}

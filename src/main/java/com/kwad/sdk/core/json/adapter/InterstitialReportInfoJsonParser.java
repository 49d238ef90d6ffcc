/*
 * Converts an InterstitialReportInfo record of int, long, double and String fields to and from a
 * JSONObject. parseJson and toJson cast the model and delegate to readFromJson, which assigns
 * every listed field from its own key. They also delegate to writeToJson, which writes a number
 * only when it is non-zero and a string only when it is non-null and non-empty. Each field's key
 * comes from StringKeys.StringDecoder.decode, and a field must use the same key in both methods
 * for its value to survive a round trip.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialReportInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Passing any other JsonModel type throws ClassCastException at this cast.
        readFromJson((InterstitialReportInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((InterstitialReportInfo) jsonModel, jsonObject);
    }

    private static void readFromJson(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        // With no source object nothing is assigned, so the model keeps its current values instead
        // of being reset to defaults.
        if (jsonObject == null) {
            return;
        }
        // Each int or long field reads as 0 when its key is missing or holds a non-numeric value,
        // since optInt and optLong fall back to 0.
        interstitialReportInfo.status = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.type = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        // Long fields such as loadDataTime use optLong, so values beyond the int range, for
        // example 5000000000, are kept whole.
        interstitialReportInfo.loadDataTime = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.renderDuration = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.renderType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.expectedRenderType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.materialType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.downloadDuration = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.downloadType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.downloadSize = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.creativeId = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.videoUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // The text of JSONObject.NULL is replaced by "", so a JSON null in videoUrl reads the same
        // as a missing key and is then skipped by writeToJson.
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.playStartedDuration = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.abParams = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // abParams gets the same null-text handling as videoUrl.
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        interstitialReportInfo.actionType = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.callbackType = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.clickSceneType = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        interstitialReportInfo.itemClickType = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
        // optDouble returns NaN rather than 0.0 for a missing key, so visiblePercent is 0.0 after
        // reading only when the JSON holds a zero.
        interstitialReportInfo.visiblePercent = jsonObject.optDouble(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject writeToJson(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        // A caller may pass an existing object to merge into: fields are added to it and the same
        // instance is returned; otherwise a new one is created.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero marks an unset number, so a status of 0 is left out and reads back as 0 through
        // optInt; the same rule covers each numeric field below.
        if (interstitialReportInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.status);
        }
        if (interstitialReportInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.type);
        }
        if (interstitialReportInfo.loadDataTime != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.loadDataTime);
        }
        if (interstitialReportInfo.renderDuration != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.renderDuration);
        }
        if (interstitialReportInfo.renderType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.renderType);
        }
        if (interstitialReportInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.expectedRenderType);
        }
        if (interstitialReportInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.materialType);
        }
        if (interstitialReportInfo.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.downloadDuration);
        }
        if (interstitialReportInfo.downloadType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.downloadType);
        }
        if (interstitialReportInfo.downloadSize != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.downloadSize);
        }
        if (interstitialReportInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.creativeId);
        }
        // Strings are written only when they are non-null and non-empty, and both skipped cases
        // read back as "" because optString falls back to empty.
        if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.videoUrl);
        }
        if (interstitialReportInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.videoDuration);
        }
        if (interstitialReportInfo.playStartedDuration != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.playStartedDuration);
        }
        if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.abParams);
        }
        if (interstitialReportInfo.actionType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.actionType);
        }
        if (interstitialReportInfo.callbackType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.callbackType);
        }
        if (interstitialReportInfo.clickSceneType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.clickSceneType);
        }
        if (interstitialReportInfo.itemClickType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.itemClickType);
        }
        // The comparison is against exactly 0.0, so a small fraction such as 0.001 is still
        // written, while -0.0 compares equal to 0.0 and is omitted.
        if (interstitialReportInfo.visiblePercent != 0.0d) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), interstitialReportInfo.visiblePercent);
        }
        return jsonObject;
    }
}

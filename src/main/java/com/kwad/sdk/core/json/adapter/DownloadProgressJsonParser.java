/*
 * Maps a DownloadProgressHandler.ProgressData to and from a JSONObject through its progress,
 * status and totalBytes fields. parseJson and toJson are the JsonConverter entry points: they cast
 * the model and hand it to the private reader or writer. Reading overwrites all three fields,
 * while writing adds only those that are not zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadProgressJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if any other JsonModel type is passed in.
        readFromJson((DownloadProgressHandler.ProgressData) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((DownloadProgressHandler.ProgressData) jsonModel, jsonObject);
    }

    private static void readFromJson(DownloadProgressHandler.ProgressData progressData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble returns NaN, not 0.0, when the key is absent or not numeric, so a progress of
        // 0.0 that writeToJson leaves out reads back as NaN.
        progressData.progress = jsonObject.optDouble(StringKeys.StringDecoder.decode("", ""));
        progressData.status = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        progressData.totalBytes = jsonObject.optLong(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject writeToJson(DownloadProgressHandler.ProgressData progressData, JSONObject jsonObject) {
        if (jsonObject == null) {
            // With a null target a fresh object is built; otherwise the caller's object is filled
            // in place and that same instance is returned.
            jsonObject = new JSONObject();
        }
        if (progressData.progress != 0.0d) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), progressData.progress);
        }
        if (progressData.status != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), progressData.status);
        }
        if (progressData.totalBytes != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), progressData.totalBytes);
        }
        return jsonObject;
    }
}

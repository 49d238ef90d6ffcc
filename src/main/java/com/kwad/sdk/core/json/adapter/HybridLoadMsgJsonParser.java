/*
 * Maps a hybrid page load report to and from JSON: text fields such as scene, version, interval,
 * failure reason and two URLs, plus three integer status fields. The public JsonConverter methods
 * cast the model and delegate to two static helpers. Parsing turns absent or null text into empty
 * strings and absent integers into 0. Writing omits exactly those default values, so defaults
 * never appear as keys in the output.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class HybridLoadMsgJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((HybridLoadMsg) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonFields((HybridLoadMsg) model, jsonObject);
    }

    private static void parseFields(HybridLoadMsg hybridLoadMsg, JSONObject jsonObject) {
        // A null source leaves every field as it was.
        if (jsonObject == null) {
            return;
        }
        hybridLoadMsg.sceneId = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // The literal text of JSONObject.NULL is stored as empty so that it is dropped again on
        // writing, like the other text fields.
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
            hybridLoadMsg.sceneId = "";
        }
        hybridLoadMsg.h5Version = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
            hybridLoadMsg.h5Version = "";
        }
        // optInt returns 0 for a missing key or one it cannot convert, and 0 is also the value the
        // writer treats as unset.
        hybridLoadMsg.loadType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        hybridLoadMsg.state = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        // interval is read as text, not a number, so a numeric JSON value such as 1500 comes back
        // as the string "1500".
        hybridLoadMsg.interval = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
            hybridLoadMsg.interval = "";
        }
        hybridLoadMsg.failState = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        hybridLoadMsg.failReason = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
            hybridLoadMsg.failReason = "";
        }
        hybridLoadMsg.url = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
            hybridLoadMsg.url = "";
        }
        hybridLoadMsg.packageUrl = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    private static JSONObject toJsonFields(HybridLoadMsg hybridLoadMsg, JSONObject jsonObject) {
        // Writes into the caller's object when one is given, so keys already in it that this model
        // does not cover are kept.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (hybridLoadMsg.sceneId != null && !hybridLoadMsg.sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), hybridLoadMsg.sceneId);
        }
        if (hybridLoadMsg.h5Version != null && !hybridLoadMsg.h5Version.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), hybridLoadMsg.h5Version);
        }
        // An integer field equal to 0 is left out; for example, a loadType of 0 produces no key
        // while a loadType of 2 writes 2.
        if (hybridLoadMsg.loadType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), hybridLoadMsg.loadType);
        }
        if (hybridLoadMsg.state != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), hybridLoadMsg.state);
        }
        if (hybridLoadMsg.interval != null && !hybridLoadMsg.interval.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), hybridLoadMsg.interval);
        }
        if (hybridLoadMsg.failState != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), hybridLoadMsg.failState);
        }
        if (hybridLoadMsg.failReason != null && !hybridLoadMsg.failReason.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), hybridLoadMsg.failReason);
        }
        // Text fields are written only when non-null and non-empty, so writing a freshly parsed
        // model whose url was missing adds no url key.
        if (hybridLoadMsg.url != null && !hybridLoadMsg.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), hybridLoadMsg.url);
        }
        if (hybridLoadMsg.packageUrl != null && !hybridLoadMsg.packageUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), hybridLoadMsg.packageUrl);
        }
        return jsonObject;
    }
}

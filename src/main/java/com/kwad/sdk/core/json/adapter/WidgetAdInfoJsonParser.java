/*
 * Reads and writes the WidgetAdInfo nested in AdStyleInfo.PlayDetailInfo as an org.json
 * JSONObject, implementing JsonConverter by casting and delegating to two private static helpers.
 * readFromJson fills in an icon, five download and app-action labels, and a type code. The labels
 * fall back to decoded default texts when their keys are absent. writeToJson leaves out an empty
 * icon and a zero type but passes all five labels to putValue.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WidgetAdInfoJsonParser implements JsonConverter {
    /**
     * Throws ClassCastException if the model is not a WidgetAdInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jsonObject);
    }

    private static void readFromJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jsonObject) {
        // A null source leaves the model unchanged.
        if (jsonObject != null) {
            widgetAdInfo.widgetAdIcon = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
            // Only the icon is checked for the "null" text that optString gives for a JSON null
            // and is then set to an empty string; the labels get no such check.
            if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
                widgetAdInfo.widgetAdIcon = "";
            }
            // The second argument is the fallback returned when the key is missing, so in that
            // case the label gets the decoded default instead of an empty string.
            widgetAdInfo.downloadStartLabel = jsonObject.optString(StringKeys.StringDecoder.decode("", ""), new String(StringKeys.StringDecoder.decode("", "")));
            widgetAdInfo.downloadOngoingLabel = jsonObject.optString(StringKeys.StringDecoder.decode("", ""), new String(StringKeys.StringDecoder.decode("", "")));
            widgetAdInfo.downloadResumeLabel = jsonObject.optString(StringKeys.StringDecoder.decode("", ""), new String(StringKeys.StringDecoder.decode("", "")));
            widgetAdInfo.installAppLabel = jsonObject.optString(StringKeys.StringDecoder.decode("", ""), new String(StringKeys.StringDecoder.decode("", "")));
            widgetAdInfo.openAppLabel = jsonObject.optString(StringKeys.StringDecoder.decode("", ""), new String(StringKeys.StringDecoder.decode("", "")));
            // A missing or non-numeric type reads as 0, which writeToJson then leaves out.
            widgetAdInfo.type = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        }
    }

    private static JSONObject writeToJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jsonObject) {
        // Keys are added to the caller's object, or to a new one if none is given.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (!(widgetAdInfo.widgetAdIcon == null || widgetAdInfo.widgetAdIcon.equals(""))) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), widgetAdInfo.widgetAdIcon);
        }
        // Unlike the icon, each label is written whether or not it is empty.
        JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), widgetAdInfo.openAppLabel);
        // Only a type of 0 is left out, so a type of 1 is written.
        if (widgetAdInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), widgetAdInfo.type);
        }
        return jsonObject;
    }
}

/*
 * Maps the visibility and clickability flags, the int showTime and the long delayMillis of a
 * TkShowConfigModel to and from a JSONObject. readFromJson overwrites all four fields from the
 * object, using false, 0 and 0L for missing keys. writeToJson emits only the values that differ
 * from those defaults.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TkShowConfigModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import codec.StringDecoder;

import org.json.JSONObject;

public final class TkShowConfigJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonDataModel, final JSONObject jSONObject) {
        readFromJson((TkShowConfigModel) jsonDataModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonDataModel, JSONObject jSONObject) {
        return writeToJson((TkShowConfigModel) jsonDataModel, jSONObject);
    }

    private static void readFromJson(TkShowConfigModel tkShowConfigModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tkShowConfigModel.visible = jSONObject.optBoolean(StringDecoder.decode("", ""));
        tkShowConfigModel.clickable = jSONObject.optBoolean(StringDecoder.decode("", ""));
        tkShowConfigModel.showTime = jSONObject.optInt(StringDecoder.decode("", ""));
        // delayMillis is read as a long, so values beyond the int range survive. A fractional
        // number is truncated toward zero, as it is for showTime.
        tkShowConfigModel.delayMillis = jSONObject.optLong(StringDecoder.decode("", ""));
    }

    private static JSONObject writeToJson(TkShowConfigModel tkShowConfigModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: visible=false, clickable=true, showTime=0 and delayMillis=500 write two keys,
        // clickable and delayMillis. The other two read back as their defaults.
        if (tkShowConfigModel.visible) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), tkShowConfigModel.visible);
        }
        if (tkShowConfigModel.clickable) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), tkShowConfigModel.clickable);
        }
        if (tkShowConfigModel.showTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), tkShowConfigModel.showTime);
        }
        if (tkShowConfigModel.delayMillis != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), tkShowConfigModel.delayMillis);
        }
        return jSONObject;
    }
}

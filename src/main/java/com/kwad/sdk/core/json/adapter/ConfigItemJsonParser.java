/*
 * Converts a config item's two text fields between the model and a JSON object. The public
 * JsonConverter methods cast the model and hand off to private static helpers. Reading fills both
 * fields from their decoded keys, and writing adds only the non-empty ones, so an item passed
 * through both directions keeps the same values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.InfoConfigItem.ConfigItemInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ConfigItemJsonParser implements JsonConverter {

    /**
     * Casts to ConfigItemInfo, so passing any other model type fails with a ClassCastException
     * before any field is read.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((ConfigItemInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((ConfigItemInfo) model, jsonObject);
    }

    private static void parseFields(ConfigItemInfo configItemInfo, JSONObject jsonObject) {
        // A null source leaves the model untouched rather than clearing its fields.
        if (jsonObject == null) {
            return;
        }
        configItemInfo.primaryText = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // optString yields an empty string for a missing key, and this step also turns the literal
        // text of JSONObject.NULL into empty, so both cases read back as an empty string.
        if (JSONObject.NULL.toString().equals(configItemInfo.primaryText)) {
            configItemInfo.primaryText = "";
        }
        configItemInfo.secondaryText = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(configItemInfo.secondaryText)) {
            configItemInfo.secondaryText = "";
        }
    }

    private static JSONObject toJson(ConfigItemInfo configItemInfo, JSONObject jsonObject) {
        // With no target a fresh object is made; otherwise the keys are added to the caller's
        // object and that same instance is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty text are skipped, which mirrors the parse side where a missing key
        // becomes empty.
        if (configItemInfo.primaryText != null && !configItemInfo.primaryText.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), configItemInfo.primaryText);
        }
        if (configItemInfo.secondaryText != null && !configItemInfo.secondaryText.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), configItemInfo.secondaryText);
        }
        return jsonObject;
    }
}

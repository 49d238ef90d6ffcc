/*
 * Reads and writes a JsHandlerConfig as JSON: a flag, a name, a count and a nested JsPageConfig
 * under extra. parseJson and toJson forward to readFields and writeFields. This converter is the
 * one HolderRegistry pairs with JsHandlerConfig.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsConfigHandler.JsHandlerConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.webview.jsbridge.model.JsPageConfig;

import org.json.JSONObject;

public final class JsHandlerConfigConverter implements JsonConverter<JsHandlerConfig> {
	@Override
	public final void parseJson(JsHandlerConfig model, JSONObject jsonData) {
		readFields(model, jsonData);
	}

	@Override
	public final JSONObject toJson(JsHandlerConfig model, JSONObject json) {
		return writeFields(model, json);
	}

	private static void readFields(JsHandlerConfig model, JSONObject jsonData) {

		if (jsonData == null) {
			return;
		}
		// optBoolean gives false when the key is missing, so an absent flag and an explicit false
		// read the same. writeFields relies on this by writing the flag only when it is true.
		model.enabled = jsonData.optBoolean(StringKeys.StringDecoder.decode("", ""));
		model.name = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(model.name)) {
			model.name = "";
		}
		model.count = jsonData.optInt(StringKeys.StringDecoder.decode("", ""));
		// extra is always replaced by a new JsPageConfig, even when the key is absent and
		// optJSONObject returns null; handling a null object is left to JsPageConfig.parseJson.
		model.extra = new JsPageConfig();
		model.extra.parseJson(jsonData.optJSONObject(StringKeys.StringDecoder.decode("", "")));
	}

	private static JSONObject writeFields(JsHandlerConfig model, JSONObject jsonData) {
		if (jsonData == null) {
			jsonData = new JSONObject();
		}
		if (model.enabled) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.enabled);
		}
		if (model.name != null && !model.name.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.name);
		}
		// A count of 0 is not written. For example, count 0 gives no key, and optInt reads the
		// missing key back as 0.
		if (model.count != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.count);
		}
		com.kwad.sdk.utils.JsonUtils.putModel(jsonData, StringKeys.StringDecoder.decode("", ""), model.extra);
		return jsonData;
	}
}

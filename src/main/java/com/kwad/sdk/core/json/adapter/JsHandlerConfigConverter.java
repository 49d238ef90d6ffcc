package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsConfigHandler.JsHandlerConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.webview.jsbridge.model.JsPageConfig;

import org.json.JSONObject;

public final class JsHandlerConfigConverter implements JsonConverter<JsHandlerConfig> {
	@Override
	public final void parseJson(JsHandlerConfig jsonObj, JSONObject jsonData) {
		readFields(jsonObj, jsonData);
	}

	@Override
	public final JSONObject toJson(JsHandlerConfig jsonObj, JSONObject json) {
		return writeFields(jsonObj, json);
	}

	private static void readFields(JsHandlerConfig jsonObj, JSONObject jsonData) {

		if (jsonData == null) {
			return;
		}
		jsonObj.enabled = jsonData.optBoolean(StringKeys.StringDecoder.decode("", ""));
		jsonObj.name = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(jsonObj.name)) {
			jsonObj.name = "";
		}
		jsonObj.count = jsonData.optInt(StringKeys.StringDecoder.decode("", ""));
		jsonObj.extra = new JsPageConfig();
		jsonObj.extra.parseJson(jsonData.optJSONObject(StringKeys.StringDecoder.decode("", "")));
	}

	private static JSONObject writeFields(JsHandlerConfig jsonObj, JSONObject jsonData) {
		if (jsonData == null) {
			jsonData = new JSONObject();
		}
		if (jsonObj.enabled) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.enabled);
		}
		if (jsonObj.name != null && !jsonObj.name.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.name);
		}
		if (jsonObj.count != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.count);
		}
		com.kwad.sdk.utils.JsonUtils.putModel(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.extra);
		return jsonData;
	}
}

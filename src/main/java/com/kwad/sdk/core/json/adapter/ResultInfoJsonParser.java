/*
 * Converts a JsResultInfo to and from a JSONObject, with status and errorCode as ints and errorMsg
 * as a string. parseJson and toJson only cast the model and delegate to readFields and
 * writeFields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.bridge.ResultHandler.JsResultInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.StringDecoder;

public final class ResultInfoJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		readFields((JsResultInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((JsResultInfo) model, jsonObject);
	}

	private static void readFields(JsResultInfo jsResultInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// optInt yields 0 when the entry is absent or not numeric, so a missing status and an
		// explicit 0 read the same.
		jsResultInfo.status = jsonObject.optInt(StringDecoder.decode("", ""));
		jsResultInfo.errorCode = jsonObject.optInt(StringDecoder.decode("", ""));
		jsResultInfo.errorMsg = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(jsResultInfo.errorMsg)) {
			jsResultInfo.errorMsg = "";
		}
	}

	private static JSONObject writeFields(JsResultInfo jsResultInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Zero is treated as unset and left out. For example, status 0 with errorCode 5 writes
		// only the errorCode entry, and reading that back gives status 0 again.
		if (jsResultInfo.status != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), jsResultInfo.status);
		}
		if (jsResultInfo.errorCode != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), jsResultInfo.errorCode);
		}
		// errorMsg follows the same rule: null or empty is omitted, matching the empty string
		// readFields produces for a missing or JSON-null entry.
		if (jsResultInfo.errorMsg != null && !jsResultInfo.errorMsg.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), jsResultInfo.errorMsg);
		}
		return jsonObject;
	}
}

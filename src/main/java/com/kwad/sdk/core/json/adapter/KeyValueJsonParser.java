/*
 * Maps a KeyValueHandler.KeyValueInfo to and from a JSONObject through the JsonConverter
 * interface. parseJson and toJson cast the model and pass it to readFields or writeFields, which
 * handle its key and value strings. Reading turns absent or JSON-null entries into empty strings,
 * and writing drops empty ones, so an empty field survives a round trip as an empty string.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.KeyValueHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.StringDecoder;

public final class KeyValueJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		readFields((KeyValueHandler.KeyValueInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((KeyValueHandler.KeyValueInfo) model, jsonObject);
	}

	private static void readFields(KeyValueHandler.KeyValueInfo keyValueInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// optString gives an empty string for an absent entry but the text "null" for a JSON null,
		// and the check below maps that text to an empty string.
		keyValueInfo.key = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(keyValueInfo.key)) {
			keyValueInfo.key = "";
		}
		keyValueInfo.value = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(keyValueInfo.value)) {
			keyValueInfo.value = "";
		}
	}

	private static JSONObject writeFields(KeyValueHandler.KeyValueInfo keyValueInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			// A null target is replaced by a new object, so callers must use the returned object
			// rather than the one they passed.
			jsonObject = new JSONObject();
		}
		if (keyValueInfo.key != null && !keyValueInfo.key.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), keyValueInfo.key);
		}
		if (keyValueInfo.value != null && !keyValueInfo.value.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), keyValueInfo.value);
		}
		return jsonObject;
	}
}

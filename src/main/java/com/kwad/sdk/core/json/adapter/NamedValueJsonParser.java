/*
 * Converts a NamedValueInfo to and from a JSONObject: the two interface methods cast the model and
 * delegate to readFields and writeFields, which copy its name and value strings. On read, a null
 * input object leaves the model untouched. On write, a null input is replaced by a new object, and
 * toJson returns the object actually filled.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.namedvalue.data.model.NamedValueInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.StringDecoder;

public final class NamedValueJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		readFields((NamedValueInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((NamedValueInfo) model, jsonObject);
	}

	private static void readFields(NamedValueInfo namedValueInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// An absent entry reads as an empty string, while a JSON null reads as the text "null",
		// which is cleared below so both cases end up as "".
		namedValueInfo.name = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(namedValueInfo.name)) {
			namedValueInfo.name = "";
		}
		namedValueInfo.value = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(namedValueInfo.value)) {
			namedValueInfo.value = "";
		}
	}

	private static JSONObject writeFields(NamedValueInfo namedValueInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Only non-empty strings are written, and readFields restores a missing entry as "", so an
		// empty field comes back unchanged on a round trip.
		if (namedValueInfo.name != null && !namedValueInfo.name.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), namedValueInfo.name);
		}
		if (namedValueInfo.value != null && !namedValueInfo.value.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), namedValueInfo.value);
		}
		return jsonObject;
	}
}

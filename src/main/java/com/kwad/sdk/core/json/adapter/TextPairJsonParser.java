/*
 * Converts a TextPairInfo to and from a JSONObject, copying its first and second strings through
 * readFields and writeFields after the interface methods cast the model.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.textpair.TextPairModel.TextPairGroup.TextPairInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.StringDecoder;

public final class TextPairJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		readFields((TextPairInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((TextPairInfo) model, jsonObject);
	}

	private static void readFields(TextPairInfo textPairInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// optString returns "" when the entry is missing and "null" for a JSON null. The check
		// below folds the second case into the first, so after reading a non-null object the field
		// is a non-null string.
		textPairInfo.first = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(textPairInfo.first)) {
			textPairInfo.first = "";
		}
		textPairInfo.second = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(textPairInfo.second)) {
			textPairInfo.second = "";
		}
	}

	private static JSONObject writeFields(TextPairInfo textPairInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Null or empty strings are skipped. For example, first "a" with second "" produces one
		// entry, and reading it back leaves second as "".
		if (textPairInfo.first != null && !textPairInfo.first.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), textPairInfo.first);
		}
		if (textPairInfo.second != null && !textPairInfo.second.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), textPairInfo.second);
		}
		return jsonObject;
	}
}

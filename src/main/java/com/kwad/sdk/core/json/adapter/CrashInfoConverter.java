/*
 * Converts a CrashInfo to and from JSON: three lists of stack text and one ratio. parseJson and
 * toJson forward to readFields and writeFields. Unlike the coupon converters, writing puts every
 * field without checking for empty or zero values.
 */
package com.kwad.sdk.core.json.adapter;

import java.util.ArrayList;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.CrashInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoConverter implements JsonConverter<CrashInfo> {
	@Override
	public final void parseJson(CrashInfo model, JSONObject jsonData) {
		readFields(model, jsonData);
	}

	@Override
	public final JSONObject toJson(CrashInfo model, JSONObject json) {
		return writeFields(model, json);
	}

	private static void readFields(CrashInfo model, JSONObject jsonData) {

		if (jsonData == null) {
			return;
		}
		// Each list is replaced with a new ArrayList before reading. A parse therefore never
		// appends to old contents, and a missing key leaves an empty list rather than null.
		model.mainStack = new ArrayList<String>();
		JSONArray mainStackArray = jsonData.optJSONArray(StringKeys.StringDecoder.decode("", ""));
		if (mainStackArray != null) {
			for (int i = 0; i < mainStackArray.length(); ++i) {
				// Each element is cast to String, so an element of any other type, a JSON null
				// included, makes the cast throw ClassCastException.
				model.mainStack.add((String) mainStackArray.opt(i));
			}
		}
		model.threadStack = new ArrayList<String>();
		JSONArray threadStackArray = jsonData.optJSONArray(StringKeys.StringDecoder.decode("", ""));
		if (threadStackArray != null) {
			for (int i = 0; i < threadStackArray.length(); ++i) {
				model.threadStack.add((String) threadStackArray.opt(i));
			}
		}
		model.otherStack = new ArrayList<String>();
		JSONArray otherStackArray = jsonData.optJSONArray(StringKeys.StringDecoder.decode("", ""));
		if (otherStackArray != null) {
			for (int i = 0; i < otherStackArray.length(); ++i) {
				model.otherStack.add((String) otherStackArray.opt(i));
			}
		}
		// The fallback used for a missing or non-numeric ratio is built by the Double constructor
		// from a decoded string on every call, whether the key is present or not.
		model.ratio = jsonData.optDouble(StringKeys.StringDecoder.decode("", ""), new Double(StringKeys.StringDecoder.decode("", "")));
	}

	private static JSONObject writeFields(CrashInfo model, JSONObject jsonData) {
		if (jsonData == null) {
			jsonData = new JSONObject();
		}
		// All four fields are written even when a list is empty or the ratio is zero.
		com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.mainStack);
		com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.threadStack);
		com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.otherStack);
		com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.ratio);
		return jsonData;
	}
}

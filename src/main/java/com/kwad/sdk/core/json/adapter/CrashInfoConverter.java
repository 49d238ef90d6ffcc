package com.kwad.sdk.core.json.adapter;

import java.util.ArrayList;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.CrashInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoConverter implements JsonConverter<CrashInfo> {
	@Override
	public final void parseJson(CrashInfo jsonObj, JSONObject jsonData) {
		readFields(jsonObj, jsonData);
	}

	@Override
	public final JSONObject toJson(CrashInfo jsonObj, JSONObject json) {
		return writeFields(jsonObj, json);
	}

	private static void readFields(CrashInfo jsonObj, JSONObject jsonData) {

		if (jsonData == null) {
			return;
		}
		jsonObj.mainStack = new ArrayList<String>();
		JSONArray mainStackArray = jsonData.optJSONArray(StringKeys.StringDecoder.decode("", ""));
		if (mainStackArray != null) {
			for (int i = 0; i < mainStackArray.length(); ++i) {
				jsonObj.mainStack.add((String) mainStackArray.opt(i));
			}
		}
		jsonObj.threadStack = new ArrayList<String>();
		JSONArray threadStackArray = jsonData.optJSONArray(StringKeys.StringDecoder.decode("", ""));
		if (threadStackArray != null) {
			for (int i = 0; i < threadStackArray.length(); ++i) {
				jsonObj.threadStack.add((String) threadStackArray.opt(i));
			}
		}
		jsonObj.otherStack = new ArrayList<String>();
		JSONArray otherStackArray = jsonData.optJSONArray(StringKeys.StringDecoder.decode("", ""));
		if (otherStackArray != null) {
			for (int i = 0; i < otherStackArray.length(); ++i) {
				jsonObj.otherStack.add((String) otherStackArray.opt(i));
			}
		}
		jsonObj.ratio = jsonData.optDouble(StringKeys.StringDecoder.decode("", ""), new Double(StringKeys.StringDecoder.decode("", "")));
	}

	private static JSONObject writeFields(CrashInfo jsonObj, JSONObject jsonData) {
		if (jsonData == null) {
			jsonData = new JSONObject();
		}
		com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.mainStack);
		com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.threadStack);
		com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.otherStack);
		com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.ratio);
		return jsonData;
	}
}

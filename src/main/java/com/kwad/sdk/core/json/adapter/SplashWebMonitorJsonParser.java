/*
 * Converts a SplashWebMonitorInfo to and from a JSONObject: three strings (event, url, sceneId),
 * two ints (status, timeType) and a long durationMs. parseJson and toJson cast the model and
 * delegate to readFields and writeFields. Both apply one rule to every field: absent or JSON-null
 * values read as "" or 0, and "" or 0 are not written.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.StringDecoder;

public final class SplashWebMonitorJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		readFields((SplashWebMonitorInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((SplashWebMonitorInfo) model, jsonObject);
	}

	private static void readFields(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// A JSON null comes back from optString as the text "null", which the next check clears,
		// while an absent entry already gives "".
		splashWebMonitorInfo.event = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
			splashWebMonitorInfo.event = "";
		}
		splashWebMonitorInfo.status = jsonObject.optInt(StringDecoder.decode("", ""));
		splashWebMonitorInfo.url = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
			splashWebMonitorInfo.url = "";
		}
		splashWebMonitorInfo.sceneId = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
			splashWebMonitorInfo.sceneId = "";
		}
		// durationMs is read with optLong, so values beyond the int range are kept, and an absent
		// entry reads as 0.
		splashWebMonitorInfo.durationMs = jsonObject.optLong(StringDecoder.decode("", ""));
		splashWebMonitorInfo.timeType = jsonObject.optInt(StringDecoder.decode("", ""));
	}

	private static JSONObject writeFields(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Each field below is written only when it differs from the value readFields gives for a
		// missing entry. For example, durationMs 0 and timeType 0 leave both entries out.
		if (splashWebMonitorInfo.event != null && !splashWebMonitorInfo.event.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashWebMonitorInfo.event);
		}
		if (splashWebMonitorInfo.status != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashWebMonitorInfo.status);
		}
		if (splashWebMonitorInfo.url != null && !splashWebMonitorInfo.url.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashWebMonitorInfo.url);
		}
		if (splashWebMonitorInfo.sceneId != null && !splashWebMonitorInfo.sceneId.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashWebMonitorInfo.sceneId);
		}
		// The long is checked against 0 like the ints, so after a round trip a zero duration
		// cannot be told apart from no duration.
		if (splashWebMonitorInfo.durationMs != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashWebMonitorInfo.durationMs);
		}
		if (splashWebMonitorInfo.timeType != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashWebMonitorInfo.timeType);
		}
		return jsonObject;
	}
}

/*
 * Converts an AdMatrixInfo.SplashSlideInfo to and from a JSONObject: two strings, two ints and a
 * nested DownloadTexts model. readFields fills the flat fields directly and delegates the nested
 * object to DownloadTexts.parseJson. writeFields writes non-default flat fields and passes the
 * nested model to JsonUtils.putObject, while parseJson and toJson just cast and delegate.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.StringDecoder;

public final class SplashSlideJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		readFields((AdMatrixInfo.SplashSlideInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((AdMatrixInfo.SplashSlideInfo) model, jsonObject);
	}

	private static void readFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// Absent strings read as "", and a JSON null reads as the text "null", which is cleared
		// below.
		splashSlideInfo.title = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
			splashSlideInfo.title = "";
		}
		splashSlideInfo.subtitle = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
			splashSlideInfo.subtitle = "";
		}
		// optInt returns 0 for a missing or non-numeric style or convertDistance.
		splashSlideInfo.style = jsonObject.optInt(StringDecoder.decode("", ""));
		splashSlideInfo.convertDistance = jsonObject.optInt(StringDecoder.decode("", ""));
		// A new DownloadTexts is created on every read, even when the nested entry is missing. In
		// that case optJSONObject hands null to its parseJson, and the field is still set to the
		// new instance.
		splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
		splashSlideInfo.downloadTexts.parseJson(jsonObject.optJSONObject(StringDecoder.decode("", "")));
	}

	private static JSONObject writeFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashSlideInfo.title);
		}
		if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashSlideInfo.subtitle);
		}
		// Zero ints are left out. For example, style 2 with convertDistance 0 writes only style,
		// and a reader gets 0 back for the missing one.
		if (splashSlideInfo.style != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashSlideInfo.style);
		}
		if (splashSlideInfo.convertDistance != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashSlideInfo.convertDistance);
		}
		// The nested model is passed to JsonUtils.putObject without a default-value check, unlike
		// the flat fields above.
		JsonUtils.putObject(jsonObject, StringDecoder.decode("", ""), splashSlideInfo.downloadTexts);
		return jsonObject;
	}
}

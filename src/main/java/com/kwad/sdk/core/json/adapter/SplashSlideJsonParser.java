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
		splashSlideInfo.title = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
			splashSlideInfo.title = "";
		}
		splashSlideInfo.subtitle = jsonObject.optString(StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
			splashSlideInfo.subtitle = "";
		}
		splashSlideInfo.style = jsonObject.optInt(StringDecoder.decode("", ""));
		splashSlideInfo.convertDistance = jsonObject.optInt(StringDecoder.decode("", ""));
		splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
		splashSlideInfo.downloadTexts.parseJson(jsonObject.optJSONObject(StringDecoder.decode("", "")));
	}

	private static JSONObject writeFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		String title = splashSlideInfo.title;
		if (title != null && !title.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashSlideInfo.title);
		}
		String subtitle = splashSlideInfo.subtitle;
		if (subtitle != null && !subtitle.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashSlideInfo.subtitle);
		}
		int style = splashSlideInfo.style;
		if (style != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), style);
		}
		int convertDistance = splashSlideInfo.convertDistance;
		if (convertDistance != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), convertDistance);
		}
		JsonUtils.putObject(jsonObject, StringDecoder.decode("", ""), splashSlideInfo.downloadTexts);
		return jsonObject;
	}
}

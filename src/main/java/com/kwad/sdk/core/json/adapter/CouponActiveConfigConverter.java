package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;

import org.json.JSONObject;

public final class CouponActiveConfigConverter implements JsonConverter<SdkConfigData.CouponActiveConfig> {
	@Override
	public final void parseJson(SdkConfigData.CouponActiveConfig jsonObj, JSONObject jsonData) {
		readFields(jsonObj, jsonData);
	}

	@Override
	public final JSONObject toJson(SdkConfigData.CouponActiveConfig jsonObj, JSONObject json) {
		return writeFields(jsonObj, json);
	}

	private static void readFields(SdkConfigData.CouponActiveConfig jsonObj, JSONObject jsonData) {

		if (jsonData == null) {
			return;
		}
		jsonObj.popUpShowTimeSeconds = jsonData.optInt(StringKeys.StringDecoder.decode("", ""));
		jsonObj.title = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(jsonObj.title)) {
			jsonObj.title = "";
		}
		jsonObj.secondTitle = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(jsonObj.secondTitle)) {
			jsonObj.secondTitle = "";
		}
		jsonObj.bottomTitle = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(jsonObj.bottomTitle)) {
			jsonObj.bottomTitle = "";
		}
		jsonObj.videoThreshold = jsonData.optInt(StringKeys.StringDecoder.decode("", ""));
		jsonObj.videoSeconds = jsonData.optInt(StringKeys.StringDecoder.decode("", ""));
		jsonObj.couponOpenConfig = new TemplateConfig();
		jsonObj.couponOpenConfig.parseJson(jsonData.optJSONObject(StringKeys.StringDecoder.decode("", "")));
		jsonObj.couponInfoConfig = new TemplateConfig();
		jsonObj.couponInfoConfig.parseJson(jsonData.optJSONObject(StringKeys.StringDecoder.decode("", "")));
		jsonObj.activityInfo = new ActivityInfo();
		jsonObj.activityInfo.parseJson(jsonData.optJSONObject(StringKeys.StringDecoder.decode("", "")));
	}

	private static JSONObject writeFields(SdkConfigData.CouponActiveConfig jsonObj, JSONObject jsonData) {
		if (jsonData == null) {
			jsonData = new JSONObject();
		}
		if (jsonObj.popUpShowTimeSeconds != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.popUpShowTimeSeconds);
		}
		if (jsonObj.title != null && !jsonObj.title.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.title);
		}
		if (jsonObj.secondTitle != null && !jsonObj.secondTitle.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.secondTitle);
		}
		if (jsonObj.bottomTitle != null && !jsonObj.bottomTitle.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.bottomTitle);
		}
		if (jsonObj.videoThreshold != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.videoThreshold);
		}
		if (jsonObj.videoSeconds != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.videoSeconds);
		}
		com.kwad.sdk.utils.JsonUtils.putModel(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.couponOpenConfig);
		com.kwad.sdk.utils.JsonUtils.putModel(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.couponInfoConfig);
		com.kwad.sdk.utils.JsonUtils.putModel(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.activityInfo);
		return jsonData;
	}
}

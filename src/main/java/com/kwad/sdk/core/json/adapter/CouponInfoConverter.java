package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.CouponInfo;

import org.json.JSONObject;

public final class CouponInfoConverter implements JsonConverter<CouponInfo> {
	@Override
	public final void parseJson(CouponInfo jsonObj, JSONObject jsonData) {
		readFields(jsonObj, jsonData);
	}

	@Override
	public final JSONObject toJson(CouponInfo jsonObj, JSONObject json) {
		return writeFields(jsonObj, json);
	}

	private static void readFields(CouponInfo jsonObj, JSONObject jsonData) {

		if (jsonData == null) {
			return;
		}
		jsonObj.displayName = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(jsonObj.displayName)) {
			jsonObj.displayName = "";
		}
		jsonObj.displayTitle = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(jsonObj.displayTitle)) {
			jsonObj.displayTitle = "";
		}
		jsonObj.displayValue = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(jsonObj.displayValue)) {
			jsonObj.displayValue = "";
		}
		jsonObj.displayBase = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(jsonObj.displayBase)) {
			jsonObj.displayBase = "";
		}
		jsonObj.displayType = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(jsonObj.displayType)) {
			jsonObj.displayType = "";
		}
		jsonObj.displayActionWords = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(jsonObj.displayActionWords)) {
			jsonObj.displayActionWords = "";
		}
		jsonObj.displayDiscount = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(jsonObj.displayDiscount)) {
			jsonObj.displayDiscount = "";
		}
	}

	private static JSONObject writeFields(CouponInfo jsonObj, JSONObject jsonData) {
		if (jsonData == null) {
			jsonData = new JSONObject();
		}
		if (jsonObj.displayName != null && !jsonObj.displayName.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.displayName);
		}
		if (jsonObj.displayTitle != null && !jsonObj.displayTitle.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.displayTitle);
		}
		if (jsonObj.displayValue != null && !jsonObj.displayValue.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.displayValue);
		}
		if (jsonObj.displayBase != null && !jsonObj.displayBase.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.displayBase);
		}
		if (jsonObj.displayType != null && !jsonObj.displayType.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.displayType);
		}
		if (jsonObj.displayActionWords != null && !jsonObj.displayActionWords.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.displayActionWords);
		}
		if (jsonObj.displayDiscount != null && !jsonObj.displayDiscount.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), jsonObj.displayDiscount);
		}
		return jsonData;
	}
}

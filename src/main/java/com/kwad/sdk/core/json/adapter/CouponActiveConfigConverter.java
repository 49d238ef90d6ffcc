/*
 * Copies a coupon pop-up configuration between a SdkConfigData.CouponActiveConfig and a JSON
 * object in both directions. parseJson and toJson only forward to the private readFields and
 * writeFields, which handle the same fields in the same order: three ints, three title strings and
 * three nested models. Reading fills the given model in place. Writing adds to the given object,
 * or to a new one, and leaves out zero and empty values, so that reading them back gives the same
 * defaults.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;

import org.json.JSONObject;

public final class CouponActiveConfigConverter implements JsonConverter<SdkConfigData.CouponActiveConfig> {
	@Override
	public final void parseJson(SdkConfigData.CouponActiveConfig model, JSONObject jsonData) {
		readFields(model, jsonData);
	}

	@Override
	public final JSONObject toJson(SdkConfigData.CouponActiveConfig model, JSONObject json) {
		return writeFields(model, json);
	}

	private static void readFields(SdkConfigData.CouponActiveConfig model, JSONObject jsonData) {

		if (jsonData == null) {
			return;
		}
		// optInt gives 0 when the key is absent or its value cannot be read as a number, which is
		// the same value writeFields treats as unset.
		model.popUpShowTimeSeconds = jsonData.optInt(StringKeys.StringDecoder.decode("", ""));
		model.title = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		// A JSON null comes back from optString as the text "null" (JSONObject.NULL.toString()).
		// It is turned into "", so {"title": null} and a missing key both end as an empty title; a
		// real string "null" is emptied the same way.
		if (JSONObject.NULL.toString()
				.equals(model.title)) {
			model.title = "";
		}
		model.secondTitle = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(model.secondTitle)) {
			model.secondTitle = "";
		}
		model.bottomTitle = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(model.bottomTitle)) {
			model.bottomTitle = "";
		}
		model.videoThreshold = jsonData.optInt(StringKeys.StringDecoder.decode("", ""));
		model.videoSeconds = jsonData.optInt(StringKeys.StringDecoder.decode("", ""));
		// A fresh TemplateConfig is made on every parse, even when the key is missing and
		// optJSONObject returns null, so the field is never left null here; what parseJson does
		// with a null object is up to TemplateConfig.
		model.couponOpenConfig = new TemplateConfig();
		model.couponOpenConfig.parseJson(jsonData.optJSONObject(StringKeys.StringDecoder.decode("", "")));
		model.couponInfoConfig = new TemplateConfig();
		model.couponInfoConfig.parseJson(jsonData.optJSONObject(StringKeys.StringDecoder.decode("", "")));
		model.activityInfo = new ActivityInfo();
		model.activityInfo.parseJson(jsonData.optJSONObject(StringKeys.StringDecoder.decode("", "")));
	}

	private static JSONObject writeFields(SdkConfigData.CouponActiveConfig model, JSONObject jsonData) {
		if (jsonData == null) {
			jsonData = new JSONObject();
		}
		// Zero is skipped rather than written: popUpShowTimeSeconds 0 produces no key, and
		// readFields turns the missing key back into 0.
		if (model.popUpShowTimeSeconds != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.popUpShowTimeSeconds);
		}
		if (model.title != null && !model.title.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.title);
		}
		if (model.secondTitle != null && !model.secondTitle.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.secondTitle);
		}
		if (model.bottomTitle != null && !model.bottomTitle.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.bottomTitle);
		}
		if (model.videoThreshold != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.videoThreshold);
		}
		if (model.videoSeconds != 0) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.videoSeconds);
		}
		// The three nested models go to putModel with no null or empty check here, unlike the
		// scalar fields above.
		com.kwad.sdk.utils.JsonUtils.putModel(jsonData, StringKeys.StringDecoder.decode("", ""), model.couponOpenConfig);
		com.kwad.sdk.utils.JsonUtils.putModel(jsonData, StringKeys.StringDecoder.decode("", ""), model.couponInfoConfig);
		com.kwad.sdk.utils.JsonUtils.putModel(jsonData, StringKeys.StringDecoder.decode("", ""), model.activityInfo);
		return jsonData;
	}
}

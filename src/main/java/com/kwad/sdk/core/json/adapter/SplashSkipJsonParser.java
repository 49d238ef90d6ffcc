/*
 * Converts a SplashSkipViewModel to and from a JSONObject, carrying its single skipSecond int
 * through readFields and writeFields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.StringDecoder;

public final class SplashSkipJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		readFields((SplashSkipViewModel) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((SplashSkipViewModel) model, jsonObject);
	}

	private static void readFields(SplashSkipViewModel splashSkipViewModel, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// An absent or non-numeric entry gives 0, the same value writeFields treats as unset.
		splashSkipViewModel.skipSecond = jsonObject.optInt(StringDecoder.decode("", ""));
	}

	private static JSONObject writeFields(SplashSkipViewModel splashSkipViewModel, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// A skipSecond of 0 is not written, so toJson on a default model returns the passed object
		// unchanged, or an empty new one when null was passed.
		if (splashSkipViewModel.skipSecond != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashSkipViewModel.skipSecond);
		}
		return jsonObject;
	}
}

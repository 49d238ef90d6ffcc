/*
 * Converts a StatusInfo.SplashStyleControl, which holds three boolean switches, to and from a
 * JSONObject through readFields and writeFields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.StringDecoder;

public final class SplashStyleJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		readFields((StatusInfo.SplashStyleControl) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((StatusInfo.SplashStyleControl) model, jsonObject);
	}

	private static void readFields(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// optBoolean gives false for a missing entry, and org.json also accepts the strings "true"
		// and "false" here.
		splashStyleControl.disableShake = jsonObject.optBoolean(StringDecoder.decode("", ""));
		splashStyleControl.disableRotate = jsonObject.optBoolean(StringDecoder.decode("", ""));
		splashStyleControl.disableSlide = jsonObject.optBoolean(StringDecoder.decode("", ""));
	}

	private static JSONObject writeFields(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Only true flags are written, so false is the implicit default. A model with just
		// disableRotate set yields an object with one entry, and reading it back restores false
		// for the other two.
		if (splashStyleControl.disableShake) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashStyleControl.disableShake);
		}
		if (splashStyleControl.disableRotate) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashStyleControl.disableRotate);
		}
		if (splashStyleControl.disableSlide) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), splashStyleControl.disableSlide);
		}
		return jsonObject;
	}
}

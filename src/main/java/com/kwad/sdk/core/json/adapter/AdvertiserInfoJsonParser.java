/*
 * Reads and writes the advertiser details of an AdInfo as JSON: a user id, several text fields, a
 * followed flag and a fan count. parseJson and toJson only cast the model and hand it to
 * readFields and writeFields, which look up the same decoded key for each field. Missing values
 * read as 0, false or an empty string, and writeFields omits exactly those values. Output parsed
 * again therefore gives back the model's fields, with null strings returned as empty.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdvertiserInfoJsonParser
		implements JsonConverter {

	/**
	 * Passing any model other than AdInfo.AdvertiserInfo fails at the cast with
	 * ClassCastException.
	 */
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((AdInfo.AdvertiserInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((AdInfo.AdvertiserInfo) model, json);
	}

	/**
	 * Returns at once for a null json, keeping the model's current values; otherwise each field is
	 * replaced.
	 */
	private static void readFields(AdInfo.AdvertiserInfo model, JSONObject json) {
		if (json == null) return;
		model.userId = json.optLong(StringKeys.StringDecoder.decode("", ""));
		// Each text field follows one pattern: a missing key gives an empty string, and a JSON
		// null, which optString renders as "null", is also stored as empty.
		String value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.userName = value;
		} else {
			model.userName = "";
		}
		value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.rawUserName = value;
		} else {
			model.rawUserName = "";
		}
		value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.userGender = value;
		} else {
			model.userGender = "";
		}
		value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.portraitUrl = value;
		} else {
			model.portraitUrl = "";
		}
		value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.adAuthorText = value;
		} else {
			model.adAuthorText = "";
		}
		value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.authorIconGuide = value;
		} else {
			model.authorIconGuide = "";
		}
		// optBoolean is false unless the entry is true or the text "true" in any case, so a
		// missing key reads as not followed.
		model.followed = json.optBoolean(StringKeys.StringDecoder.decode("", ""));
		model.fansCount = json.optInt(StringKeys.StringDecoder.decode("", ""));
		value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.brief = value;
		} else {
			model.brief = "";
		}
	}

	/**
	 * Builds a new JSONObject if none is given, then adds only the non-default fields to it and
	 * returns it.
	 */
	private static JSONObject writeFields(AdInfo.AdvertiserInfo model, JSONObject json) {
		if (json == null)
			json = new JSONObject();

		if (model.userId != 0L) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.userId);
		}
		if (model.userName != null && !model.userName.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.userName);
		}
		if (model.rawUserName != null && !model.rawUserName.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.rawUserName);
		}
		if (model.userGender != null && !model.userGender.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.userGender);
		}
		if (model.portraitUrl != null && !model.portraitUrl.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.portraitUrl);
		}
		if (model.adAuthorText != null && !model.adAuthorText.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.adAuthorText);
		}
		if (model.authorIconGuide != null && !model.authorIconGuide.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.authorIconGuide);
		}
		// followed is written only when true. A false value is left out and reads back as false.
		if (model.followed) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.followed);
		}
		if (model.fansCount != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.fansCount);
		}
		if (model.brief != null && !model.brief.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.brief);
		}
		return json;
	}
}

/*
 * Copies an AdTrackLog to and from a JSONObject, field by field. parseJson and toJson only cast
 * the model and hand it to readFields and writeFields, which use the same key for each field, each
 * key produced by StringKeys.StringDecoder.decode. Reading fills every field, with missing entries
 * becoming 0 or an empty string. Writing skips fields that hold those defaults, so a written
 * object read back yields the same values, with null strings coming back empty.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdTrackLogJsonParser
		implements JsonConverter {

	/**
	 * The cast throws ClassCastException if the model is not an AdTrackLog, so the caller must
	 * pair this converter with that type.
	 */
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((AdTrackLog) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((AdTrackLog) model, json);
	}

	/**
	 * A null json leaves the model untouched; otherwise every field is overwritten, including
	 * those whose key is absent.
	 */
	private static void readFields(AdTrackLog model, JSONObject json) {
		if (json == null) return;
		String value;
		// optString returns the text "null" for a JSON null entry and an empty string for a
		// missing key. Both end up as an empty templateId, as does a real string that reads
		// "null".
		value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.templateId = value;
		} else {
			model.templateId = "";
		}
		value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.sceneId = value;
		} else {
			model.sceneId = "";
		}
		// optInt yields 0 when the key is missing or the value cannot be read as a number, so a
		// missing entry or "abc" gives 0, while 5 or "5" gives 5.
		model.preLandingPageSwitch = json.optInt(StringKeys.StringDecoder.decode("", ""));
		model.preLandingPageShowType = json.optInt(StringKeys.StringDecoder.decode("", ""));
		model.adLiveSwitch = json.optInt(StringKeys.StringDecoder.decode("", ""));
		model.adTkLiveSwitch = json.optInt(StringKeys.StringDecoder.decode("", ""));
		model.adLiveComponentReady = json.optInt(StringKeys.StringDecoder.decode("", ""));
		model.serverCheckSwitch = json.optInt(StringKeys.StringDecoder.decode("", ""));
		model.rewardAdvanceSwitch = json.optInt(StringKeys.StringDecoder.decode("", ""));
		model.rewardSkipShowTime = json.optInt(StringKeys.StringDecoder.decode("", ""));
		model.isPlugin = json.optInt(StringKeys.StringDecoder.decode("", ""));
		value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.apiSdkVersion = value;
		} else {
			model.apiSdkVersion = "";
		}
		model.rewardDetailStatusBarHeight = json.optInt(StringKeys.StringDecoder.decode("", ""));
		model.rewardDetailCallPositionY = json.optInt(StringKeys.StringDecoder.decode("", ""));
		model.screenOrientation = json.optInt(StringKeys.StringDecoder.decode("", ""));
	}

	/**
	 * With a null json a new object is created and returned; otherwise entries are added to the
	 * caller's object and that same object is returned.
	 */
	private static JSONObject writeFields(AdTrackLog model, JSONObject json) {
		if (json == null)
			json = new JSONObject();

		// Empty or null strings are left out rather than written, matching how readFields turns a
		// missing key into an empty string.
		if (model.templateId != null && !model.templateId.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.templateId);
		}
		if (model.sceneId != null && !model.sceneId.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.sceneId);
		}
		// Zero ints are omitted. For example, preLandingPageSwitch 0 writes nothing and reads back
		// as 0 through optInt, while 1 is written and reads back as 1.
		if (model.preLandingPageSwitch != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.preLandingPageSwitch);
		}
		if (model.preLandingPageShowType != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.preLandingPageShowType);
		}
		if (model.adLiveSwitch != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.adLiveSwitch);
		}
		if (model.adTkLiveSwitch != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.adTkLiveSwitch);
		}
		if (model.adLiveComponentReady != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.adLiveComponentReady);
		}
		if (model.serverCheckSwitch != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.serverCheckSwitch);
		}
		if (model.rewardAdvanceSwitch != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.rewardAdvanceSwitch);
		}
		if (model.rewardSkipShowTime != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.rewardSkipShowTime);
		}
		if (model.isPlugin != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.isPlugin);
		}
		if (model.apiSdkVersion != null && !model.apiSdkVersion.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.apiSdkVersion);
		}
		if (model.rewardDetailStatusBarHeight != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.rewardDetailStatusBarHeight);
		}
		if (model.rewardDetailCallPositionY != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.rewardDetailCallPositionY);
		}
		if (model.screenOrientation != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.screenOrientation);
		}
		return json;
	}
}

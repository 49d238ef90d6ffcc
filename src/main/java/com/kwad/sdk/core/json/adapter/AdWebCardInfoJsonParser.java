/*
 * Maps the web card settings nested in AdStyleInfo.PlayEndInfo to and from a JSONObject. parseJson
 * and toJson cast the model and hand it to readFields and writeFields, which share one decoded key
 * per field. Reading turns absent entries into 0 or an empty string. Writing leaves out fields
 * that hold those values, so the two stay in step.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdWebCardInfoJsonParser
		implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
	}

	private static void readFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo model, JSONObject json) {
		if (json == null) return;
		// optLong gives 0 for a missing or non-numeric entry, the same value writeFields treats as
		// absent.
		model.typeLandscape = json.optLong(StringKeys.StringDecoder.decode("", ""));
		model.typePortrait = json.optLong(StringKeys.StringDecoder.decode("", ""));
		// A JSON null arrives from optString as the text "null" and is stored as an empty cardUrl.
		String value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.cardUrl = value;
		} else {
			model.cardUrl = "";
		}
		value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.cardData = value;
		} else {
			model.cardData = "";
		}
		model.cardShowPlayCount = json.optInt(StringKeys.StringDecoder.decode("", ""));
		model.cardShowTime = json.optLong(StringKeys.StringDecoder.decode("", ""));
		model.cardDelayTime = json.optLong(StringKeys.StringDecoder.decode("", ""));
	}

	/**
	 * Returns the passed object with entries added, or a new one when json is null.
	 */
	private static JSONObject writeFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo model, JSONObject json) {
		if (json == null)
			json = new JSONObject();

		// Long fields are compared with 0L. For example, cardShowTime 0 is skipped and 1500 is
		// written.
		if (model.typeLandscape != 0L) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.typeLandscape);
		}
		if (model.typePortrait != 0L) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.typePortrait);
		}
		if (model.cardUrl != null && !model.cardUrl.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.cardUrl);
		}
		if (model.cardData != null && !model.cardData.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.cardData);
		}
		if (model.cardShowPlayCount != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.cardShowPlayCount);
		}
		if (model.cardShowTime != 0L) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.cardShowTime);
		}
		if (model.cardDelayTime != 0L) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.cardDelayTime);
		}
		return json;
	}
}

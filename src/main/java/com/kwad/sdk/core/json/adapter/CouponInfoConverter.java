/*
 * Moves the seven display strings of a CouponInfo between the model and a JSON object. parseJson
 * forwards to readFields and toJson to writeFields. Both walk the fields in the same order, each
 * under its own key from StringKeys.StringDecoder. Every field gets identical treatment, so a rule
 * shown for one field holds for all seven.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.CouponInfo;

import org.json.JSONObject;

public final class CouponInfoConverter implements JsonConverter<CouponInfo> {
	@Override
	public final void parseJson(CouponInfo model, JSONObject jsonData) {
		readFields(model, jsonData);
	}

	@Override
	public final JSONObject toJson(CouponInfo model, JSONObject json) {
		return writeFields(model, json);
	}

	/**
	 * Fields are overwritten in place. When jsonData is null the method returns at once and the
	 * model keeps whatever values it already had.
	 */
	private static void readFields(CouponInfo model, JSONObject jsonData) {

		if (jsonData == null) {
			return;
		}
		model.displayName = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		// optString gives "" for a missing key and the text "null" for a JSON null. This check
		// maps the second case to "" as well, so a null value never leaves the word "null" in the
		// model; the same check repeats for each field below.
		if (JSONObject.NULL.toString()
				.equals(model.displayName)) {
			model.displayName = "";
		}
		model.displayTitle = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(model.displayTitle)) {
			model.displayTitle = "";
		}
		model.displayValue = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(model.displayValue)) {
			model.displayValue = "";
		}
		model.displayBase = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(model.displayBase)) {
			model.displayBase = "";
		}
		model.displayType = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(model.displayType)) {
			model.displayType = "";
		}
		model.displayActionWords = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(model.displayActionWords)) {
			model.displayActionWords = "";
		}
		model.displayDiscount = jsonData.optString(StringKeys.StringDecoder.decode("", ""));
		if (JSONObject.NULL.toString()
				.equals(model.displayDiscount)) {
			model.displayDiscount = "";
		}
	}

	/**
	 * Writes into the caller's object when one is given, otherwise into a new JSONObject, and
	 * returns that object either way.
	 */
	private static JSONObject writeFields(CouponInfo model, JSONObject jsonData) {
		if (jsonData == null) {
			jsonData = new JSONObject();
		}
		// Null and empty strings are skipped. A CouponInfo whose displayName is "" yields no key,
		// and parsing that output gives "" again, so empty and absent are treated alike in both
		// directions.
		if (model.displayName != null && !model.displayName.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.displayName);
		}
		if (model.displayTitle != null && !model.displayTitle.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.displayTitle);
		}
		if (model.displayValue != null && !model.displayValue.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.displayValue);
		}
		if (model.displayBase != null && !model.displayBase.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.displayBase);
		}
		if (model.displayType != null && !model.displayType.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.displayType);
		}
		if (model.displayActionWords != null && !model.displayActionWords.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.displayActionWords);
		}
		if (model.displayDiscount != null && !model.displayDiscount.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(jsonData, StringKeys.StringDecoder.decode("", ""), model.displayDiscount);
		}
		return jsonData;
	}
}

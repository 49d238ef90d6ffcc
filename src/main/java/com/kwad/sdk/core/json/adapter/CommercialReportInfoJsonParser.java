/*
 * Converts a CommercialReportInfo to and from JSON: status, type and subType as ints, and message
 * and extra as text. parseJson and toJson cast the model and hand it to readFields and
 * writeFields, which use a decoded key per field and treat 0 and empty text as absent.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.report.CommercialReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialReportInfoJsonParser
		implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((CommercialReportInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((CommercialReportInfo) model, json);
	}

	private static void readFields(CommercialReportInfo model, JSONObject json) {
		if (json == null) return;
		// Missing or non-numeric entries read as 0. For example, a status of "2" in the JSON
		// yields 2.
		model.status = json.optInt(StringKeys.StringDecoder.decode("", ""));
		model.type = json.optInt(StringKeys.StringDecoder.decode("", ""));
		String value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.message = value;
		} else {
			model.message = "";
		}
		// A JSON null extra becomes an empty string, not the text "null".
		value = json.optString(StringKeys.StringDecoder.decode("", ""));
		if (!JSONObject.NULL.toString().equals(value)) {
			model.extra = value;
		} else {
			model.extra = "";
		}
		model.subType = json.optInt(StringKeys.StringDecoder.decode("", ""));
	}

	private static JSONObject writeFields(CommercialReportInfo model, JSONObject json) {
		if (json == null)
			json = new JSONObject();

		// A status of 0 is left out, and readFields turns that missing key back into 0.
		if (model.status != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.status);
		}
		if (model.type != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.type);
		}
		if (model.message != null && !model.message.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.message);
		}
		if (model.extra != null && !model.extra.equals("")) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.extra);
		}
		if (model.subType != 0) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.subType);
		}
		return json;
	}
}

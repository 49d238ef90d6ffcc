/*
 * Converts a StatusInfo to and from a JSONObject, including two nested models (SplashAdInfo and
 * NativeAdRequestInfo) and a list of StatusAdItem. readFields fills the two status ints, creates
 * the nested models and list items, and lets each parse its own sub-object. writeFields mirrors
 * this, writing non-zero ints and handing the nested models and the list to JsonUtils.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusAdItem;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import decoder.StringDecoder;

public final class StatusInfoJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		readFields((StatusInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((StatusInfo) model, jsonObject);
	}

	private static void readFields(StatusInfo statusInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// Missing or non-numeric status entries read as 0, which writeFields then omits.
		statusInfo.firstStatus = jsonObject.optInt(StringDecoder.decode("", ""));
		statusInfo.secondStatus = jsonObject.optInt(StringDecoder.decode("", ""));
		// Both nested models are recreated on every read. When their entry is absent,
		// optJSONObject supplies null to their parseJson.
		statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
		statusInfo.splashAdInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("", "")));
		statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
		statusInfo.nativeAdRequestInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("", "")));
		// The list is rebuilt on each read, so it is empty rather than null when the array is
		// missing, and items keep the array's order.
		statusInfo.adInfoList = new ArrayList<>();
		JSONArray array = jsonObject.optJSONArray(StringDecoder.decode("", ""));
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				StatusAdItem statusAdItem = new StatusAdItem();
				// A non-object array element arrives as null at StatusAdItem.parseJson, yet an
				// item is still appended for that index.
				statusAdItem.parseJson(array.optJSONObject(i));
				statusInfo.adInfoList.add(statusAdItem);
			}
		}
	}

	private static JSONObject writeFields(StatusInfo statusInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (statusInfo.firstStatus != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), statusInfo.firstStatus);
		}
		if (statusInfo.secondStatus != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), statusInfo.secondStatus);
		}
		// The nested models and the list are written without default-value checks, unlike the two
		// status ints.
		JsonUtils.putObject(jsonObject, StringDecoder.decode("", ""), statusInfo.splashAdInfo);
		JsonUtils.putObject(jsonObject, StringDecoder.decode("", ""), statusInfo.nativeAdRequestInfo);
		JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), statusInfo.adInfoList);
		return jsonObject;
	}
}

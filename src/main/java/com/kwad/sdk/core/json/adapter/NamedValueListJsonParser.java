/*
 * Converts a NamedValueListInfo, which holds a list of NamedValueInfo items, to and from a
 * JSONObject. readFields builds each item by calling its own parseJson on the matching array
 * element. writeFields hands the whole list to JsonUtils.putValue under one entry.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.namedvalue.data.model.NamedValueInfo;
import com.kwad.sdk.namedvalue.data.model.NamedValueListInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import decoder.StringDecoder;

public final class NamedValueListJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		readFields((NamedValueListInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((NamedValueListInfo) model, jsonObject);
	}

	private static void readFields(NamedValueListInfo namedValueListInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// The list is replaced on every read, so earlier items are dropped, and it ends up empty
		// rather than null when the array is absent.
		namedValueListInfo.values = new ArrayList<>();
		JSONArray array = jsonObject.optJSONArray(StringDecoder.decode("", ""));
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				NamedValueInfo item = new NamedValueInfo();
				// optJSONObject gives null for an element that is not an object, and that null is
				// passed on to the item's parseJson. The item is still added, so list positions
				// match array positions.
				item.parseJson(array.optJSONObject(i));
				namedValueListInfo.values.add(item);
			}
		}
	}

	private static JSONObject writeFields(NamedValueListInfo namedValueListInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), namedValueListInfo.values);
		return jsonObject;
	}
}

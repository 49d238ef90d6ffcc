/*
 * Converts an AdVideoPreCacheConfig to and from JSON: a pre-cache size with a fallback and a
 * boolean flag, each under a key from StringKeys.StringDecoder.decode.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigJsonParser
		implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((AdVideoPreCacheConfig) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((AdVideoPreCacheConfig) model, json);
	}

	private static void readFields(AdVideoPreCacheConfig model, JSONObject json) {
		if (json == null) return;
		// When the key is missing or not numeric, optInt returns the fallback parsed from decoded
		// text, not 0.
		model.adVideoPreCacheSize = json.optInt(StringKeys.StringDecoder.decode("", ""),
				new Integer(StringKeys.StringDecoder.decode("", "")));
		model.continueLoadingAll = json.optBoolean(StringKeys.StringDecoder.decode("", ""));
	}

	private static JSONObject writeFields(AdVideoPreCacheConfig model, JSONObject json) {
		if (json == null)
			json = new JSONObject();

		// Written even when zero, so a stored 0 reads back as 0 rather than as the fallback.
		JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.adVideoPreCacheSize);
		if (model.continueLoadingAll) {
			JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), model.continueLoadingAll);
		}
		return json;
	}
}

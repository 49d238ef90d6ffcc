/*
 * Reads and writes the single packageName field of PackageNameHandler.PackageNameInfo, with the
 * JSON key supplied by StringDecoder.decode; the public methods only cast the model and delegate.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.PackageNameHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import decoder.StringDecoder;

public final class PackageNameInfoJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject jsonObject) {
		readFields((PackageNameHandler.PackageNameInfo) model, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
		return writeFields((PackageNameHandler.PackageNameInfo) model, jsonObject);
	}

	private static void readFields(PackageNameHandler.PackageNameInfo packageNameInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		packageNameInfo.packageName = jsonObject.optString(StringDecoder.decode("", ""));
		// A packageName equal to the text of JSONObject.NULL is cleared to an empty string, so
		// readers never see that text as a name.
		if (JSONObject.NULL.toString().equals(packageNameInfo.packageName)) {
			packageNameInfo.packageName = "";
		}
	}

	private static JSONObject writeFields(PackageNameHandler.PackageNameInfo packageNameInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Null and empty names are omitted; reading such output back gives an empty string.
		if (packageNameInfo.packageName != null && !packageNameInfo.packageName.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), packageNameInfo.packageName);
		}
		return jsonObject;
	}
}

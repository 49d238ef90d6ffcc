/*
 * Converts AdInfo.AdPreloadInfo to and from JSON using decoded keys. Reading turns a JSON null
 * preloadId into an empty string and takes preloadType with a default of 0. preloadTips and
 * validityPeriod fall back to defaults built from decoded strings. Writing omits preloadId when it
 * is null or empty and preloadType when it is zero, so those round-trip as absent keys;
 * preloadTips and validityPeriod are always written.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PreloadInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((AdInfo.AdPreloadInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdInfo.AdPreloadInfo) jsonModel, jsonObject);
  }

  private static void readFields(AdInfo.AdPreloadInfo instance, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    // optString returns "null" for a JSON null value; treat it as empty
    instance.preloadId = jsonObject.optString(
            StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(instance.preloadId)) {
      instance.preloadId = "";
    }

    instance.preloadType = jsonObject.optInt(
            StringKeys.StringDecoder.decode("", ""));

    // An absent key gives the decoded default, not an empty string as it does for preloadId.
    instance.preloadTips = jsonObject.optString(
            StringKeys.StringDecoder.decode("", ""), 
            new String(StringKeys.StringDecoder.decode("", "")));

    instance.validityPeriod = jsonObject.optInt(
            StringKeys.StringDecoder.decode("", ""), 
            new Integer(StringKeys.StringDecoder.decode("", "")).intValue());
  }

  private static JSONObject writeFields(AdInfo.AdPreloadInfo instance, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // An empty string is skipped as well as null, matching readFields, which maps both a missing
    // key and JSON null to "".
    if (instance.preloadId != null
            && !instance.preloadId.equals("")) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.preloadId);
    }

    if(instance.preloadType != 0) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.preloadType);
    }

    // Written even when it is null or empty, unlike preloadId.
    JsonUtils.putValue(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.preloadTips);

    JsonUtils.putValue(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.validityPeriod);

    return jsonObject;
  }
}

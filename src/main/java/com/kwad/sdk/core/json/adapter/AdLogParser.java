/*
 * Converts an AdLogInfo model to and from a JSONObject under keys produced by
 * StringKeys.StringDecoder. parseJson and toJson cast the generic JsonModel and hand it to
 * readFields and writeFields, which follow one convention. enabled is written only when true, so
 * an absent key reads back as false. type, timestamp and count are always written, and on read
 * they fall back to defaults parsed from decoded strings.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.model.AdLogInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    // The cast throws ClassCastException if a model of any other type is passed.
    readFields((AdLogInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdLogInfo) jsonModel, jsonObject);
  }

  private static void readFields(AdLogInfo instance, JSONObject jsonObject) {
    // A null object leaves every field of the model as it was.
    if (jsonObject == null) {
      return;
    }

    instance.enabled = jsonObject.optBoolean(
            StringKeys.StringDecoder.decode("", ""));

    instance.type = jsonObject.optInt(
            StringKeys.StringDecoder.decode("", ""), 
            new Integer(StringKeys.StringDecoder.decode("", "")).intValue());

    instance.timestamp = jsonObject.optLong(
            StringKeys.StringDecoder.decode("", ""), 
            new Long(StringKeys.StringDecoder.decode("", "")).longValue());

    instance.count = jsonObject.optInt(
            StringKeys.StringDecoder.decode("", ""), 
            new Integer(StringKeys.StringDecoder.decode("", "")).intValue());
  }

  private static JSONObject writeFields(AdLogInfo instance, JSONObject jsonObject) {
    // Callers may pass null to get a fresh object; otherwise the fields are added to the given
    // object, which is also returned.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if(instance.enabled) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.enabled);
    }

    JsonUtils.putValue(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.type);

    JsonUtils.putValue(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.timestamp);

    JsonUtils.putValue(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.count);

    return jsonObject;
  }
}

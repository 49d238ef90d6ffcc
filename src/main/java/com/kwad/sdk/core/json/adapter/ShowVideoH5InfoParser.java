/*
 * Converts AdInfo.AdShowVideoH5Info to and from JSON under decoded keys. On read, all four fields
 * use the library defaults: 0 for showPageType and false for the three flags. writeFields skips
 * exactly those default values, so a parse followed by a write emits only the keys that carry
 * non-default values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ShowVideoH5InfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((AdInfo.AdShowVideoH5Info) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdInfo.AdShowVideoH5Info) jsonModel, jsonObject);
  }

  private static void readFields(AdInfo.AdShowVideoH5Info instance, JSONObject jsonObject) {
    // Null input keeps the previous field values rather than resetting them to defaults.
    if (jsonObject == null) {
      return;
    }

    instance.showPageType = jsonObject.optInt(
            StringKeys.StringDecoder.decode("", ""));

    instance.videoAutoLoopAtH5 = jsonObject.optBoolean(
            StringKeys.StringDecoder.decode("", ""));

    instance.videoMutedAtH5 = jsonObject.optBoolean(
            StringKeys.StringDecoder.decode("", ""));

    instance.videoClickAtH5 = jsonObject.optBoolean(
            StringKeys.StringDecoder.decode("", ""));
  }

  private static JSONObject writeFields(AdInfo.AdShowVideoH5Info instance, JSONObject jsonObject) {
    // A null argument yields a new object; if no field has a non-default value, that object comes
    // back empty.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if(instance.showPageType != 0) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.showPageType);
    }

    if(instance.videoAutoLoopAtH5) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.videoAutoLoopAtH5);
    }

    // A false flag is omitted, so readers of the output must treat a missing key as false.
    if(instance.videoMutedAtH5) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.videoMutedAtH5);
    }

    if(instance.videoClickAtH5) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.videoClickAtH5);
    }

    return jsonObject;
  }
}

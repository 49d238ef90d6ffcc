/*
 * Converts AdInfo.AdRewardInfo to and from JSON with keys from StringKeys.StringDecoder.
 * skipShowTime and rewardTime are read with defaults parsed from decoded strings and are always
 * written back. showLandingPage and the two switches default to 0 or false and are written only
 * when nonzero or true, so those defaults round-trip as missing keys. callBackStrategyInfo is
 * rebuilt on each read and parses itself through its own parseJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((AdInfo.AdRewardInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdInfo.AdRewardInfo) jsonModel, jsonObject);
  }

  private static void readFields(AdInfo.AdRewardInfo instance, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    // The default is parsed from the decoded string on every call, before optInt checks whether
    // the key exists.
    instance.skipShowTime = jsonObject.optInt(
            StringKeys.StringDecoder.decode("", ""), 
            new Integer(StringKeys.StringDecoder.decode("", "")).intValue());

    instance.rewardTime = jsonObject.optInt(
            StringKeys.StringDecoder.decode("", ""), 
            new Integer(StringKeys.StringDecoder.decode("", "")).intValue());

    instance.showLandingPage = jsonObject.optInt(
            StringKeys.StringDecoder.decode("", ""));

    instance.rewardVideoEndCardSwitch = jsonObject.optBoolean(
            StringKeys.StringDecoder.decode("", ""));

    instance.recommendAggregateSwitch = jsonObject.optBoolean(
            StringKeys.StringDecoder.decode("", ""));

    // A new instance replaces any earlier one; if the key is absent or does not hold an object,
    // its parseJson receives null.
    instance.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
    instance.callBackStrategyInfo.parseJson(jsonObject.optJSONObject(
            StringKeys.StringDecoder.decode("", "")));
  }

  private static JSONObject writeFields(AdInfo.AdRewardInfo instance, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    JsonUtils.putValue(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.skipShowTime);

    JsonUtils.putValue(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.rewardTime);

    // Zero is skipped because optInt returns 0 for a missing key, so reading the output back
    // restores the same value.
    if(instance.showLandingPage != 0) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.showLandingPage);
    }

    if(instance.rewardVideoEndCardSwitch) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.rewardVideoEndCardSwitch);
    }

    if(instance.recommendAggregateSwitch) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.recommendAggregateSwitch);
    }

    JsonUtils.putModel(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.callBackStrategyInfo);

    return jsonObject;
  }
}

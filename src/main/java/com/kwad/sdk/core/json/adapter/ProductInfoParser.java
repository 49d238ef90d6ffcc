/*
 * Serializes an AdProductInfo, including its coupon list and nested SpikeInfo, to and from JSON
 * under decoded keys. readFields reads six string fields, each normalised so that a missing key
 * and a JSON null both become "". It builds couponList from CouponInfo objects that parse their
 * own elements, and replaces seckillInfo with a fresh SpikeInfo parsed from its sub-object.
 * writeFields follows the same order and drops any string that is null or empty. couponList and
 * seckillInfo are always passed to JsonUtils.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    // Any other JsonModel type fails the cast with ClassCastException.
    readFields((AdProductInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdProductInfo) jsonModel, jsonObject);
  }

  private static void readFields(AdProductInfo instance, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    // optString returns "null" for a JSON null value; treat it as empty
    instance.icon = jsonObject.optString(
            StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(instance.icon)) {
      instance.icon = "";
    }

    instance.name = jsonObject.optString(
            StringKeys.StringDecoder.decode("", ""));
    // Same JSON-null normalisation as icon; optString already returns "" for a missing key, so
    // name is never null after this step.
    if (JSONObject.NULL.toString().equals(instance.name)) {
      instance.name = "";
    }

    instance.price = jsonObject.optString(
            StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(instance.price)) {
      instance.price = "";
    }

    instance.originPrice = jsonObject.optString(
            StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(instance.originPrice)) {
      instance.originPrice = "";
    }

    // Always a new list, so coupons from an earlier parse are dropped and an absent array yields
    // an empty list.
    instance.couponList = new ArrayList<>();
    JSONArray couponListArray = jsonObject.optJSONArray(
            StringKeys.StringDecoder.decode("", ""));
    if (couponListArray != null) {
      for (int i = 0;i < couponListArray.length();i++) {
        CouponInfo couponListItem = new CouponInfo();
        // An element that is not an object reaches CouponInfo.parseJson as null, but the coupon is
        // still appended.
        couponListItem.parseJson(couponListArray.optJSONObject(i));
        instance.couponList.add(couponListItem);
      }
    }

    instance.volume = jsonObject.optString(
            StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(instance.volume)) {
      instance.volume = "";
    }

    instance.rating = jsonObject.optString(
            StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(instance.rating)) {
      instance.rating = "";
    }

    // seckillInfo is replaced even when the key is missing, so it is never null after readFields.
    instance.seckillInfo = new AdProductInfo.SpikeInfo();
    instance.seckillInfo.parseJson(jsonObject.optJSONObject(
            StringKeys.StringDecoder.decode("", "")));
  }

  private static JSONObject writeFields(AdProductInfo instance, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Skipping empty strings keeps writeFields consistent with readFields, since an omitted key
    // reads back as "".
    if (instance.icon != null
            && !instance.icon.equals("")) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.icon);
    }

    if (instance.name != null
            && !instance.name.equals("")) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.name);
    }

    if (instance.price != null
            && !instance.price.equals("")) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.price);
    }

    if (instance.originPrice != null
            && !instance.originPrice.equals("")) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.originPrice);
    }

    // Written even when the list is empty.
    JsonUtils.putValue(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.couponList);

    if (instance.volume != null
            && !instance.volume.equals("")) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.volume);
    }

    if (instance.rating != null
            && !instance.rating.equals("")) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.rating);
    }

    JsonUtils.putModel(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.seckillInfo);

    return jsonObject;
  }
}

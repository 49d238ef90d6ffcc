/*
 * Reads and writes an AdInfo.AdMaterialInfo from JSON, with keys from StringKeys.StringDecoder.
 * readFields fills two scalars whose defaults are parsed from decoded strings. It rebuilds the
 * feature list by giving each array element to MaterialFeature.parseJson, then reads
 * derivativeMaterialType. writeFields emits the same keys in the same order and skips
 * derivativeMaterialType when it is zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MaterialInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((AdInfo.AdMaterialInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdInfo.AdMaterialInfo) jsonModel, jsonObject);
  }

  private static void readFields(AdInfo.AdMaterialInfo instance, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    instance.materialType = jsonObject.optInt(
            StringKeys.StringDecoder.decode("", ""), 
            new Integer(StringKeys.StringDecoder.decode("", "")).intValue());

    instance.videoVoice = jsonObject.optBoolean(
            StringKeys.StringDecoder.decode("", ""), 
            new Boolean(StringKeys.StringDecoder.decode("", "")).booleanValue());

    // The list is replaced even when the key is missing, so it is never null after parsing; an
    // absent array leaves it empty.
    instance.materialFeatureList = new ArrayList<>();
    JSONArray materialFeatureArray = jsonObject.optJSONArray(
            StringKeys.StringDecoder.decode("", ""));
    if (materialFeatureArray != null) {
      for (int i = 0;i < materialFeatureArray.length();i++) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeatureItem =
                new AdInfo.AdMaterialInfo.MaterialFeature();
        // optJSONObject returns null for an element that is not an object, yet an item is still
        // created and added, so the list length always matches the array length.
        materialFeatureItem.parseJson(materialFeatureArray.optJSONObject(i));
        instance.materialFeatureList.add(materialFeatureItem);
      }
    }

    // A missing key reads as 0, which writeFields omits, so a zero value round-trips as an absent
    // key.
    instance.derivativeMaterialType = jsonObject.optInt(
            StringKeys.StringDecoder.decode("", ""));
  }

  private static JSONObject writeFields(AdInfo.AdMaterialInfo instance, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    JsonUtils.putValue(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.materialType);

    JsonUtils.putValue(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.videoVoice);

    // The list is written even when it is empty.
    JsonUtils.putValue(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.materialFeatureList);

    if(instance.derivativeMaterialType != 0) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.derivativeMaterialType);
    }

    return jsonObject;
  }
}

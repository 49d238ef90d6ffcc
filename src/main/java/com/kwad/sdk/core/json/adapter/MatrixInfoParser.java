/*
 * Maps an AdMatrixInfo to and from JSON, with keys from StringKeys.StringDecoder. readFields
 * creates fresh Styles and AdDataV2 objects and a new MatrixTag list, and lets each nested model
 * parse its own sub-object. writeFields writes all three back through putModel and putValue with
 * no skip conditions.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatrixInfoParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFields((AdMatrixInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((AdMatrixInfo) jsonModel, jsonObject);
  }

  private static void readFields(AdMatrixInfo instance, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    // Nested models are always replaced with new instances, even when the key is absent; their
    // parseJson then receives null from optJSONObject.
    instance.styles = new AdMatrixInfo.Styles();
    instance.styles.parseJson(jsonObject.optJSONObject(
            StringKeys.StringDecoder.decode("", "")));

    instance.adDataV2 = new AdMatrixInfo.AdDataV2();
    instance.adDataV2.parseJson(jsonObject.optJSONObject(
            StringKeys.StringDecoder.decode("", "")));

    instance.tag = new ArrayList<>();
    JSONArray tagArray = jsonObject.optJSONArray(
            StringKeys.StringDecoder.decode("", ""));
    if (tagArray != null) {
      for (int i = 0;i < tagArray.length();i++) {
        AdMatrixInfo.MatrixTag tagItem = new AdMatrixInfo.MatrixTag();
        // A non-object element yields null here but still adds a tag, which keeps the list indexes
        // aligned with the array.
        tagItem.parseJson(tagArray.optJSONObject(i));
        instance.tag.add(tagItem);
      }
    }
  }

  private static JSONObject writeFields(AdMatrixInfo instance, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    JsonUtils.putModel(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.styles);

    JsonUtils.putModel(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.adDataV2);

    JsonUtils.putValue(
            jsonObject, 
            StringKeys.StringDecoder.decode("", ""), 
            instance.tag);

    return jsonObject;
  }
}

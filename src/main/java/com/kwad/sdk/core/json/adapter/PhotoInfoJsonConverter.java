/*
 * Converts a PhotoInfo to and from an org.json JSONObject. It handles one string field plus two
 * nested models, BaseInfo and VideoInfo, that read and write their own contents under keys from
 * StringKeys.StringDecoder.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PhotoInfoJsonConverter implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseFields((PhotoInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((PhotoInfo) model, json);
  }

  private static void parseFields(PhotoInfo photoInfo, JSONObject json) {
    // A null json leaves the model unchanged, including any nested models it already holds.
    if (json == null) {
      return;
    }
    // A JSON null comes back from optString as the text "null" and is reset to an empty string.
    photoInfo.mOriginJString = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
      photoInfo.mOriginJString = "";
    }
    // New nested objects are created on every parse, even when the key is missing; optJSONObject
    // then passes null, because it returns null for a missing or non-object value.
    photoInfo.baseInfo = new PhotoInfo.BaseInfo();
    photoInfo.baseInfo.parseJson(json.optJSONObject(StringKeys.StringDecoder.decode("", "")));
    photoInfo.videoInfo = new PhotoInfo.VideoInfo();
    photoInfo.videoInfo.parseJson(json.optJSONObject(StringKeys.StringDecoder.decode("", "")));
  }

  private static JSONObject writeFields(PhotoInfo photoInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // The string is written only when non-empty, while both nested models are always passed to
    // putModel.
    if (photoInfo.mOriginJString != null && !photoInfo.mOriginJString.equals("")) {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), photoInfo.mOriginJString);
    }
    JsonUtils.putModel(json, StringKeys.StringDecoder.decode("", ""), photoInfo.baseInfo);
    JsonUtils.putModel(json, StringKeys.StringDecoder.decode("", ""), photoInfo.videoInfo);
    return json;
  }
}

package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;

import org.json.JSONObject;

import strings.StringDecoder;

public final class VideoInfoJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    readVideoInfo((PhotoInfo.VideoInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return writeVideoInfo((PhotoInfo.VideoInfo)paramJsonModel, paramJSONObject);
  }

  private static void readVideoInfo(PhotoInfo.VideoInfo paramVideoInfo, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      return;
    paramVideoInfo.videoUrl = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramVideoInfo.videoUrl))
      paramVideoInfo.videoUrl = "";
    paramVideoInfo.manifest = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramVideoInfo.manifest))
      paramVideoInfo.manifest = "";
    paramVideoInfo.firstFrame = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramVideoInfo.firstFrame))
      paramVideoInfo.firstFrame = "";
    paramVideoInfo.duration = paramJSONObject.optLong(StringDecoder.decode("", ""));
    paramVideoInfo.size = paramJSONObject.optInt(StringDecoder.decode("", ""));
    paramVideoInfo.width = paramJSONObject.optInt(StringDecoder.decode("", ""));
    paramVideoInfo.height = paramJSONObject.optInt(StringDecoder.decode("", ""));
    paramVideoInfo.leftRatio = paramJSONObject.optDouble(StringDecoder.decode("", ""));
    paramVideoInfo.topRatio = paramJSONObject.optDouble(StringDecoder.decode("", ""));
    paramVideoInfo.widthRatio = paramJSONObject.optDouble(StringDecoder.decode("", ""), (new Double(StringDecoder.decode("", ""))).doubleValue());
    paramVideoInfo.heightRatio = paramJSONObject.optDouble(StringDecoder.decode("", ""), (new Double(StringDecoder.decode("", ""))).doubleValue());
  }

  private static JSONObject writeVideoInfo(PhotoInfo.VideoInfo paramVideoInfo, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    if (paramVideoInfo.videoUrl != null) {
      if (!paramVideoInfo.videoUrl.equals(""))
        com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoInfo.videoUrl);
    }
    if ((paramVideoInfo.manifest != null) && (!paramVideoInfo.manifest.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoInfo.manifest);
    if ((paramVideoInfo.firstFrame != null) && (!paramVideoInfo.firstFrame.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoInfo.firstFrame);
    if (paramVideoInfo.duration != 0L)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoInfo.duration);
    if (paramVideoInfo.size != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoInfo.size);
    if (paramVideoInfo.width != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoInfo.width);
    if (paramVideoInfo.height != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoInfo.height);
    if (paramVideoInfo.leftRatio != 0.0D)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoInfo.leftRatio);
    if (paramVideoInfo.topRatio != 0.0D)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoInfo.topRatio);
    com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoInfo.widthRatio);
    com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoInfo.heightRatio);
    return paramJSONObject;
  }
}

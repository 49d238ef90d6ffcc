package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.video.monitor.VideoPlayMonitor.VideoPlayResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import strings.StringDecoder;

public final class VideoPlayResultJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    readVideoPlayResult((VideoPlayResult)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return writeVideoPlayResult((VideoPlayResult)paramJsonModel, paramJSONObject);
  }

  private static void readVideoPlayResult(VideoPlayResult paramVideoPlayResult, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      return;
    paramVideoPlayResult.code = paramJSONObject.optInt(StringDecoder.decode("", ""));
    paramVideoPlayResult.msg = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramVideoPlayResult.msg))
      paramVideoPlayResult.msg = "";
    paramVideoPlayResult.videoUrl = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramVideoPlayResult.videoUrl))
      paramVideoPlayResult.videoUrl = "";
    paramVideoPlayResult.llsid = paramJSONObject.optLong(StringDecoder.decode("", ""));
    paramVideoPlayResult.creativeId = paramJSONObject.optLong(StringDecoder.decode("", ""));
    paramVideoPlayResult.extraId = paramJSONObject.optLong(StringDecoder.decode("", ""));
    paramVideoPlayResult.extraData = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramVideoPlayResult.extraData))
      paramVideoPlayResult.extraData = "";
  }

  private static JSONObject writeVideoPlayResult(VideoPlayResult paramVideoPlayResult, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    if (paramVideoPlayResult.code != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoPlayResult.code);
    if ((paramVideoPlayResult.msg != null) && (!paramVideoPlayResult.msg.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoPlayResult.msg);
    if ((paramVideoPlayResult.videoUrl != null) && (!paramVideoPlayResult.videoUrl.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoPlayResult.videoUrl);
    if (paramVideoPlayResult.llsid != 0L)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoPlayResult.llsid);
    if (paramVideoPlayResult.creativeId != 0L)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoPlayResult.creativeId);
    if (paramVideoPlayResult.extraId != 0L)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoPlayResult.extraId);
    if ((paramVideoPlayResult.extraData != null) && (!paramVideoPlayResult.extraData.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramVideoPlayResult.extraData);
    return paramJSONObject;
  }
}

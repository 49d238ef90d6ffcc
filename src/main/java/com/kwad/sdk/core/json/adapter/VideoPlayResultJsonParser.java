/*
 * Converts a VideoPlayResult, holding a result code, message, video address, three long
 * identifiers and extra data, to and from a JSONObject. parseJson and toJson cast the model and
 * call the private helpers, and StringDecoder.decode supplies each key. The reader defaults
 * missing keys to 0, 0L or "", and the writer leaves out fields at those values, so the two stay
 * symmetric.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.video.monitor.VideoPlayMonitor.VideoPlayResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import strings.StringDecoder;

public final class VideoPlayResultJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readVideoPlayResult((VideoPlayResult)jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeVideoPlayResult((VideoPlayResult)jsonModel, json);
  }

  /**
   * A null json leaves the model unchanged.
   */
  private static void readVideoPlayResult(VideoPlayResult videoPlayResult, JSONObject json) {
    if (json == null)
      return;
    // code defaults to 0 when the key is missing or not a number.
    videoPlayResult.code = json.optInt(StringDecoder.decode("", ""));
    videoPlayResult.msg = json.optString(StringDecoder.decode("", ""));
    // optString returns "null" for a JSON null, so this maps it to "", as for a missing key.
    if (JSONObject.NULL.toString().equals(videoPlayResult.msg))
      videoPlayResult.msg = "";
    videoPlayResult.videoUrl = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(videoPlayResult.videoUrl))
      videoPlayResult.videoUrl = "";
    // The three identifiers are read as longs, so values beyond the int range are kept; each
    // defaults to 0L.
    videoPlayResult.llsid = json.optLong(StringDecoder.decode("", ""));
    videoPlayResult.creativeId = json.optLong(StringDecoder.decode("", ""));
    videoPlayResult.extraId = json.optLong(StringDecoder.decode("", ""));
    videoPlayResult.extraData = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(videoPlayResult.extraData))
      videoPlayResult.extraData = "";
  }

  /**
   * A null json gets a new JSONObject; otherwise keys are added to the caller's object, which is
   * returned.
   */
  private static JSONObject writeVideoPlayResult(VideoPlayResult videoPlayResult, JSONObject json) {
    if (json == null)
      json = new JSONObject();
    // A zero code is omitted and reads back as 0.
    if (videoPlayResult.code != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoPlayResult.code);
    if ((videoPlayResult.msg != null) && (!videoPlayResult.msg.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoPlayResult.msg);
    if ((videoPlayResult.videoUrl != null) && (!videoPlayResult.videoUrl.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoPlayResult.videoUrl);
    // Zero identifiers are left out and come back as 0L through optLong.
    if (videoPlayResult.llsid != 0L)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoPlayResult.llsid);
    if (videoPlayResult.creativeId != 0L)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoPlayResult.creativeId);
    if (videoPlayResult.extraId != 0L)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoPlayResult.extraId);
    if ((videoPlayResult.extraData != null) && (!videoPlayResult.extraData.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoPlayResult.extraData);
    return json;
  }
}

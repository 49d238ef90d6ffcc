/*
 * Converts a PhotoInfo.VideoInfo, holding stream addresses, duration, size, dimensions and four
 * ratios, to and from a JSONObject with keys from StringDecoder.decode. Most fields follow the
 * omit-default, restore-default rule between writer and reader. widthRatio and heightRatio differ:
 * the reader supplies a decoded fallback for them and the writer always emits them.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;

import org.json.JSONObject;

import strings.StringDecoder;

public final class VideoInfoJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readVideoInfo((PhotoInfo.VideoInfo)jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeVideoInfo((PhotoInfo.VideoInfo)jsonModel, json);
  }

  /**
   * A null json returns without changing any field.
   */
  private static void readVideoInfo(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
    if (json == null)
      return;
    videoInfo.videoUrl = json.optString(StringDecoder.decode("", ""));
    // Maps the "null" text that optString returns for a JSON null to "", the same value a missing
    // key gives.
    if (JSONObject.NULL.toString().equals(videoInfo.videoUrl))
      videoInfo.videoUrl = "";
    videoInfo.manifest = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(videoInfo.manifest))
      videoInfo.manifest = "";
    videoInfo.firstFrame = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(videoInfo.firstFrame))
      videoInfo.firstFrame = "";
    // duration is read as a long and the pixel fields as ints, each defaulting to 0 when missing.
    videoInfo.duration = json.optLong(StringDecoder.decode("", ""));
    videoInfo.size = json.optInt(StringDecoder.decode("", ""));
    videoInfo.width = json.optInt(StringDecoder.decode("", ""));
    videoInfo.height = json.optInt(StringDecoder.decode("", ""));
    // optDouble without a fallback gives NaN, not 0.0, when the key is missing or not numeric.
    videoInfo.leftRatio = json.optDouble(StringDecoder.decode("", ""));
    videoInfo.topRatio = json.optDouble(StringDecoder.decode("", ""));
    // The fallback is parsed from a decoded string; new Double throws NumberFormatException if
    // that string is not a number.
    videoInfo.widthRatio = json.optDouble(StringDecoder.decode("", ""), (new Double(StringDecoder.decode("", ""))).doubleValue());
    videoInfo.heightRatio = json.optDouble(StringDecoder.decode("", ""), (new Double(StringDecoder.decode("", ""))).doubleValue());
  }

  /**
   * Fills and returns the caller's json, or a new JSONObject when json is null.
   */
  private static JSONObject writeVideoInfo(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
    if (json == null)
      json = new JSONObject();
    if (videoInfo.videoUrl != null) {
      if (!videoInfo.videoUrl.equals(""))
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoInfo.videoUrl);
    }
    if ((videoInfo.manifest != null) && (!videoInfo.manifest.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoInfo.manifest);
    if ((videoInfo.firstFrame != null) && (!videoInfo.firstFrame.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoInfo.firstFrame);
    if (videoInfo.duration != 0L)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoInfo.duration);
    if (videoInfo.size != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoInfo.size);
    if (videoInfo.width != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoInfo.width);
    if (videoInfo.height != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoInfo.height);
    // Only exactly 0.0 is skipped; any other value, including NaN, passes this test.
    if (videoInfo.leftRatio != 0.0D)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoInfo.leftRatio);
    if (videoInfo.topRatio != 0.0D)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoInfo.topRatio);
    // Always written, because an absent key would read back as the decoded fallback instead of the
    // stored ratio.
    com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoInfo.widthRatio);
    com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), videoInfo.heightRatio);
    return json;
  }
}

/*
 * Converts a PhotoInfo.BaseInfo model to and from a JSONObject. Its fields cover ids, text,
 * counters, sizes, watermark settings, a content source type and a toolbar flag. parseJson and
 * toJson cast the generic model and hand it to two private static methods that handle the same
 * fields in the same order. Reading maps missing values to 0, false or an empty string, except the
 * two watermark fields, which fall back to values parsed from decoded strings. Writing skips zero,
 * false and empty values so they read back unchanged, but always writes the watermark fields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PhotoInfoParser
    implements JsonConverter
{
  /**
   * Throws ClassCastException for any model that is not a PhotoInfo.BaseInfo, and toJson casts the
   * same way.
   */
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseBaseInfo((PhotoInfo.BaseInfo)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toBaseInfoJson((PhotoInfo.BaseInfo)model, json);
  }

  /**
   * A null json leaves info untouched. Otherwise every field is overwritten, with 0, false or ""
   * when its key is missing, so values set before the call do not survive.
   */
  private static void parseBaseInfo(PhotoInfo.BaseInfo info, JSONObject json)
  {
    if (json == null)
      return;
    info.photoId = json.optLong(StringKeys.StringDecoder.decode("", ""));
    info.sdkExtraData = json.optString(StringKeys.StringDecoder.decode("", ""));
    // a JSON null read as a string is stored as ""
    if (JSONObject.NULL.toString().equals(info.sdkExtraData))
    {
      info.sdkExtraData = "";
    }
    info.title = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(info.title))
    {
      info.title = "";
    }
    info.photoDescribeSize = json.optInt(StringKeys.StringDecoder.decode("", ""));

    info.photoTitleSize = json.optInt(StringKeys.StringDecoder.decode("", ""));

    info.shareUrl = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(info.shareUrl))
    {
      info.shareUrl = "";
    }
    // The fallback comes from parsing a decoded string with the Integer constructor; the duration
    // below uses Long the same way. Either one throws NumberFormatException if its string is not a
    // number.
    info.waterMarkPosition = json.optInt(StringKeys.StringDecoder.decode("", ""), new Integer(StringKeys.StringDecoder.decode("", "")).intValue());

    info.waterMarkShowDuration = json.optLong(StringKeys.StringDecoder.decode("", ""), new Long(StringKeys.StringDecoder.decode("", "")).longValue());

    info.recoExt = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(info.recoExt))
    {
      info.recoExt = "";
    }
    info.likeCount = json.optLong(StringKeys.StringDecoder.decode("", ""));
    info.commentCount = json.optLong(StringKeys.StringDecoder.decode("", ""));
    info.viewCount = json.optLong(StringKeys.StringDecoder.decode("", ""));
    info.createTime = json.optLong(StringKeys.StringDecoder.decode("", ""));
    info.videoDesc = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(info.videoDesc))
    {
      info.videoDesc = "";
    }
    info.playTimes = json.optLong(StringKeys.StringDecoder.decode("", ""));
    info.videoUrlCacheTime = json.optLong(StringKeys.StringDecoder.decode("", ""));

    info.contentSourceType = json.optInt(StringKeys.StringDecoder.decode("", ""));
    // optBoolean gives false for a missing key, or for a value that is neither a boolean nor the
    // string "true" or "false".
    info.toolbarDisable = json.optBoolean(StringKeys.StringDecoder.decode("", ""));
  }

  /**
   * Adds keys to the given json, or to a new object when it is null, and returns that object.
   */
  private static JSONObject toBaseInfoJson(PhotoInfo.BaseInfo info, JSONObject json)
  {
    if (json == null)
      json = new JSONObject();
    if (info.photoId != 0L)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.photoId);
    }

    if ((info.sdkExtraData != null) && (!info.sdkExtraData.equals("")))
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.sdkExtraData);
    }

    if ((info.title != null) && (!info.title.equals("")))
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.title);
    }

    if (info.photoDescribeSize != 0)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.photoDescribeSize);
    }

    if (info.photoTitleSize != 0)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.photoTitleSize);
    }

    if ((info.shareUrl != null) && (!info.shareUrl.equals("")))
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.shareUrl);
    }

    // Written without a check, because a missing key would parse back to the decoded fallback
    // instead of the stored value. For example, a stored position of 0 survives a round trip only
    // because it is written.
    JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.waterMarkPosition);

    JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.waterMarkShowDuration);

    if ((info.recoExt != null) && (!info.recoExt.equals("")))
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.recoExt);
    }

    if (info.likeCount != 0L)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.likeCount);
    }

    if (info.commentCount != 0L)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.commentCount);
    }

    if (info.viewCount != 0L)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.viewCount);
    }

    if (info.createTime != 0L)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.createTime);
    }

    if ((info.videoDesc != null) && (!info.videoDesc.equals("")))
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.videoDesc);
    }

    if (info.playTimes != 0L)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.playTimes);
    }

    if (info.videoUrlCacheTime != 0L)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.videoUrlCacheTime);
    }

    if (info.contentSourceType != 0)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.contentSourceType);
    }

    // Only true is written. A missing key parses as false, so false needs no key.
    if (info.toolbarDisable)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), info.toolbarDisable);
    }

    return json;
  }
}

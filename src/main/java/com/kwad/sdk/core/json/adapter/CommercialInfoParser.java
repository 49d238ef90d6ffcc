/*
 * Converts a CommercialInfo model to and from a JSONObject, field by field, under keys that
 * StringKeys.StringDecoder.decode produces at each use. parseJson and toJson cast the generic
 * JsonModel and hand it to two private static methods that read and write the same fields. Reading
 * uses the org.json opt accessors, so a missing key becomes 0 or an empty string. Writing leaves
 * out fields that are 0 or an empty or null string. A model holding only defaults therefore
 * serializes to no keys and parses back to the same defaults.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialInfoParser
    implements JsonConverter
{
  /**
   * Throws ClassCastException when the model is not a CommercialInfo, and toJson casts the same
   * way.
   */
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseCommercialInfo((CommercialInfo)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toCommercialInfoJson((CommercialInfo)model, json);
  }

  /**
   * A null json leaves the model untouched. Otherwise every listed field is overwritten, even when
   * its key is absent. optLong and optInt return 0 for a missing or non-numeric value, so a
   * response without a creative id leaves creativeId at 0.
   */
  private static void parseCommercialInfo(CommercialInfo commercialInfo, JSONObject json)
  {
    if (json == null)
      return;
    commercialInfo.creativeId = json.optLong(StringKeys.StringDecoder.decode("", ""));
    commercialInfo.llsid = json.optLong(StringKeys.StringDecoder.decode("", ""));
    commercialInfo.posId = json.optLong(StringKeys.StringDecoder.decode("", ""));
    commercialInfo.templateId = json.optString(StringKeys.StringDecoder.decode("", ""));
    // a JSON null read as a string is stored as ""
    if (JSONObject.NULL.toString().equals(commercialInfo.templateId))
    {
      commercialInfo.templateId = "";
    }
    commercialInfo.templateVersion = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(commercialInfo.templateVersion))
    {
      commercialInfo.templateVersion = "";
    }
    commercialInfo.tkPublishType = json.optInt(StringKeys.StringDecoder.decode("", ""));
    commercialInfo.errorCode = json.optInt(StringKeys.StringDecoder.decode("", ""));
    // optString never returns null, so after the mapping below errorMsg can be compared with ""
    // without a null check.
    commercialInfo.errorMsg = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(commercialInfo.errorMsg))
    {
      commercialInfo.errorMsg = "";
    }
    commercialInfo.campaignType = json.optInt(StringKeys.StringDecoder.decode("", ""));
    commercialInfo.ocpcActionType = json.optInt(StringKeys.StringDecoder.decode("", ""));
    commercialInfo.industryFirstLevelId = json.optInt(StringKeys.StringDecoder.decode("", ""));
    commercialInfo.adOperationType = json.optInt(StringKeys.StringDecoder.decode("", ""));
    commercialInfo.webUriSourceType = json.optInt(StringKeys.StringDecoder.decode("", ""));
  }

  /**
   * Adds keys to the json passed in, or to a new object when it is null, and returns that same
   * object.
   */
  private static JSONObject toCommercialInfoJson(CommercialInfo commercialInfo, JSONObject json)
  {
    if (json == null)
      json = new JSONObject();
    // Zero means absent here. For a creativeId of 0 no key is written, and parseCommercialInfo
    // reads the missing key back as 0, so the round trip keeps the value.
    if (commercialInfo.creativeId != 0L)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.creativeId);
    }

    if (commercialInfo.llsid != 0L)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.llsid);
    }

    if (commercialInfo.posId != 0L)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.posId);
    }

    // Null and empty strings are both skipped. A null templateId therefore parses back as "", not
    // null.
    if ((commercialInfo.templateId != null) && (!commercialInfo.templateId.equals("")))
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.templateId);
    }

    if ((commercialInfo.templateVersion != null) && (!commercialInfo.templateVersion.equals("")))
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.templateVersion);
    }

    if (commercialInfo.tkPublishType != 0)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.tkPublishType);
    }

    if (commercialInfo.errorCode != 0)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.errorCode);
    }

    if ((commercialInfo.errorMsg != null) && (!commercialInfo.errorMsg.equals("")))
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.errorMsg);
    }

    if (commercialInfo.campaignType != 0)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.campaignType);
    }

    if (commercialInfo.ocpcActionType != 0)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.ocpcActionType);
    }

    if (commercialInfo.industryFirstLevelId != 0)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.industryFirstLevelId);
    }

    if (commercialInfo.adOperationType != 0)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.adOperationType);
    }

    if (commercialInfo.webUriSourceType != 0)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), commercialInfo.webUriSourceType);
    }

    return json;
  }
}

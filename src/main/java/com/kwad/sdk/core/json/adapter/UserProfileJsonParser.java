/*
 * Converts a ThirdPartyUserInfo with a user id, name, age, gender and interest to and from a
 * JSONObject. parseJson and toJson cast the model and delegate to the private helpers, with keys
 * from StringDecoder.decode. Reading turns missing keys into "" or 0. Writing omits every null,
 * empty or zero field, so the reader's defaults restore exactly those omitted values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.ThirdPartyUserInfo;

import org.json.JSONObject;

import strings.StringDecoder;

public final class UserProfileJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readUserProfile((ThirdPartyUserInfo)jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeUserProfile((ThirdPartyUserInfo)jsonModel, json);
  }

  /**
   * A null json leaves the existing field values untouched.
   */
  private static void readUserProfile(ThirdPartyUserInfo thirdPartyUserInfo, JSONObject json) {
    if (json == null)
      return;
    thirdPartyUserInfo.thirdUserId = json.optString(StringDecoder.decode("", ""));
    // A JSON null read through optString becomes the text "null"; mapping it to "" keeps null and
    // a missing key equal.
    if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdUserId))
      thirdPartyUserInfo.thirdUserId = "";
    thirdPartyUserInfo.thirdUserName = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdUserName))
      thirdPartyUserInfo.thirdUserName = "";
    // Age and gender default to 0 when the key is absent or not numeric.
    thirdPartyUserInfo.thirdAge = json.optInt(StringDecoder.decode("", ""));
    thirdPartyUserInfo.thirdGender = json.optInt(StringDecoder.decode("", ""));
    thirdPartyUserInfo.thirdInterest = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdInterest))
      thirdPartyUserInfo.thirdInterest = "";
  }

  /**
   * Returns the caller's json with keys added, or a new JSONObject when json is null.
   */
  private static JSONObject writeUserProfile(ThirdPartyUserInfo thirdPartyUserInfo, JSONObject json) {
    if (json == null)
      json = new JSONObject();
    // Null and empty ids are both omitted and both read back as "".
    if (thirdPartyUserInfo.thirdUserId != null) {
      if (!thirdPartyUserInfo.thirdUserId.equals(""))
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), thirdPartyUserInfo.thirdUserId);
    }
    if ((thirdPartyUserInfo.thirdUserName != null) && (!thirdPartyUserInfo.thirdUserName.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), thirdPartyUserInfo.thirdUserName);
    // A zero age or gender is omitted, since the reader yields 0 for the absent key anyway.
    if (thirdPartyUserInfo.thirdAge != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), thirdPartyUserInfo.thirdAge);
    if (thirdPartyUserInfo.thirdGender != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), thirdPartyUserInfo.thirdGender);
    if ((thirdPartyUserInfo.thirdInterest != null) && (!thirdPartyUserInfo.thirdInterest.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), thirdPartyUserInfo.thirdInterest);
    return json;
  }
}

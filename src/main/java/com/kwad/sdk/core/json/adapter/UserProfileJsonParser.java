package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.ThirdPartyUserInfo;

import org.json.JSONObject;

import strings.StringDecoder;

public final class UserProfileJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    readUserProfile((ThirdPartyUserInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return writeUserProfile((ThirdPartyUserInfo)paramJsonModel, paramJSONObject);
  }

  private static void readUserProfile(ThirdPartyUserInfo paramThirdPartyUserInfo, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      return;
    paramThirdPartyUserInfo.thirdUserId = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramThirdPartyUserInfo.thirdUserId))
      paramThirdPartyUserInfo.thirdUserId = "";
    paramThirdPartyUserInfo.thirdUserName = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramThirdPartyUserInfo.thirdUserName))
      paramThirdPartyUserInfo.thirdUserName = "";
    paramThirdPartyUserInfo.thirdAge = paramJSONObject.optInt(StringDecoder.decode("", ""));
    paramThirdPartyUserInfo.thirdGender = paramJSONObject.optInt(StringDecoder.decode("", ""));
    paramThirdPartyUserInfo.thirdInterest = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramThirdPartyUserInfo.thirdInterest))
      paramThirdPartyUserInfo.thirdInterest = "";
  }

  private static JSONObject writeUserProfile(ThirdPartyUserInfo paramThirdPartyUserInfo, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    if (paramThirdPartyUserInfo.thirdUserId != null) {
      if (!paramThirdPartyUserInfo.thirdUserId.equals(""))
        com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramThirdPartyUserInfo.thirdUserId);
    }
    if ((paramThirdPartyUserInfo.thirdUserName != null) && (!paramThirdPartyUserInfo.thirdUserName.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramThirdPartyUserInfo.thirdUserName);
    if (paramThirdPartyUserInfo.thirdAge != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramThirdPartyUserInfo.thirdAge);
    if (paramThirdPartyUserInfo.thirdGender != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramThirdPartyUserInfo.thirdGender);
    if ((paramThirdPartyUserInfo.thirdInterest != null) && (!paramThirdPartyUserInfo.thirdInterest.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramThirdPartyUserInfo.thirdInterest);
    return paramJSONObject;
  }
}

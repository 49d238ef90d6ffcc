/*
 * Converts a PatchEcInfo nested in AdStyleInfo.PlayDetailInfo to and from an org.json JSONObject,
 * using keys produced by StringKeys.StringDecoder. parseJson and toJson cast the model and
 * delegate to the static parseFields and writeFields. Nine string fields and one int are handled.
 * Reading maps absent or JSON-null strings to an empty string and an absent int to zero, and
 * writing omits exactly those empty and zero values, so each default reads back as the same
 * default.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PatchEcInfoJsonConverter implements JsonConverter {

  /**
   * Throws ClassCastException for any model that is not a PatchEcInfo.
   */
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseFields((AdStyleInfo.PlayDetailInfo.PatchEcInfo) model, json);
  }

  /**
   * The returned object is the caller's json when it is non-null, so keys already in it stay
   * unless this method overwrites them.
   */
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((AdStyleInfo.PlayDetailInfo.PatchEcInfo) model, json);
  }

  /**
   * With a null json the method returns without touching the model, so its current field values
   * remain.
   */
  private static void parseFields(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // A JSON null makes optString return the text "null", not an empty string, so it is reset
    // here; a missing key already yields an empty string. Every string field below repeats this
    // check.
    patchEcInfo.strongStyleItemId = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
      patchEcInfo.strongStyleItemId = "";
    }
    patchEcInfo.strongStylePicUrl = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
      patchEcInfo.strongStylePicUrl = "";
    }
    patchEcInfo.strongStyleItemUrl = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
      patchEcInfo.strongStyleItemUrl = "";
    }
    // Prices are kept as strings, so no number parsing or rounding happens here; a JSON number
    // such as 9.9 is read by optString as its text "9.9".
    patchEcInfo.strongStyleItemPrice = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
      patchEcInfo.strongStyleItemPrice = "";
    }
    patchEcInfo.strongStylePriceAfterComm = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
      patchEcInfo.strongStylePriceAfterComm = "";
    }
    patchEcInfo.strongStyleUserCommAmountBuying = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
      patchEcInfo.strongStyleUserCommAmountBuying = "";
    }
    patchEcInfo.strongStyleUserCommAmountSharing = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
      patchEcInfo.strongStyleUserCommAmountSharing = "";
    }
    patchEcInfo.nebulaKwaiLink = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
      patchEcInfo.nebulaKwaiLink = "";
    }
    patchEcInfo.linkCode = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
      patchEcInfo.linkCode = "";
    }
    // optInt gives 0 for a missing or non-numeric value and coerces numeric forms, so "3" becomes
    // 3 and 3.7 is truncated to 3.
    patchEcInfo.platformTypeCode = json.optInt(StringKeys.StringDecoder.decode("", ""));
  }

  /**
   * Strings are written only when non-null and non-empty and the int only when non-zero, so output
   * from a freshly parsed, mostly empty object holds only the keys that carried real values.
   */
  private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
    // A null json gets a new object; otherwise the keys are added into the caller's object.
    JSONObject result = json == null ? new JSONObject() : json;
    if (patchEcInfo.strongStyleItemId != null && !patchEcInfo.strongStyleItemId.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchEcInfo.strongStyleItemId);
    }
    if (patchEcInfo.strongStylePicUrl != null && !patchEcInfo.strongStylePicUrl.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchEcInfo.strongStylePicUrl);
    }
    if (patchEcInfo.strongStyleItemUrl != null && !patchEcInfo.strongStyleItemUrl.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchEcInfo.strongStyleItemUrl);
    }
    if (patchEcInfo.strongStyleItemPrice != null && !patchEcInfo.strongStyleItemPrice.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchEcInfo.strongStyleItemPrice);
    }
    if (patchEcInfo.strongStylePriceAfterComm != null && !patchEcInfo.strongStylePriceAfterComm.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchEcInfo.strongStylePriceAfterComm);
    }
    if (patchEcInfo.strongStyleUserCommAmountBuying != null && !patchEcInfo.strongStyleUserCommAmountBuying.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchEcInfo.strongStyleUserCommAmountBuying);
    }
    if (patchEcInfo.strongStyleUserCommAmountSharing != null && !patchEcInfo.strongStyleUserCommAmountSharing.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchEcInfo.strongStyleUserCommAmountSharing);
    }
    if (patchEcInfo.nebulaKwaiLink != null && !patchEcInfo.nebulaKwaiLink.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchEcInfo.nebulaKwaiLink);
    }
    if (patchEcInfo.linkCode != null && !patchEcInfo.linkCode.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchEcInfo.linkCode);
    }
    // A platformTypeCode of 0 is left out, and parseFields reads the missing key back as 0.
    if (patchEcInfo.platformTypeCode != 0) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchEcInfo.platformTypeCode);
    }
    return result;
  }
}

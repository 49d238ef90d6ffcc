/*
 * Converts a PatchAdInfo nested inside AdStyleInfo.PlayDetailInfo to and from an org.json
 * JSONObject. parseJson and toJson only cast the model and hand it to the static parseFields or
 * writeFields, which read or write each field under a key produced by StringKeys.StringDecoder.
 * Reading turns absent or JSON-null strings into empty strings and absent numbers into zero.
 * Writing leaves out empty strings and zero numbers but always writes the two close flags, so a
 * value of 0 or "" comes back from a round trip as a missing key, not an explicit one.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PatchAdInfoJsonConverter implements JsonConverter {

  /**
   * The cast throws ClassCastException if the model is not a PatchAdInfo; the converter keeps no
   * state, so one instance can serve any number of models.
   */
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseFields((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, json);
  }

  /**
   * Returns the object that was filled, which is the caller's own json when one is given, so keys
   * already in it are kept or overwritten rather than cleared.
   */
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, json);
  }

  /**
   * A null json returns at once and leaves every field of the model as it was, including values
   * from an earlier parse.
   */
  private static void parseFields(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // optString returns an empty string for a missing key but the text "null" for a JSON null
    // value, so this check maps both cases to an empty string; the same pattern repeats for each
    // string field below.
    patchAdInfo.weakStyleIcon = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon)) {
      patchAdInfo.weakStyleIcon = "";
    }
    patchAdInfo.weakStyleTitle = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle)) {
      patchAdInfo.weakStyleTitle = "";
    }
    patchAdInfo.weakStyleDownloadingTitle = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle)) {
      patchAdInfo.weakStyleDownloadingTitle = "";
    }
    patchAdInfo.weakStyleAdMark = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark)) {
      patchAdInfo.weakStyleAdMark = "";
    }
    // optLong and optInt yield 0 when the key is missing or the value cannot be read as a number;
    // a value of "abc", for example, gives 0.
    patchAdInfo.weakStyleAppearTime = json.optLong(StringKeys.StringDecoder.decode("", ""));
    // The fallback for a missing or non-boolean value comes from parsing a decoded string with the
    // Boolean constructor, which gives true only when that string equals "true" ignoring case.
    patchAdInfo.weakStyleEnableClose = json.optBoolean(StringKeys.StringDecoder.decode("", ""), new Boolean(StringKeys.StringDecoder.decode("", "")).booleanValue());
    patchAdInfo.typePortrait = json.optInt(StringKeys.StringDecoder.decode("", ""));
    patchAdInfo.strongStyleCardUrl = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl)) {
      patchAdInfo.strongStyleCardUrl = "";
    }
    patchAdInfo.strongStyleAppearTime = json.optLong(StringKeys.StringDecoder.decode("", ""));
    patchAdInfo.strongStyleTitle = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle)) {
      patchAdInfo.strongStyleTitle = "";
    }
    patchAdInfo.strongStyleSubTitle = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle)) {
      patchAdInfo.strongStyleSubTitle = "";
    }
    patchAdInfo.strongStyleAdMark = json.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark)) {
      patchAdInfo.strongStyleAdMark = "";
    }
    // Same fallback rule as for weakStyleEnableClose.
    patchAdInfo.strongStyleEnableClose = json.optBoolean(StringKeys.StringDecoder.decode("", ""), new Boolean(StringKeys.StringDecoder.decode("", "")).booleanValue());
    patchAdInfo.weakStyleShowTime = json.optLong(StringKeys.StringDecoder.decode("", ""));
    patchAdInfo.strongStyleShowTime = json.optLong(StringKeys.StringDecoder.decode("", ""));
  }

  /**
   * Each string is written only when it is non-null and non-empty, and each number only when it is
   * non-zero, which mirrors parseFields: the missing key parses back to the same empty or zero
   * value.
   */
  private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject json) {
    // Writing into the supplied object lets a caller merge these keys into an existing JSONObject;
    // a null argument gets a fresh one.
    JSONObject result = json == null ? new JSONObject() : json;
    if (patchAdInfo.weakStyleIcon != null && !patchAdInfo.weakStyleIcon.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.weakStyleIcon);
    }
    if (patchAdInfo.weakStyleTitle != null && !patchAdInfo.weakStyleTitle.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.weakStyleTitle);
    }
    if (patchAdInfo.weakStyleDownloadingTitle != null && !patchAdInfo.weakStyleDownloadingTitle.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.weakStyleDownloadingTitle);
    }
    if (patchAdInfo.weakStyleAdMark != null && !patchAdInfo.weakStyleAdMark.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.weakStyleAdMark);
    }
    if (patchAdInfo.weakStyleAppearTime != 0) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.weakStyleAppearTime);
    }
    // The boolean is written unconditionally, so false appears as an explicit key, while a zero
    // time or type does not appear at all.
    JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.weakStyleEnableClose);
    if (patchAdInfo.typePortrait != 0) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.typePortrait);
    }
    if (patchAdInfo.strongStyleCardUrl != null && !patchAdInfo.strongStyleCardUrl.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.strongStyleCardUrl);
    }
    if (patchAdInfo.strongStyleAppearTime != 0) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.strongStyleAppearTime);
    }
    if (patchAdInfo.strongStyleTitle != null && !patchAdInfo.strongStyleTitle.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.strongStyleTitle);
    }
    if (patchAdInfo.strongStyleSubTitle != null && !patchAdInfo.strongStyleSubTitle.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.strongStyleSubTitle);
    }
    if (patchAdInfo.strongStyleAdMark != null && !patchAdInfo.strongStyleAdMark.equals("")) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.strongStyleAdMark);
    }
    // Written unconditionally, like weakStyleEnableClose.
    JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.strongStyleEnableClose);
    if (patchAdInfo.weakStyleShowTime != 0) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.weakStyleShowTime);
    }
    if (patchAdInfo.strongStyleShowTime != 0) {
      JsonUtils.putValue(result, StringKeys.StringDecoder.decode("", ""), patchAdInfo.strongStyleShowTime);
    }
    return result;
  }
}

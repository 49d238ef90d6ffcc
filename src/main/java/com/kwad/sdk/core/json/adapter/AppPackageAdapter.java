/*
 * Converts AppPackageInfo models to and from org.json objects. parseJson and toJson cast the
 * generic model and pass it to static helpers that read or write each field under a key produced
 * by StringKeys.StringDecoder.decode. Parsing overwrites every field and uses empty string, 0 or
 * false when a key is absent. Building skips fields left at those defaults, so a default value
 * round-trips as a missing key.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.scene.model.AppPackageInfo;

import org.json.JSONObject;

public final class AppPackageAdapter implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    // The cast throws ClassCastException if a model of another type is passed, so this converter
    // must only be used with AppPackageInfo.
    parseAppPackageInfo((AppPackageInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildAppPackageInfo((AppPackageInfo) jsonModel, jsonObject);
  }

  /**
   * Reads into the given model in place. A null object leaves the model untouched, but any
   * non-null object resets every field, because each opt call returns a default when its key is
   * absent.
   */
  private static void parseAppPackageInfo(
      AppPackageInfo appPackageInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    appPackageInfo.appName = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    // optString turns a JSON null into the text "null", and this maps it back to empty. A value
    // that is literally the string "null" is emptied as well, and each string field below follows
    // the same rule.
    if (JSONObject.NULL.toString().equals(appPackageInfo.appName)) {
      appPackageInfo.appName = "";
    }
    appPackageInfo.appIconUrl =
        jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(appPackageInfo.appIconUrl)) {
      appPackageInfo.appIconUrl = "";
    }
    appPackageInfo.appPackage = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(appPackageInfo.appPackage)) {
      appPackageInfo.appPackage = "";
    }
    appPackageInfo.packageUrl =
        jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(appPackageInfo.packageUrl)) {
      appPackageInfo.packageUrl = "";
    }
    appPackageInfo.version = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(appPackageInfo.version)) {
      appPackageInfo.version = "";
    }
    appPackageInfo.md5 = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(appPackageInfo.md5)) {
      appPackageInfo.md5 = "";
    }
    // optInt yields 0 and optBoolean yields false when the key is missing or the value cannot be
    // converted.
    appPackageInfo.loadType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
    appPackageInfo.packageType =
        jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
    appPackageInfo.downloaded = jsonObject.optBoolean(StringKeys.StringDecoder.decode("", ""));
  }

  /**
   * Writes into the supplied object, or into a fresh one when null, and returns that same object.
   */
  private static JSONObject buildAppPackageInfo(
      AppPackageInfo appPackageInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Null or empty strings are skipped, which mirrors parsing: an appName of "" is left out and
    // parses back as "".
    if (appPackageInfo.appName != null && !appPackageInfo.appName.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), appPackageInfo.appName);
    }
    if (appPackageInfo.appIconUrl != null && !appPackageInfo.appIconUrl.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), appPackageInfo.appIconUrl);
    }
    if (appPackageInfo.appPackage != null && !appPackageInfo.appPackage.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), appPackageInfo.appPackage);
    }
    if (appPackageInfo.packageUrl != null && !appPackageInfo.packageUrl.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), appPackageInfo.packageUrl);
    }
    if (appPackageInfo.version != null && !appPackageInfo.version.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), appPackageInfo.version);
    }
    if (appPackageInfo.md5 != null && !appPackageInfo.md5.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), appPackageInfo.md5);
    }
    // Zero counts as unset and is omitted. Parsing the missing key restores 0, so loadType 0
    // survives a round trip even though its key never appears.
    if (appPackageInfo.loadType != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), appPackageInfo.loadType);
    }
    if (appPackageInfo.packageType != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), appPackageInfo.packageType);
    }
    // Only true is written, because false is what optBoolean returns for an absent key.
    if (appPackageInfo.downloaded) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), appPackageInfo.downloaded);
    }
    return jsonObject;
  }
}

/*
 * Converts an ApkInfo model to and from a JSONObject, with every key supplied by a
 * StringDecoder.decode call. parseJson and toJson only cast the generic JsonModel to ApkInfo and
 * hand off to the two private static helpers, so passing any other model type throws
 * ClassCastException. Reading fills each field with org.json's opt defaults when a key is missing.
 * Writing leaves out every field still at its default (0, null, "" or false), so a written object
 * read back yields the same values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import strings.StringDecoder;

public final class ApkInfoJsonParser implements JsonConverter {
  /**
   * The cast fails with ClassCastException unless jsonModel is an ApkInfo; the instance is filled
   * in place.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readApkInfo((ApkInfo)jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeApkInfo((ApkInfo)jsonModel, json);
  }

  /**
   * A null json returns early and leaves every field of apkInfo as it was, rather than resetting
   * the fields to defaults.
   */
  private static void readApkInfo(ApkInfo apkInfo, JSONObject json) {
    if (json == null)
      return;
    // optInt gives 0 for a missing key or a value that cannot be read as a number; numeric strings
    // such as "3" are coerced to 3.
    apkInfo.type = json.optInt(StringDecoder.decode("", ""));
    apkInfo.appName = json.optString(StringDecoder.decode("", ""));
    // optString turns a JSON null into the text "null", so this maps it back to ""; a real string
    // "null" is also mapped to "", and a missing key already gives "".
    if (JSONObject.NULL.toString().equals(apkInfo.appName))
      apkInfo.appName = "";
    apkInfo.pkgName = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(apkInfo.pkgName))
      apkInfo.pkgName = "";
    apkInfo.version = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(apkInfo.version))
      apkInfo.version = "";
    apkInfo.versionCode = json.optInt(StringDecoder.decode("", ""));
    apkInfo.appSize = json.optInt(StringDecoder.decode("", ""));
    apkInfo.md5 = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(apkInfo.md5))
      apkInfo.md5 = "";
    apkInfo.url = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(apkInfo.url))
      apkInfo.url = "";
    apkInfo.appDesc = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(apkInfo.appDesc))
      apkInfo.appDesc = "";
    apkInfo.icon = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(apkInfo.icon))
      apkInfo.icon = "";
    apkInfo.company = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(apkInfo.company))
      apkInfo.company = "";
    apkInfo.appId = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(apkInfo.appId))
      apkInfo.appId = "";
    apkInfo.permissionInfoUrl = json.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(apkInfo.permissionInfoUrl))
      apkInfo.permissionInfoUrl = "";
    // optBoolean gives false when the key is missing, matching the writer, which leaves false
    // flags out.
    apkInfo.hasPrivacy = json.optBoolean(StringDecoder.decode("", ""));
    apkInfo.hasPermission = json.optBoolean(StringDecoder.decode("", ""));
    apkInfo.hasFunctionDesc = json.optBoolean(StringDecoder.decode("", ""));
  }

  /**
   * A null json gets a fresh JSONObject; otherwise the caller's object gets the keys added and is
   * itself returned.
   */
  private static JSONObject writeApkInfo(ApkInfo apkInfo, JSONObject json) {
    if (json == null)
      json = new JSONObject();
    // Zero is skipped because the reader restores 0 for an absent key; for example type 0 writes
    // nothing, and reading that object back sets type to 0 again.
    if (apkInfo.type != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.type);
    // Null and empty strings are both left out, and both read back as "".
    if ((apkInfo.appName != null) && (!apkInfo.appName.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.appName);
    if ((apkInfo.pkgName != null) && (!apkInfo.pkgName.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.pkgName);
    if ((apkInfo.version != null) && (!apkInfo.version.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.version);
    if (apkInfo.versionCode != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.versionCode);
    if (apkInfo.appSize != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.appSize);
    if ((apkInfo.md5 != null) && (!apkInfo.md5.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.md5);
    if ((apkInfo.url != null) && (!apkInfo.url.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.url);
    if ((apkInfo.appDesc != null) && (!apkInfo.appDesc.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.appDesc);
    if ((apkInfo.icon != null) && (!apkInfo.icon.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.icon);
    if ((apkInfo.company != null) && (!apkInfo.company.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.company);
    if ((apkInfo.appId != null) && (!apkInfo.appId.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.appId);
    if ((apkInfo.permissionInfoUrl != null) && (!apkInfo.permissionInfoUrl.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.permissionInfoUrl);
    // Only true flags are written; a false flag is left to the reader's default of false.
    if (apkInfo.hasPrivacy)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.hasPrivacy);
    if (apkInfo.hasPermission)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.hasPermission);
    if (apkInfo.hasFunctionDesc)
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), apkInfo.hasFunctionDesc);
    return json;
  }
}

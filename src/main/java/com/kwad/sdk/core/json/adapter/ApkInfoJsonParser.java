package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import strings.StringDecoder;

public final class ApkInfoJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    readApkInfo((ApkInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return writeApkInfo((ApkInfo)paramJsonModel, paramJSONObject);
  }

  private static void readApkInfo(ApkInfo paramApkInfo, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      return;
    paramApkInfo.type = paramJSONObject.optInt(StringDecoder.decode("", ""));
    paramApkInfo.appName = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramApkInfo.appName))
      paramApkInfo.appName = "";
    paramApkInfo.pkgName = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramApkInfo.pkgName))
      paramApkInfo.pkgName = "";
    paramApkInfo.version = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramApkInfo.version))
      paramApkInfo.version = "";
    paramApkInfo.versionCode = paramJSONObject.optInt(StringDecoder.decode("", ""));
    paramApkInfo.appSize = paramJSONObject.optInt(StringDecoder.decode("", ""));
    paramApkInfo.md5 = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramApkInfo.md5))
      paramApkInfo.md5 = "";
    paramApkInfo.url = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramApkInfo.url))
      paramApkInfo.url = "";
    paramApkInfo.appDesc = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramApkInfo.appDesc))
      paramApkInfo.appDesc = "";
    paramApkInfo.icon = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramApkInfo.icon))
      paramApkInfo.icon = "";
    paramApkInfo.company = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramApkInfo.company))
      paramApkInfo.company = "";
    paramApkInfo.appId = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramApkInfo.appId))
      paramApkInfo.appId = "";
    paramApkInfo.permissionInfoUrl = paramJSONObject.optString(StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(paramApkInfo.permissionInfoUrl))
      paramApkInfo.permissionInfoUrl = "";
    paramApkInfo.hasPrivacy = paramJSONObject.optBoolean(StringDecoder.decode("", ""));
    paramApkInfo.hasPermission = paramJSONObject.optBoolean(StringDecoder.decode("", ""));
    paramApkInfo.hasFunctionDesc = paramJSONObject.optBoolean(StringDecoder.decode("", ""));
  }

  private static JSONObject writeApkInfo(ApkInfo paramApkInfo, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    if (paramApkInfo.type != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.type);
    if ((paramApkInfo.appName != null) && (!paramApkInfo.appName.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.appName);
    if ((paramApkInfo.pkgName != null) && (!paramApkInfo.pkgName.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.pkgName);
    if ((paramApkInfo.version != null) && (!paramApkInfo.version.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.version);
    if (paramApkInfo.versionCode != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.versionCode);
    if (paramApkInfo.appSize != 0)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.appSize);
    if ((paramApkInfo.md5 != null) && (!paramApkInfo.md5.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.md5);
    if ((paramApkInfo.url != null) && (!paramApkInfo.url.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.url);
    if ((paramApkInfo.appDesc != null) && (!paramApkInfo.appDesc.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.appDesc);
    if ((paramApkInfo.icon != null) && (!paramApkInfo.icon.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.icon);
    if ((paramApkInfo.company != null) && (!paramApkInfo.company.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.company);
    if ((paramApkInfo.appId != null) && (!paramApkInfo.appId.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.appId);
    if ((paramApkInfo.permissionInfoUrl != null) && (!paramApkInfo.permissionInfoUrl.equals("")))
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.permissionInfoUrl);
    if (paramApkInfo.hasPrivacy)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.hasPrivacy);
    if (paramApkInfo.hasPermission)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.hasPermission);
    if (paramApkInfo.hasFunctionDesc)
      com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramApkInfo.hasFunctionDesc);
    return paramJSONObject;
  }
}

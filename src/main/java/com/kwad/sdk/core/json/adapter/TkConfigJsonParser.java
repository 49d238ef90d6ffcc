package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TkConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import strings.StringDecoder;

public final class TkConfigJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    readTkConfig((TkConfig)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return writeTkConfig((TkConfig)paramJsonModel, paramJSONObject);
  }

  private static void readTkConfig(TkConfig paramTkConfig, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      return;
    paramTkConfig.version = paramJSONObject.optInt(StringDecoder.decode("", ""), (new Integer(StringDecoder.decode("", ""))).intValue());
  }

  private static JSONObject writeTkConfig(TkConfig paramTkConfig, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
      paramJSONObject = new JSONObject();
    com.kwad.sdk.utils.JsonUtils.putValue(paramJSONObject, StringDecoder.decode("", ""), paramTkConfig.version);
    return paramJSONObject;
  }
}

/*
 * Converts JsParamsHandler.WebViewJsParams, with its three string fields content, data and extra,
 * to and from JSON under decoded keys. Reading maps both a missing key and a JSON null to an empty
 * string. Writing omits any field that is null or empty, so an empty value and an absent key are
 * treated as the same thing in both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsParamsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewParamsParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    // The cast fails with ClassCastException for any other model type.
    readFields((JsParamsHandler.WebViewJsParams) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeFields((JsParamsHandler.WebViewJsParams) jsonModel, jsonObject);
  }

  private static void readFields(JsParamsHandler.WebViewJsParams instance, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    // optString returns "null" for a JSON null value; treat it as empty
    instance.content = jsonObject.optString(
            StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(instance.content)) {
      instance.content = "";
    }

    instance.data = jsonObject.optString(
            StringKeys.StringDecoder.decode("", ""));
    // optString without a default returns "" for a missing key, so data is never null after this
    // step.
    if (JSONObject.NULL.toString().equals(instance.data)) {
      instance.data = "";
    }

    instance.extra = jsonObject.optString(
            StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(instance.extra)) {
      instance.extra = "";
    }
  }

  private static JSONObject writeFields(JsParamsHandler.WebViewJsParams instance, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Skipping empty strings, not only null, avoids emitting keys that readFields would turn back
    // into "" anyway.
    if (instance.content != null
            && !instance.content.equals("")) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.content);
    }

    if (instance.data != null
            && !instance.data.equals("")) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.data);
    }

    if (instance.extra != null
            && !instance.extra.equals("")) {
      JsonUtils.putValue(
              jsonObject, 
              StringKeys.StringDecoder.decode("", ""), 
              instance.extra);
    }
    return jsonObject;
  }
}

/*
 * Converts JsResult's status code and error message to and from org.json objects, using keys from
 * StringKeys.StringDecoder.decode. Parsing resets both fields, and building omits a zero status
 * and an empty message.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsResultHandler.JsResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class JsResultAdapter implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseJsResult((JsResult) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildJsResult((JsResult) jsonModel, jsonObject);
  }

  private static void parseJsResult(JsResult jsResult, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    // A missing or non-numeric status parses as 0, which is also the value the build step treats
    // as unset and leaves out.
    jsResult.status = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
    jsResult.errorMsg = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    // optString yields "null" for a JSON null, which is stored as an empty message instead.
    if (JSONObject.NULL.toString().equals(jsResult.errorMsg)) {
      jsResult.errorMsg = "";
    }
  }

  /**
   * Fills the given object or a new one. With status 0 and an empty message, neither key is added.
   */
  private static JSONObject buildJsResult(JsResult jsResult, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (jsResult.status != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), jsResult.status);
    }
    if (jsResult.errorMsg != null && !jsResult.errorMsg.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), jsResult.errorMsg);
    }
    return jsonObject;
  }
}

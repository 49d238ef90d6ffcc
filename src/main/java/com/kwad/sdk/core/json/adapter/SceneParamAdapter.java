/*
 * Converts SceneParam's integer scene to and from org.json objects under a key from
 * StringKeys.StringDecoder.decode.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.SceneParam;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class SceneParamAdapter implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseSceneParam((SceneParam) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildSceneParam((SceneParam) jsonModel, jsonObject);
  }

  private static void parseSceneParam(SceneParam sceneParam, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    // Absent or unconvertible input gives 0, which overwrites the previous scene value.
    sceneParam.scene = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
  }

  private static JSONObject buildSceneParam(SceneParam sceneParam, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // A scene of 0 is left out, and since parsing maps the missing key back to 0, the value still
    // round-trips. A scene of 3 is written as is.
    if (sceneParam.scene != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), sceneParam.scene);
    }
    return jsonObject;
  }
}

/*
 * Converts SceneInfo, which holds a scene id and a list of AppPackageInfo entries, to and from
 * org.json objects, using keys from StringKeys.StringDecoder.decode. Parsing builds each entry by
 * calling AppPackageInfo.parseJson on its array element. Building passes the list as a whole to
 * JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.adapter;

import java.util.ArrayList;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.scene.model.AppPackageInfo;
import com.kwad.sdk.scene.model.SceneInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneInfoAdapter implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parseSceneInfo((SceneInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildSceneInfo((SceneInfo) jsonModel, jsonObject);
  }

  private static void parseSceneInfo(SceneInfo sceneInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    sceneInfo.sceneId = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
    if (JSONObject.NULL.toString().equals(sceneInfo.sceneId)) {
      sceneInfo.sceneId = "";
    }
    // The list is always replaced with a new one, left empty when the array is absent or not an
    // array, so after parsing it is never null.
    sceneInfo.appPackageInfos = new ArrayList<AppPackageInfo>();
    JSONArray appPackageInfosJSONArray = jsonObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
    if (appPackageInfosJSONArray != null) {
      for (int i = 0; i < appPackageInfosJSONArray.length(); i++) {
        AppPackageInfo appPackageInfosItem = new AppPackageInfo();
        // optJSONObject returns null for an element that is not an object. The entry is still
        // added, so the list keeps one item per array element.
        appPackageInfosItem.parseJson(appPackageInfosJSONArray.optJSONObject(i));
        sceneInfo.appPackageInfos.add(appPackageInfosItem);
      }
    }
  }

  private static JSONObject buildSceneInfo(SceneInfo sceneInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (sceneInfo.sceneId != null && !sceneInfo.sceneId.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), sceneInfo.sceneId);
    }
    // Unlike sceneId, the list is passed to putValue even when null or empty.
    com.kwad.sdk.utils.JsonUtils.putValue(
        jsonObject, StringKeys.StringDecoder.decode("", ""), sceneInfo.appPackageInfos);
    return jsonObject;
  }
}

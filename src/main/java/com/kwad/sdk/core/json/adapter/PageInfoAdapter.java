/*
 * Converts PageInfo's single integer pageType to and from org.json objects under a key from
 * StringKeys.StringDecoder.decode.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PageInfo;

import org.json.JSONObject;

public final class PageInfoAdapter implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    parsePageInfo((PageInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return buildPageInfo((PageInfo) jsonModel, jsonObject);
  }

  private static void parsePageInfo(PageInfo pageInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    // A missing or unconvertible value yields 0 and replaces whatever pageType held before.
    pageInfo.pageType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
  }

  private static JSONObject buildPageInfo(PageInfo pageInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // A pageType of 0 is omitted, so with no object supplied the result is empty. Parsing that
    // empty object restores 0.
    if (pageInfo.pageType != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(
          jsonObject, StringKeys.StringDecoder.decode("", ""), pageInfo.pageType);
    }
    return jsonObject;
  }
}

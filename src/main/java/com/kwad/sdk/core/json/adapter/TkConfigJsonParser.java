/*
 * Converts a TkConfig holding a single version number to and from a JSONObject, with the key and
 * the fallback supplied by StringDecoder.decode. Unlike the other fields in this package, version
 * is always written.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TkConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

import strings.StringDecoder;

public final class TkConfigJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    readTkConfig((TkConfig)jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return writeTkConfig((TkConfig)jsonModel, json);
  }

  private static void readTkConfig(TkConfig tkConfig, JSONObject json) {
    if (json == null)
      return;
    // A missing or non-numeric key yields the fallback parsed from a decoded string; new Integer
    // throws NumberFormatException if that string is not an integer.
    tkConfig.version = json.optInt(StringDecoder.decode("", ""), (new Integer(StringDecoder.decode("", ""))).intValue());
  }

  private static JSONObject writeTkConfig(TkConfig tkConfig, JSONObject json) {
    if (json == null)
      json = new JSONObject();
    // Written even when version is 0, because the reader would substitute its fallback for an
    // absent key rather than 0.
    com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode("", ""), tkConfig.version);
    return json;
  }
}

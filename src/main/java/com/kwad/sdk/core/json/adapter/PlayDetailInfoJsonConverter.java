/*
 * Converts an AdStyleInfo.PlayDetailInfo to and from an org.json JSONObject, with keys taken from
 * StringKeys.StringDecoder. Besides an int type, it holds six nested models. On parse, each model
 * is created and filled by its own parseJson from the sub-object under its key. On write, the type
 * is added only when non-zero and every nested model is handed to JsonUtils.putModel under the
 * same keys.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayDetailInfoJsonConverter implements JsonConverter {

  /**
   * Throws ClassCastException for any model that is not a PlayDetailInfo.
   */
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseFields((AdStyleInfo.PlayDetailInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((AdStyleInfo.PlayDetailInfo) model, json);
  }

  /**
   * A null json returns early, so the type and all nested models keep their current values.
   */
  private static void parseFields(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // A missing or non-numeric type reads as 0, which writeFields then omits.
    playDetailInfo.type = json.optInt(StringKeys.StringDecoder.decode("", ""));
    // Each nested model is replaced by a new instance before parsing, so a repeated parse discards
    // the earlier nested state; when its key is missing, optJSONObject passes null to that model's
    // parseJson.
    playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
    playDetailInfo.detailWebCardInfo.parseJson(json.optJSONObject(StringKeys.StringDecoder.decode("", "")));
    playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
    playDetailInfo.detailTopToolBarInfo.parseJson(json.optJSONObject(StringKeys.StringDecoder.decode("", "")));
    playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
    playDetailInfo.actionBarInfo.parseJson(json.optJSONObject(StringKeys.StringDecoder.decode("", "")));
    playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
    playDetailInfo.patchAdInfo.parseJson(json.optJSONObject(StringKeys.StringDecoder.decode("", "")));
    playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
    playDetailInfo.detailCommonInfo.parseJson(json.optJSONObject(StringKeys.StringDecoder.decode("", "")));
    playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
    playDetailInfo.drawAdInfo.parseJson(json.optJSONObject(StringKeys.StringDecoder.decode("", "")));
  }

  /**
   * Fills the caller's json when given, or a new object when it is null, and returns it.
   */
  private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // A type of 0 is left out, and parseFields reads the missing key back as 0.
    if (playDetailInfo.type != 0) {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), playDetailInfo.type);
    }
    // Every nested model goes to putModel whatever its state, so this method has no per-field skip
    // rule like the one for type.
    JsonUtils.putModel(json, StringKeys.StringDecoder.decode("", ""), playDetailInfo.detailWebCardInfo);
    JsonUtils.putModel(json, StringKeys.StringDecoder.decode("", ""), playDetailInfo.detailTopToolBarInfo);
    JsonUtils.putModel(json, StringKeys.StringDecoder.decode("", ""), playDetailInfo.actionBarInfo);
    JsonUtils.putModel(json, StringKeys.StringDecoder.decode("", ""), playDetailInfo.patchAdInfo);
    JsonUtils.putModel(json, StringKeys.StringDecoder.decode("", ""), playDetailInfo.detailCommonInfo);
    JsonUtils.putModel(json, StringKeys.StringDecoder.decode("", ""), playDetailInfo.drawAdInfo);
    return json;
  }
}

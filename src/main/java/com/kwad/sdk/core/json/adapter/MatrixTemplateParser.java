/*
 * Converts an AdMatrixInfo.BaseMatrixTemplate's templateId and renderType to and from a
 * JSONObject. A missing key reads as "" or 0, and an empty or zero value is not written, so the
 * two directions agree on defaults.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTemplateParser
    implements JsonConverter
{
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseMatrixTemplate((AdMatrixInfo.BaseMatrixTemplate)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toMatrixTemplateJson((AdMatrixInfo.BaseMatrixTemplate)model, json);
  }

  /**
   * A null json leaves the template untouched. Otherwise both fields are overwritten, even when
   * their keys are absent.
   */
  private static void parseMatrixTemplate(AdMatrixInfo.BaseMatrixTemplate template, JSONObject json)
  {
    if (json == null)
      return;
    template.templateId = json.optString(StringKeys.StringDecoder.decode("", ""));
    // a JSON null read as a string is stored as ""
    if (JSONObject.NULL.toString().equals(template.templateId))
    {
      template.templateId = "";
    }
    template.renderType = json.optInt(StringKeys.StringDecoder.decode("", ""));
  }

  /**
   * Returns the given json with keys added, or a new object when json is null. A template with an
   * empty templateId and a renderType of 0 adds no keys.
   */
  private static JSONObject toMatrixTemplateJson(AdMatrixInfo.BaseMatrixTemplate template, JSONObject json)
  {
    if (json == null)
      json = new JSONObject();
    if ((template.templateId != null) && (!template.templateId.equals("")))
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), template.templateId);
    }

    if (template.renderType != 0)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), template.renderType);
    }

    return json;
  }
}

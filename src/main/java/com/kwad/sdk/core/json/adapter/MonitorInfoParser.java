/*
 * Converts a CrashMonitorStats model to and from a JSONObject. The model holds four string lists,
 * a list of CrashMonitorItem objects, three options and a ratio. Parsing replaces each list with a
 * new ArrayList and fills it from the matching JSON array when one is present; each item object is
 * handed to CrashMonitorItem.parseJson. Serialization writes every field except extraOption
 * unconditionally, and writes extraOption only when it is not 0.
 */
package com.kwad.sdk.core.json.adapter;

import java.util.ArrayList;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.monitor.CrashMonitorItem;
import com.kwad.sdk.crash.online.monitor.monitor.CrashMonitorStats;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorInfoParser
    implements JsonConverter
{
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseMonitorInfo((CrashMonitorStats)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toMonitorInfoJson((CrashMonitorStats)model, json);
  }

  private static void parseMonitorInfo(CrashMonitorStats stats, JSONObject json)
  {
    if (json == null)
      return;
    // The list is replaced even when the key is missing, so after parsing it is never null. It
    // holds the array elements in order, each cast to String.
    stats.primaryStrings = new ArrayList<>();
    JSONArray primaryArray = json.optJSONArray(StringKeys.StringDecoder.decode("", ""));
    if (primaryArray != null)
    {
      for (int i = 0; i < primaryArray.length(); i++)
        stats.primaryStrings.add((String) primaryArray.opt(i));
    }
    stats.secondaryStrings = new ArrayList<>();
    JSONArray secondaryArray = json.optJSONArray(StringKeys.StringDecoder.decode("", ""));
    if (secondaryArray != null)
    {
      for (int j = 0; j < secondaryArray.length(); j++)
        stats.secondaryStrings.add((String) secondaryArray.opt(j));
    }
    stats.tertiaryStrings = new ArrayList<>();
    JSONArray tertiaryArray = json.optJSONArray(StringKeys.StringDecoder.decode("", ""));
    if (tertiaryArray != null)
    {
      for (int k = 0; k < tertiaryArray.length(); k++)
        stats.tertiaryStrings.add((String) tertiaryArray.opt(k));
    }
    stats.quaternaryStrings = new ArrayList<>();
    JSONArray quaternaryArray = json.optJSONArray(StringKeys.StringDecoder.decode("", ""));
    if (quaternaryArray != null)
    {
      for (int m = 0; m < quaternaryArray.length(); m++)
        stats.quaternaryStrings.add((String) quaternaryArray.opt(m));
    }
    stats.monitorItems = new ArrayList<>();
    JSONArray itemArray = json.optJSONArray(StringKeys.StringDecoder.decode("", ""));
    if (itemArray != null)
    {
      // Each position gets a new CrashMonitorItem, so the list is as long as the array.
      // optJSONObject returns null for an entry that is not an object, and that null is what the
      // item is given to parse.
      for (int n = 0; n < itemArray.length(); n++)
      {
        CrashMonitorItem monitorItem = new CrashMonitorItem();
        monitorItem.parseJson(itemArray.optJSONObject(n));
        stats.monitorItems.add(monitorItem);
      }
    }
    // The fallback comes from parsing a decoded string with the Integer constructor, which throws
    // NumberFormatException if the string is not an integer. The JSON value wins when it is
    // present and numeric.
    stats.primaryOption = json.optInt(StringKeys.StringDecoder.decode("", ""), new Integer(StringKeys.StringDecoder.decode("", "")).intValue());

    stats.secondaryOption = json.optInt(StringKeys.StringDecoder.decode("", ""), new Integer(StringKeys.StringDecoder.decode("", "")).intValue());

    // Uses the same scheme with a Double fallback, so a missing ratio takes the decoded default
    // rather than 0.
    stats.ratio = json.optDouble(StringKeys.StringDecoder.decode("", ""), new Double(StringKeys.StringDecoder.decode("", "")).doubleValue());

    stats.extraOption = json.optInt(StringKeys.StringDecoder.decode("", ""));
  }

  private static JSONObject toMonitorInfoJson(CrashMonitorStats stats, JSONObject json)
  {
    if (json == null)
      json = new JSONObject();
    JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), stats.primaryStrings);

    JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), stats.secondaryStrings);

    JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), stats.tertiaryStrings);

    JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), stats.quaternaryStrings);

    JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), stats.monitorItems);

    // The options and ratio are written without a check. A missing key would parse back to its
    // decoded default instead of the stored value.
    JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), stats.primaryOption);

    JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), stats.secondaryOption);

    JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), stats.ratio);

    // extraOption has no fallback and parses as 0 when missing, so leaving out 0 loses nothing.
    if (stats.extraOption != 0)
    {
      JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), stats.extraOption);
    }

    return json;
  }
}

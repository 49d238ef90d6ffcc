/*
 * Converts one statistic record, an int type and five strings for key, value, tag, extra data and
 * message, to and from a flat JSON object. parseJson overwrites all six fields with defaults of 0
 * or "", clearing the "null" text that optString returns for JSON null. toJson writes only fields
 * that differ from those defaults.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.stat.SdkStat;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StatInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // Casting fails with ClassCastException for other model types.
        parseJson((SdkStat.StatInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((SdkStat.StatInfo) jsonModel, object);
    }

    private static void parseJson(SdkStat.StatInfo statInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        // The type defaults to 0 when the key is missing or the value is not numeric.
        statInfo.statType = object.optInt(StringKeys.StringDecoder.decode("", ""));
        // Each string follows the same two steps: "" for a missing key, and "null" reset to "".
        statInfo.statKey = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(statInfo.statKey)) {
            statInfo.statKey = "";
        }
        statInfo.statValue = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(statInfo.statValue)) {
            statInfo.statValue = "";
        }
        statInfo.statTag = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(statInfo.statTag)) {
            statInfo.statTag = "";
        }
        statInfo.statExtra = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(statInfo.statExtra)) {
            statInfo.statExtra = "";
        }
        statInfo.statMessage = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(statInfo.statMessage)) {
            statInfo.statMessage = "";
        }
    }

    private static JSONObject toJson(SdkStat.StatInfo statInfo, JSONObject object) {
        // A given object is filled in place and returned; otherwise a new one is made.
        if (object == null) {
            object = new JSONObject();
        }
        // A zero type is omitted, matching the parse default.
        if (statInfo.statType != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), statInfo.statType);
        }
        // Empty strings are skipped, so a field that was "" and one that was absent both parse
        // back to "".
        if (statInfo.statKey != null && !statInfo.statKey.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), statInfo.statKey);
        }
        if (statInfo.statValue != null && !statInfo.statValue.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), statInfo.statValue);
        }
        if (statInfo.statTag != null && !statInfo.statTag.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), statInfo.statTag);
        }
        if (statInfo.statExtra != null && !statInfo.statExtra.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), statInfo.statExtra);
        }
        if (statInfo.statMessage != null && !statInfo.statMessage.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), statInfo.statMessage);
        }
        // The same instance that received the fields is returned to the caller.
        return object;
    }
}

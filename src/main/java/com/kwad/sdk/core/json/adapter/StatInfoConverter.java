package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.stat.SdkStat;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StatInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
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
        statInfo.statType = object.optInt(StringKeys.StringDecoder.decode("", ""));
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
        if (object == null) {
            object = new JSONObject();
        }
        int statType = statInfo.statType;
        if (statType != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), statInfo.statType);
        }
        String statKey = statInfo.statKey;
        if (statKey != null && !statKey.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), statInfo.statKey);
        }
        String statValue = statInfo.statValue;
        if (statValue != null && !statValue.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), statInfo.statValue);
        }
        String statTag = statInfo.statTag;
        if (statTag != null && !statTag.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), statInfo.statTag);
        }
        String statExtra = statInfo.statExtra;
        if (statExtra != null && !statExtra.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), statInfo.statExtra);
        }
        String statMessage = statInfo.statMessage;
        if (statMessage != null && !statMessage.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), statInfo.statMessage);
        }
        return object;
    }
}

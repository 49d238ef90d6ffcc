package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SDKInitMsgConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        parseJson((SDKInitMsg) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((SDKInitMsg) jsonModel, object);
    }

    private static void parseJson(SDKInitMsg msg, JSONObject object) {
        if (object == null) {
            return;
        }
        msg.launchIntervalTime = object.optLong(StringKeys.StringDecoder.decode("", ""));
        msg.totalDurationTime = object.optLong(StringKeys.StringDecoder.decode("", ""));
        msg.initStatus = object.optInt(StringKeys.StringDecoder.decode("", ""),
                new Integer(StringKeys.StringDecoder.decode("", "")));
        msg.errorReason = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(msg.errorReason)) {
            msg.errorReason = "";
        }
        msg.initCount = object.optInt(StringKeys.StringDecoder.decode("", ""));
        msg.initProcess = object.optInt(StringKeys.StringDecoder.decode("", ""));
        msg.initThread = object.optInt(StringKeys.StringDecoder.decode("", ""));
        msg.intDynamicSDK = object.optInt(StringKeys.StringDecoder.decode("", ""));
        msg.intBuildNumber = object.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject toJson(SDKInitMsg msg, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        long launchIntervalTime = msg.launchIntervalTime;
        if (launchIntervalTime != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.launchIntervalTime);
        }
        long totalDurationTime = msg.totalDurationTime;
        if (totalDurationTime != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.totalDurationTime);
        }
        JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.initStatus);
        String errorReason = msg.errorReason;
        if (errorReason != null && !errorReason.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.errorReason);
        }
        int initCount = msg.initCount;
        if (initCount != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.initCount);
        }
        int initProcess = msg.initProcess;
        if (initProcess != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.initProcess);
        }
        int initThread = msg.initThread;
        if (initThread != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.initThread);
        }
        int intDynamicSDK = msg.intDynamicSDK;
        if (intDynamicSDK != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.intDynamicSDK);
        }
        int intBuildNumber = msg.intBuildNumber;
        if (intBuildNumber != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.intBuildNumber);
        }
        return object;
    }
}

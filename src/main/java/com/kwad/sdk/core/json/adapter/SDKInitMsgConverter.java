/*
 * Converts an SDK initialization report to and from JSON. The report has two long timings, an int
 * status with its own fallback, an error-reason string and five more int counters or flags.
 * parseJson fills the model in place and toJson skips zero or empty values. The exception is the
 * status, which is always written because its missing-key value is not the plain 0 default.
 */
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
        // Missing or non-numeric times become 0 via optLong.
        msg.launchIntervalTime = object.optLong(StringKeys.StringDecoder.decode("", ""));
        msg.totalDurationTime = object.optLong(StringKeys.StringDecoder.decode("", ""));
        // The fallback is built from a decoded string by the Integer constructor on every call and
        // unboxed to optInt's int default. If that text is not an integer, NumberFormatException
        // is thrown here.
        msg.initStatus = object.optInt(StringKeys.StringDecoder.decode("", ""),
                new Integer(StringKeys.StringDecoder.decode("", "")));
        msg.errorReason = object.optString(StringKeys.StringDecoder.decode("", ""));
        // The text "null", produced for a JSON null value, is cleared to "".
        if (JSONObject.NULL.toString().equals(msg.errorReason)) {
            msg.errorReason = "";
        }
        // These five counters and flags each default to 0 when absent.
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
        if (msg.launchIntervalTime != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.launchIntervalTime);
        }
        if (msg.totalDurationTime != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.totalDurationTime);
        }
        // Always written: parseJson gives a missing key its own fallback instead of 0, so skipping
        // a zero here would not read back as zero unless it equals that fallback.
        JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.initStatus);
        if (msg.errorReason != null && !msg.errorReason.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.errorReason);
        }
        // Zero counters are omitted; parsing the output yields 0 again.
        if (msg.initCount != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.initCount);
        }
        if (msg.initProcess != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.initProcess);
        }
        if (msg.initThread != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.initThread);
        }
        if (msg.intDynamicSDK != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.intDynamicSDK);
        }
        if (msg.intBuildNumber != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), msg.intBuildNumber);
        }
        return object;
    }
}

/*
 * Converts basic SDK identity information, an int code plus version and name strings, to and from
 * JSON. Defaults on parse (0 and "") are exactly the values toJson leaves out.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.stat.SdkStat;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SdkInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // ClassCastException is raised for any model that is not SdkStat.SdkInfo.
        parseJson((SdkStat.SdkInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((SdkStat.SdkInfo) jsonModel, object);
    }

    private static void parseJson(SdkStat.SdkInfo sdkInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        // The code becomes 0 when the key is missing or not numeric.
        sdkInfo.sdkCode = object.optInt(StringKeys.StringDecoder.decode("", ""));
        sdkInfo.sdkVersion = object.optString(StringKeys.StringDecoder.decode("", ""));
        // JSON null comes back from optString as "null" and is reset to "".
        if (JSONObject.NULL.toString().equals(sdkInfo.sdkVersion)) {
            sdkInfo.sdkVersion = "";
        }
        sdkInfo.sdkName = object.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(sdkInfo.sdkName)) {
            sdkInfo.sdkName = "";
        }
    }

    private static JSONObject toJson(SdkStat.SdkInfo sdkInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // A zero code is not written, so it reads back as 0 from the missing key.
        if (sdkInfo.sdkCode != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), sdkInfo.sdkCode);
        }
        if (sdkInfo.sdkVersion != null && !sdkInfo.sdkVersion.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), sdkInfo.sdkVersion);
        }
        if (sdkInfo.sdkName != null && !sdkInfo.sdkName.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), sdkInfo.sdkName);
        }
        // Returns the caller's object if one was passed, otherwise the new one.
        return object;
    }
}

/*
 * Serializes a StreamInfo's four int fields, the stream type and three stream values, to and from
 * a JSONObject. Each field has its own decoded key; parsing defaults missing or non-numeric
 * entries to 0, and writing omits any field equal to 0, so a StreamInfo with all fields 0 produces
 * an empty object or leaves a supplied one unchanged.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.request.model.StreamRequest.StreamInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;
import stringkeys.StringDecoder;

public final class StreamTypeJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFields((StreamInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((StreamInfo)jsonModel, jsonObject);
    }

    private static void fillFields(StreamInfo streamInfo, JSONObject jsonObject) {
        // A null source leaves all four fields untouched instead of zeroing them.
        if (jsonObject == null) {
            return;
        }
        // The four reads are independent; one missing key zeroes only its own field.
        streamInfo.streamType = jsonObject.optInt(StringDecoder.decode("", ""));
        streamInfo.firstStreamValue = jsonObject.optInt(StringDecoder.decode("", ""));
        streamInfo.secondStreamValue = jsonObject.optInt(StringDecoder.decode("", ""));
        streamInfo.thirdStreamValue = jsonObject.optInt(StringDecoder.decode("", ""));
    }

    private static JSONObject buildJson(StreamInfo streamInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each check is separate, so for example streamType 2 with all three values 0 writes just
        // one entry.
        if (streamInfo.streamType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), streamInfo.streamType);
        }
        if (streamInfo.firstStreamValue != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), streamInfo.firstStreamValue);
        }
        if (streamInfo.secondStreamValue != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), streamInfo.secondStreamValue);
        }
        if (streamInfo.thirdStreamValue != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), streamInfo.thirdStreamValue);
        }
        return jsonObject;
    }
}

/*
 * Converts request parameters to and from JSON: two string ids and two int paging values. The
 * public methods cast the model to RequestParamInfo and delegate to static helpers. Empty or null
 * strings and zero ints are left out when writing. optString and optInt restore them as "" and 0
 * when reading.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.RequestParamInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RequestParamInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((RequestParamInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((RequestParamInfo) jsonModel, jSONObject);
    }

    private static void parseFields(RequestParamInfo requestParamInfo, JSONObject jSONObject) {
        // With a non-null source, both ids and both paging ints are overwritten, including those
        // whose keys are absent.
        if (jSONObject == null) {
            return;
        }
        requestParamInfo.requestId = jSONObject.optString(StringKeys.StringDecoder.decode(
                "",
                ""));
        // A JSON null makes optString return the text "null". It is mapped to "", so requestId
        // never holds that text after parsing.
        if (JSONObject.NULL.toString().equals(requestParamInfo.requestId)) {
            requestParamInfo.requestId = "";
        }
        requestParamInfo.sessionId = jSONObject.optString(StringKeys.StringDecoder.decode(
                "",
                ""));
        if (JSONObject.NULL.toString().equals(requestParamInfo.sessionId)) {
            requestParamInfo.sessionId = "";
        }
        // pageIndex 0 cannot be told apart from a missing key, since toJson drops 0 and optInt
        // returns 0 for absence.
        requestParamInfo.pageIndex = jSONObject.optInt(StringKeys.StringDecoder.decode(
                "",
                ""));
        requestParamInfo.pageSize = jSONObject.optInt(StringKeys.StringDecoder.decode(
                "",
                ""));
    }

    private static JSONObject toJsonFields(RequestParamInfo requestParamInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null requestId is written as nothing. After a round trip it therefore becomes ""
        // rather than null.
        if (requestParamInfo.requestId != null && !requestParamInfo.requestId.equals("")) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    requestParamInfo.requestId);
        }
        if (requestParamInfo.sessionId != null && !requestParamInfo.sessionId.equals("")) {
            JsonUtils.putValue(jSONObject, StringKeys.StringDecoder.decode("",
                    ""), requestParamInfo.sessionId);
        }
        if (requestParamInfo.pageIndex != 0) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    requestParamInfo.pageIndex);
        }
        // For example, pageSize 20 is written, while pageSize 0 leaves no key and reads back as 0.
        if (requestParamInfo.pageSize != 0) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    requestParamInfo.pageSize);
        }
        return jSONObject;
    }
}

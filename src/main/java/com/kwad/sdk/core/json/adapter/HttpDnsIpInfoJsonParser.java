/*
 * Copies the ip string and weight of an HttpDnsInfo IpInfo to and from a JSONObject. parseJson and
 * toJson cast the model and pass it to readFromJson and writeToJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class HttpDnsIpInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((IpInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((IpInfo) jsonModel, jsonObject);
    }

    private static void readFromJson(IpInfo ipInfo, JSONObject jsonObject) {
        // A null source leaves the model as it was, so any earlier ip and weight are kept rather
        // than reset.
        if (jsonObject == null) {
            return;
        }
        ipInfo.ip = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // A value equal to the text of JSONObject.NULL is stored as an empty string, so an
        // explicit JSON null reads the same as a missing key.
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        ipInfo.weight = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject writeToJson(IpInfo ipInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty ip and a zero weight are left out, so writing and then reading gives
        // back "" and 0.
        if (ipInfo.ip != null && !ipInfo.ip.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), ipInfo.ip);
        }
        if (ipInfo.weight != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), ipInfo.weight);
        }
        return jsonObject;
    }
}

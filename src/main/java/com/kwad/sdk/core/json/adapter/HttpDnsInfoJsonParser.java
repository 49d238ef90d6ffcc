/*
 * Converts DNS lookup results, held as three lists of IP entries, between the model and JSON.
 * Parsing builds each list from its own array key and hands each element to IpInfo.parseJson.
 * Writing puts all three lists back under their keys with no emptiness check.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((HttpDnsInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonFields((HttpDnsInfo) model, jsonObject);
    }

    private static void parseFields(HttpDnsInfo httpDnsInfo, JSONObject jsonObject) {
        JSONArray otherArray;
        // Returning here keeps the previous lists; past this point every list is replaced.
        if (jsonObject == null) {
            return;
        }
        // A fresh list is assigned even when the key is missing, so after a parse with a non-null
        // source the field is empty rather than null.
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray recommendArray = jsonObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
        if (recommendArray != null) {
            for (int i = 0; i < recommendArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                // optJSONObject gives null for an element that is not an object, but an IpInfo is
                // still created and added, so the list length always equals the array length.
                ipInfo.parseJson(recommendArray.optJSONObject(i));
                httpDnsInfo.recommendList.add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        JSONArray backUpArray = jsonObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
        if (backUpArray != null) {
            for (int i = 0; i < backUpArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(backUpArray.optJSONObject(i));
                httpDnsInfo.backUpList.add(ipInfo);
            }
        }
        // Same pattern as the two lists above; the three arrays are independent, and a missing one
        // only empties its own list.
        httpDnsInfo.otherList = new ArrayList();
        otherArray = jsonObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
        if (otherArray != null) {
            for (int i = 0; i < otherArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(otherArray.optJSONObject(i));
                httpDnsInfo.otherList.add(ipInfo);
            }
        }
    }

    private static JSONObject toJsonFields(HttpDnsInfo httpDnsInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the scalar converters, the lists are written unconditionally, so an empty or null
        // list is handed to JsonUtils.putValue as it is.
        JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), httpDnsInfo.recommendList);
        JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), httpDnsInfo.backUpList);
        JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), httpDnsInfo.otherList);
        return jsonObject;
    }
}

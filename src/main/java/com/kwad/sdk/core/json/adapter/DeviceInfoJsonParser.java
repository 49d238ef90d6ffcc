package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.DeviceInfoHandler.DeviceInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class DeviceInfoJsonParser implements JsonConverter {
    private static void fillFromJson(DeviceInfo deviceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        deviceInfo.osVersion = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.osVersion)) {
            deviceInfo.osVersion = "";
        }
        deviceInfo.osType = jSONObject.optInt(StringDecoder.decode("", ""));
        deviceInfo.imei = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.imei)) {
            deviceInfo.imei = "";
        }
        deviceInfo.screenWidth = jSONObject.optInt(StringDecoder.decode("", ""));
        deviceInfo.sdkType = jSONObject.optInt(StringDecoder.decode("", ""));
        deviceInfo.appVersion = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.appVersion)) {
            deviceInfo.appVersion = "";
        }
        deviceInfo.appName = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.appName)) {
            deviceInfo.appName = "";
        }
        deviceInfo.appId = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.appId)) {
            deviceInfo.appId = "";
        }
        deviceInfo.manufacturer = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.manufacturer)) {
            deviceInfo.manufacturer = "";
        }
        deviceInfo.brand = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.brand)) {
            deviceInfo.brand = "";
        }
        deviceInfo.model = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.model)) {
            deviceInfo.model = "";
        }
        deviceInfo.language = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.language)) {
            deviceInfo.language = "";
        }
        deviceInfo.screenHeight = jSONObject.optInt(StringDecoder.decode("", ""));
        deviceInfo.androidId = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.androidId)) {
            deviceInfo.androidId = "";
        }
        deviceInfo.networkType = jSONObject.optInt(StringDecoder.decode("", ""));
        deviceInfo.ipAddress = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.ipAddress)) {
            deviceInfo.ipAddress = "";
        }
        deviceInfo.userAgent = jSONObject.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.userAgent)) {
            deviceInfo.userAgent = "";
        }
        deviceInfo.density = jSONObject.optInt(StringDecoder.decode("", ""));
        deviceInfo.statusBarHeight = jSONObject.optInt(StringDecoder.decode("", ""));
        deviceInfo.orientation = jSONObject.optInt(StringDecoder.decode("", ""));
        deviceInfo.timezoneOffset = jSONObject.optInt(StringDecoder.decode("", ""));
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((DeviceInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeToJson(DeviceInfo deviceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = deviceInfo.osVersion;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.osVersion);
        }
        int i = deviceInfo.osType;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), i);
        }
        String str2 = deviceInfo.imei;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.imei);
        }
        int i2 = deviceInfo.screenWidth;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), i2);
        }
        int i3 = deviceInfo.sdkType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), i3);
        }
        String str3 = deviceInfo.appVersion;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.appVersion);
        }
        String str4 = deviceInfo.appName;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.appName);
        }
        String str5 = deviceInfo.appId;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.appId);
        }
        String str6 = deviceInfo.manufacturer;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.manufacturer);
        }
        String str7 = deviceInfo.brand;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.brand);
        }
        String str8 = deviceInfo.model;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.model);
        }
        String str9 = deviceInfo.language;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.language);
        }
        int i4 = deviceInfo.screenHeight;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), i4);
        }
        String str10 = deviceInfo.androidId;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.androidId);
        }
        int i5 = deviceInfo.networkType;
        if (i5 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), i5);
        }
        String str11 = deviceInfo.ipAddress;
        if (str11 != null && !str11.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.ipAddress);
        }
        String str12 = deviceInfo.userAgent;
        if (str12 != null && !str12.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.userAgent);
        }
        int i6 = deviceInfo.density;
        if (i6 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), i6);
        }
        int i7 = deviceInfo.statusBarHeight;
        if (i7 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), i7);
        }
        int i8 = deviceInfo.orientation;
        if (i8 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), i8);
        }
        int i9 = deviceInfo.timezoneOffset;
        if (i9 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), i9);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((DeviceInfo) jsonModel, jSONObject);
    }
}

package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.AppInfoHandler.AppInfo;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;

public final class AppInfoJsonParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel info, JSONObject object) {
        fromJson((AppInfo) info, object);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel info, JSONObject object) {
        return toJson((AppInfo) info, object);
    }

    private static void fromJson(AppInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        info.sdkVersion = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.sdkVersion)) {
            info.sdkVersion = "";
        }
        info.sdkVersionCode = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.packageName = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.packageName)) {
            info.packageName = "";
        }
        info.buildId = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.buildId)) {
            info.buildId = "";
        }
        info.osType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.sdkType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.appVersion = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.appVersion)) {
            info.appVersion = "";
        }
        info.appName = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.appName)) {
            info.appName = "";
        }
        info.appId = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.appId)) {
            info.appId = "";
        }
        info.appSignature = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.appSignature)) {
            info.appSignature = "";
        }
        info.appChannel = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.appChannel)) {
            info.appChannel = "";
        }
        info.appMarket = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.appMarket)) {
            info.appMarket = "";
        }
        info.osVersion = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.osVersion)) {
            info.osVersion = "";
        }
        info.romVersion = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.romVersion)) {
            info.romVersion = "";
        }
        info.model = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.model)) {
            info.model = "";
        }
        info.brand = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.brand)) {
            info.brand = "";
        }
        info.screenWidth = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.language = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.language)) {
            info.language = "";
        }
        info.density = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.locale = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.locale)) {
            info.locale = "";
        }
        info.timezone = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.timezone)) {
            info.timezone = "";
        }
        info.networkType = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.networkType)) {
            info.networkType = "";
        }
        info.isRooted = jsonObject.optBoolean(StringKeys.StringDecoder.decode("", ""));
        info.cpuCount = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.memoryTotal = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.imei = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.imei)) {
            info.imei = "";
        }
        info.oaid = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.oaid)) {
            info.oaid = "";
        }
        info.androidId = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.androidId)) {
            info.androidId = "";
        }
        info.ipAddress = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.ipAddress)) {
            info.ipAddress = "";
        }
        info.batteryLevel = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.storageTotal = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.carrier = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.carrier)) {
            info.carrier = "";
        }
    }

    private static JSONObject toJson(AppInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String sdkVersion = info.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.sdkVersion);
        }
        int sdkVersionCode = info.sdkVersionCode;
        if (sdkVersionCode != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), sdkVersionCode);
        }
        String packageName = info.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.packageName);
        }
        String buildId = info.buildId;
        if (buildId != null && !buildId.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.buildId);
        }
        int osType = info.osType;
        if (osType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), osType);
        }
        int sdkType = info.sdkType;
        if (sdkType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), sdkType);
        }
        String appVersion = info.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.appVersion);
        }
        String appName = info.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.appName);
        }
        String appId = info.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.appId);
        }
        String appSignature = info.appSignature;
        if (appSignature != null && !appSignature.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.appSignature);
        }
        String appChannel = info.appChannel;
        if (appChannel != null && !appChannel.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.appChannel);
        }
        String appMarket = info.appMarket;
        if (appMarket != null && !appMarket.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.appMarket);
        }
        String osVersion = info.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.osVersion);
        }
        String romVersion = info.romVersion;
        if (romVersion != null && !romVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.romVersion);
        }
        String model = info.model;
        if (model != null && !model.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.model);
        }
        String brand = info.brand;
        if (brand != null && !brand.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.brand);
        }
        int screenWidth = info.screenWidth;
        if (screenWidth != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), screenWidth);
        }
        String language = info.language;
        if (language != null && !language.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.language);
        }
        int density = info.density;
        if (density != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), density);
        }
        String locale = info.locale;
        if (locale != null && !locale.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.locale);
        }
        String timezone = info.timezone;
        if (timezone != null && !timezone.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.timezone);
        }
        String networkType = info.networkType;
        if (networkType != null && !networkType.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.networkType);
        }
        boolean isRooted = info.isRooted;
        if (isRooted) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), isRooted);
        }
        int cpuCount = info.cpuCount;
        if (cpuCount != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), cpuCount);
        }
        int memoryTotal = info.memoryTotal;
        if (memoryTotal != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), memoryTotal);
        }
        String imei = info.imei;
        if (imei != null && !imei.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.imei);
        }
        String oaid = info.oaid;
        if (oaid != null && !oaid.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.oaid);
        }
        String androidId = info.androidId;
        if (androidId != null && !androidId.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.androidId);
        }
        String ipAddress = info.ipAddress;
        if (ipAddress != null && !ipAddress.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.ipAddress);
        }
        int batteryLevel = info.batteryLevel;
        if (batteryLevel != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), batteryLevel);
        }
        int storageTotal = info.storageTotal;
        if (storageTotal != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), storageTotal);
        }
        String carrier = info.carrier;
        if (carrier != null && !carrier.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.carrier);
        }
        return jsonObject;
    }
}

/*
 * Converts an AppInfo model to and from a flat JSONObject with one key per field, for callers that
 * hold it only as a JsonModel through the JsonConverter interface. The two public methods cast
 * their argument and hand it to private static fromJson and toJson, which walk the same fields in
 * the same order. When given an object, reading fills each field with the org.json opt* result, so
 * an absent key becomes "", 0 or false. Writing leaves out a null or empty string, a zero number
 * or a false flag, so such a field reads back as "", 0 or false. The class holds no state, so one
 * instance can serve any number of calls.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.AppInfoHandler.AppInfo;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;

public final class AppInfoJsonParser implements JsonConverter {
    /**
     * Entry point for JsonConverter; info must be an AppInfo, or the cast throws
     * ClassCastException before any field is read.
     */
    @Override
    public final void parseJson(JsonModel info, JSONObject object) {
        fromJson((AppInfo) info, object);
    }

    /**
     * Same cast rule as parseJson; the result is the private toJson's, which is the passed object,
     * or a new one when null was passed.
     */
    @Override
    public final JSONObject toJson(JsonModel info, JSONObject object) {
        return toJson((AppInfo) info, object);
    }

    /**
     * Overwrites every listed field of info in place, so a value already on info is lost even when
     * its key is missing: a string field becomes "" and an int field 0. A null jsonObject returns
     * at once and leaves info untouched. info itself must be non-null.
     */
    private static void fromJson(AppInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        info.sdkVersion = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        // optString renders a JSON null value as the text "null" (what JSONObject.NULL.toString()
        // returns), so this check maps it back to "". A real string value "null" is mapped to ""
        // as well. Each string field below repeats this pattern.
        if (JSONObject.NULL.toString().equals(info.sdkVersion)) {
            info.sdkVersion = "";
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number, so 0
        // stands for "not set" here and in toJson.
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
        // screenWidth and density are read with optInt, so a fractional number in the JSON is
        // truncated toward zero: a density of 2.75 is stored as 2.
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
        // optBoolean yields false for a missing or unreadable key. Because toJson writes this flag
        // only when true, false and absent mean the same thing on both sides.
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
        // batteryLevel and storageTotal follow the int rule above, so a reading of 0 cannot be
        // told apart from a missing key.
        info.batteryLevel = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.storageTotal = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
        info.carrier = jsonObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.carrier)) {
            info.carrier = "";
        }
    }

    /**
     * Writes each non-default field of info into jsonObject and returns it. When jsonObject is
     * null a new one is created, so callers must use the return value rather than the argument
     * they passed. info must be non-null.
     */
    private static JSONObject toJson(AppInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // String fields are written only when non-null and non-empty. For example, an sdkVersion
        // of null or "" adds nothing, and parsing the result sets sdkVersion to "", not null.
        if (info.sdkVersion != null && !info.sdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.sdkVersion);
        }
        // Numeric fields are written only when non-zero. An sdkVersionCode of 0 is left out and
        // parses back as 0 through optInt's default.
        if (info.sdkVersionCode != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.sdkVersionCode);
        }
        if (info.packageName != null && !info.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.packageName);
        }
        if (info.buildId != null && !info.buildId.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.buildId);
        }
        if (info.osType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.osType);
        }
        if (info.sdkType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.sdkType);
        }
        if (info.appVersion != null && !info.appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.appVersion);
        }
        if (info.appName != null && !info.appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.appName);
        }
        if (info.appId != null && !info.appId.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.appId);
        }
        if (info.appSignature != null && !info.appSignature.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.appSignature);
        }
        if (info.appChannel != null && !info.appChannel.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.appChannel);
        }
        if (info.appMarket != null && !info.appMarket.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.appMarket);
        }
        if (info.osVersion != null && !info.osVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.osVersion);
        }
        if (info.romVersion != null && !info.romVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.romVersion);
        }
        if (info.model != null && !info.model.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.model);
        }
        if (info.brand != null && !info.brand.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.brand);
        }
        if (info.screenWidth != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.screenWidth);
        }
        if (info.language != null && !info.language.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.language);
        }
        if (info.density != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.density);
        }
        if (info.locale != null && !info.locale.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.locale);
        }
        if (info.timezone != null && !info.timezone.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.timezone);
        }
        if (info.networkType != null && !info.networkType.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.networkType);
        }
        // Only true is written; false is left to optBoolean's default on the reading side.
        if (info.isRooted) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.isRooted);
        }
        if (info.cpuCount != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.cpuCount);
        }
        if (info.memoryTotal != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.memoryTotal);
        }
        if (info.imei != null && !info.imei.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.imei);
        }
        if (info.oaid != null && !info.oaid.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.oaid);
        }
        if (info.androidId != null && !info.androidId.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.androidId);
        }
        if (info.ipAddress != null && !info.ipAddress.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.ipAddress);
        }
        if (info.batteryLevel != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.batteryLevel);
        }
        if (info.storageTotal != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.storageTotal);
        }
        if (info.carrier != null && !info.carrier.equals("")) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), info.carrier);
        }
        // When the caller passed an object, this is that same object, so it may already hold keys
        // besides the ones written here.
        return jsonObject;
    }
}

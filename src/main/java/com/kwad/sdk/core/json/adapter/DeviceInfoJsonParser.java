/*
 * Maps the DeviceInfo model to and from org.json objects for the JsonConverter interface.
 * fillFromJson reads twenty-one fields by key. String fields come through optString, and any that
 * read as the text of JSONObject.NULL are cleared to an empty string. writeToJson mirrors this and
 * checks every field: it skips strings that are null or empty and ints that are 0, so only set
 * fields appear in the output.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.DeviceInfoHandler.DeviceInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class DeviceInfoJsonParser implements JsonConverter {
    private static void fillFromJson(DeviceInfo deviceInfo, JSONObject jSONObject) {
        // With a null object the method returns at once, so the fields keep whatever values the
        // model already held.
        if (jSONObject == null) {
            return;
        }
        // optString yields an empty string for a missing key and the string form of other value
        // types, so a number stored under this key arrives as its text.
        deviceInfo.osVersion = jSONObject.optString(StringDecoder.decode("", ""));
        // A JSON null reads back through optString as the literal text "null". This check turns it
        // into an empty string so that text never stands in as a real version. For example, a null
        // value under this key gives osVersion "".
        if (JSONObject.NULL.toString().equals(deviceInfo.osVersion)) {
            deviceInfo.osVersion = "";
        }
        // optInt returns 0 when the key is missing or the value cannot be read as a number, and 0
        // is also the value writeToJson treats as unset.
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
        // Density is read as an int, so a fractional value such as 2.75 is truncated to 2 by
        // optInt.
        deviceInfo.density = jSONObject.optInt(StringDecoder.decode("", ""));
        deviceInfo.statusBarHeight = jSONObject.optInt(StringDecoder.decode("", ""));
        deviceInfo.orientation = jSONObject.optInt(StringDecoder.decode("", ""));
        // A genuine offset of 0 reads the same as a missing key, since both give optInt's 0
        // default.
        deviceInfo.timezoneOffset = jSONObject.optInt(StringDecoder.decode("", ""));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((DeviceInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeToJson(DeviceInfo deviceInfo, JSONObject jSONObject) {
        // A null target yields a fresh object; otherwise the keys are added to the caller's
        // object, which is also the one returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both skipped, so a value cleared to "" by fillFromJson is not
        // written back and the key is absent after a round trip.
        if (deviceInfo.osVersion != null && !deviceInfo.osVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.osVersion);
        }
        // Ints of 0 are treated as unset and omitted, so an osType of 0 and a missing osType
        // produce the same output.
        if (deviceInfo.osType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.osType);
        }
        if (deviceInfo.imei != null && !deviceInfo.imei.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.imei);
        }
        if (deviceInfo.screenWidth != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.screenWidth);
        }
        if (deviceInfo.sdkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.sdkType);
        }
        if (deviceInfo.appVersion != null && !deviceInfo.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.appVersion);
        }
        if (deviceInfo.appName != null && !deviceInfo.appName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.appName);
        }
        if (deviceInfo.appId != null && !deviceInfo.appId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.appId);
        }
        if (deviceInfo.manufacturer != null && !deviceInfo.manufacturer.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.manufacturer);
        }
        if (deviceInfo.brand != null && !deviceInfo.brand.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.brand);
        }
        if (deviceInfo.model != null && !deviceInfo.model.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.model);
        }
        if (deviceInfo.language != null && !deviceInfo.language.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.language);
        }
        if (deviceInfo.screenHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.screenHeight);
        }
        if (deviceInfo.androidId != null && !deviceInfo.androidId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.androidId);
        }
        if (deviceInfo.networkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.networkType);
        }
        if (deviceInfo.ipAddress != null && !deviceInfo.ipAddress.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.ipAddress);
        }
        if (deviceInfo.userAgent != null && !deviceInfo.userAgent.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.userAgent);
        }
        if (deviceInfo.density != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.density);
        }
        if (deviceInfo.statusBarHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.statusBarHeight);
        }
        if (deviceInfo.orientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.orientation);
        }
        // A zero offset is left out here, and on read optInt's 0 default restores the same value,
        // so the round trip still holds.
        if (deviceInfo.timezoneOffset != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), deviceInfo.timezoneOffset);
        }
        return jSONObject;
    }

    /**
     * The cast means only DeviceInfo models may be passed in; any other JsonModel type fails with
     * ClassCastException.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((DeviceInfo) jsonModel, jSONObject);
    }
}

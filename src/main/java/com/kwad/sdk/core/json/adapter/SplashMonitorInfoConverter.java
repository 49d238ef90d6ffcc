/*
 * Converts a SplashMonitorInfo to and from a JSONObject for the JsonConverter interface, with
 * parseJson and toJson only casting the model and delegating to two private static methods.
 * readFromJson copies each key into its field through optInt, optLong, optString or optBoolean, so
 * a missing or unusable key falls back to 0, false or an empty string, and each list field gets a
 * fresh ArrayList. writeToJson goes the other way and skips scalar fields that hold those same
 * defaults, so reading its output back restores the values it left out. Both methods mutate what
 * the caller passes in rather than copying it.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringFog;

/**
 * Holds no fields, so one instance can serve any number of models and threads without shared
 * state.
 */
public final class SplashMonitorInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel type, so this converter must
        // only be paired with SplashMonitorInfo.
        readFromJson((SplashMonitorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Returns the object actually written, which is a new JSONObject when the argument was
        // null, so callers should use the return value rather than their own reference.
        return writeToJson((SplashMonitorInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(SplashMonitorInfo splashMonitorInfo, JSONObject jSONObject) {
        // A null source leaves every field untouched, including the lists, instead of resetting
        // them to defaults.
        if (jSONObject == null) {
            return;
        }
        // Each key string comes from StringFog.decrypt, and reads run in the same order as the
        // writes in writeToJson, so a renamed key must be changed at the matching put call as
        // well.
        splashMonitorInfo.status = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.type = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.preloadId = jSONObject.optString(StringFog.decrypt("", ""), "");
        // optString turns a JSON null into the text "null", so this maps it back to the empty
        // default; a genuine string "null" is also turned into "".
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.preloadId)) {
            splashMonitorInfo.preloadId = "";
        }
        splashMonitorInfo.checkStatus = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        // optLong accepts numbers and numeric strings and truncates fractions, e.g. 12.9 reads as
        // 12, while a non-numeric value gives 0.
        splashMonitorInfo.loadDataTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.beforeLoadDataTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.checkDataTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.loadAndCheckDataTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.costTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        // The list is always replaced, so a missing or non-array key leaves an empty list, never
        // null and never the earlier contents.
        splashMonitorInfo.ids = new ArrayList();
        JSONArray idsArray = jSONObject.optJSONArray(StringFog.decrypt("", ""));
        if (idsArray != null) {
            for (int i = 0; i < idsArray.length(); i++) {
                // opt returns the raw element, so a number or JSONObject.NULL inside the array
                // makes this cast throw ClassCastException, which ends the read and leaves every
                // later field unset.
                splashMonitorInfo.ids.add((String) idsArray.opt(i));
            }
        }
        splashMonitorInfo.count = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.cacheValidTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.size = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.url = jSONObject.optString(StringFog.decrypt("", ""), "");
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.url)) {
            splashMonitorInfo.url = "";
        }
        splashMonitorInfo.creativeId = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.materialType = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.totalCount = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        // Same pattern as ids: a new empty list first, filled only when the key holds an array.
        splashMonitorInfo.creativeIds = new ArrayList();
        JSONArray creativeIdsArray = jSONObject.optJSONArray(StringFog.decrypt("", ""));
        if (creativeIdsArray != null) {
            for (int i = 0; i < creativeIdsArray.length(); i++) {
                splashMonitorInfo.creativeIds.add((String) creativeIdsArray.opt(i));
            }
        }
        // Same pattern again, so preloadIds is empty rather than null when the key is absent.
        splashMonitorInfo.preloadIds = new ArrayList();
        JSONArray preloadIdsArray = jSONObject.optJSONArray(StringFog.decrypt("", ""));
        if (preloadIdsArray != null) {
            for (int i = 0; i < preloadIdsArray.length(); i++) {
                splashMonitorInfo.preloadIds.add((String) preloadIdsArray.opt(i));
            }
        }
        splashMonitorInfo.posId = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.viewSource = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.elementTypes = new ArrayList();
        JSONArray elementTypesArray = jSONObject.optJSONArray(StringFog.decrypt("", ""));
        if (elementTypesArray != null) {
            for (int i = 0; i < elementTypesArray.length(); i++) {
                // Elements must be Integer objects; when parsed from text, org.json yields Integer
                // for whole numbers in int range but Long beyond it and Double for decimals, and
                // either of those makes this cast throw.
                splashMonitorInfo.elementTypes.add((Integer) elementTypesArray.opt(i));
            }
        }
        splashMonitorInfo.interactiveStyle = jSONObject.optString(StringFog.decrypt("", ""), "");
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactiveStyle)) {
            splashMonitorInfo.interactiveStyle = "";
        }
        splashMonitorInfo.interactivityDefaultStyle = jSONObject.optString(StringFog.decrypt("", ""), "");
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactivityDefaultStyle)) {
            splashMonitorInfo.interactivityDefaultStyle = "";
        }
        splashMonitorInfo.showEndTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        // optBoolean accepts a boolean or the strings "true" or "false" in any letter case;
        // anything else reads as false.
        splashMonitorInfo.isRotateComposeTimeout = jSONObject.optBoolean(StringFog.decrypt("", ""), false);
        splashMonitorInfo.tkDefaultTimeout = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.soSource = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.soLoadTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.offlineSource = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.offlineLoadTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.tkFileLoadTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.tkInitTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.tkRenderTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.nativeLoadTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.isWebTimeout = jSONObject.optBoolean(StringFog.decrypt("", ""), false);
        splashMonitorInfo.webLoadTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.templateId = jSONObject.optString(StringFog.decrypt("", ""), "");
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.templateId)) {
            splashMonitorInfo.templateId = "";
        }
        splashMonitorInfo.templateVersionCode = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.tkTotalTime = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.actionType = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.callbackType = jSONObject.optInt(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.tkRenderType = jSONObject.optLong(StringFog.decrypt("", ""), 0);
        splashMonitorInfo.loadProcessType = jSONObject.optLong(StringFog.decrypt("", ""), 0);
    }

    private static JSONObject writeToJson(SplashMonitorInfo splashMonitorInfo, JSONObject jSONObject) {
        // With a null target a new object is created and returned; otherwise the caller's object
        // is filled in place.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Scalar fields equal to 0 are left out and read back as 0; e.g. status 0 writes no key,
        // while status 3 writes 3.
        if (splashMonitorInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.status);
        }
        if (splashMonitorInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.type);
        }
        // Strings are skipped when null or empty, and both cases read back as "", so a null field
        // does not come back as null.
        if (splashMonitorInfo.preloadId != null && !splashMonitorInfo.preloadId.equals("")) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.preloadId);
        }
        if (splashMonitorInfo.checkStatus != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.checkStatus);
        }
        if (splashMonitorInfo.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.loadDataTime);
        }
        if (splashMonitorInfo.beforeLoadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.beforeLoadDataTime);
        }
        if (splashMonitorInfo.checkDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.checkDataTime);
        }
        if (splashMonitorInfo.loadAndCheckDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.loadAndCheckDataTime);
        }
        if (splashMonitorInfo.costTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.costTime);
        }
        // Unlike the scalars, list fields are passed to putValue with no check, so they reach it
        // even when null or empty.
        JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.ids);
        if (splashMonitorInfo.count != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.count);
        }
        if (splashMonitorInfo.cacheValidTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.cacheValidTime);
        }
        if (splashMonitorInfo.size != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.size);
        }
        if (splashMonitorInfo.url != null && !splashMonitorInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.url);
        }
        if (splashMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.creativeId);
        }
        if (splashMonitorInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.materialType);
        }
        if (splashMonitorInfo.totalCount != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.totalCount);
        }
        // Both id lists are handed over unconditionally, like ids above.
        JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.preloadIds);
        if (splashMonitorInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.posId);
        }
        if (splashMonitorInfo.viewSource != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.viewSource);
        }
        JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.elementTypes);
        if (splashMonitorInfo.interactiveStyle != null && !splashMonitorInfo.interactiveStyle.equals("")) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.interactiveStyle);
        }
        if (splashMonitorInfo.interactivityDefaultStyle != null && !splashMonitorInfo.interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.interactivityDefaultStyle);
        }
        if (splashMonitorInfo.showEndTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.showEndTime);
        }
        // Booleans are written only when true, because an absent key already reads back as false.
        if (splashMonitorInfo.isRotateComposeTimeout) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.isRotateComposeTimeout);
        }
        if (splashMonitorInfo.tkDefaultTimeout != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.tkDefaultTimeout);
        }
        if (splashMonitorInfo.soSource != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.soSource);
        }
        if (splashMonitorInfo.soLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.soLoadTime);
        }
        if (splashMonitorInfo.offlineSource != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.offlineSource);
        }
        if (splashMonitorInfo.offlineLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.offlineLoadTime);
        }
        if (splashMonitorInfo.tkFileLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.tkFileLoadTime);
        }
        if (splashMonitorInfo.tkInitTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.tkInitTime);
        }
        if (splashMonitorInfo.tkRenderTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.tkRenderTime);
        }
        if (splashMonitorInfo.nativeLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.nativeLoadTime);
        }
        if (splashMonitorInfo.isWebTimeout) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.isWebTimeout);
        }
        if (splashMonitorInfo.webLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.webLoadTime);
        }
        // Same skip rule as the other strings; an empty templateId produces no key.
        if (splashMonitorInfo.templateId != null && !splashMonitorInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.templateId);
        }
        if (splashMonitorInfo.templateVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.templateVersionCode);
        }
        if (splashMonitorInfo.tkTotalTime != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.tkTotalTime);
        }
        if (splashMonitorInfo.actionType != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.actionType);
        }
        if (splashMonitorInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.callbackType);
        }
        if (splashMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.tkRenderType);
        }
        if (splashMonitorInfo.loadProcessType != 0) {
            JsonUtils.putValue(jSONObject, StringFog.decrypt("", ""), splashMonitorInfo.loadProcessType);
        }
        // Holds every non-default field plus the three lists, and is the same object the caller
        // passed when that was not null.
        return jSONObject;
    }
}

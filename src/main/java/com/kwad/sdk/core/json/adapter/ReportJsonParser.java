/*
 * Converts a ReportInfo model to and from an org.json JSONObject. parseJson and toJson are the
 * JsonConverter entry points: each one casts the model and hands it to a private static routine.
 * That routine walks the fields in a fixed order, one key per field, and gets each key from
 * StringKeys.StringDecoder.decode. Reading uses the org.json opt getters, so a missing key yields
 * a default rather than an exception, and JSON null text is turned into empty strings. Writing
 * leaves out values equal to those read defaults, so reading the output back gives the same
 * values. Nested URLPackage and ClickExtraInfo models are handled through their own parseJson and
 * through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of calls in either direction; all the work
 * happens in the two static routines and touches only their arguments.
 */
public final class ReportJsonParser implements JsonConverter {
    /**
     * The model must be a ReportInfo; any other JsonModel makes the cast throw ClassCastException
     * before a single field is read. Fields are overwritten in place on the instance the caller
     * passes in.
     */
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        parseReport((ReportInfo) jsonModel, jSONObject);
    }

    /**
     * The same cast rule as parseJson applies. The returned object is the caller's jSONObject when
     * one is given, so report fields can be merged into an object that already holds other keys.
     */
    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        return buildReport((ReportInfo) jsonModel, jSONObject);
    }

    /**
     * Assigns every listed field, even ones the object lacks. A missing long or int becomes 0, a
     * missing string becomes "", a missing object or array becomes null, and a missing boolean
     * becomes false. Parsing into a reused model therefore clears stale values instead of keeping
     * them.
     */
    private static void parseReport(final ReportInfo reportInfo, final JSONObject jSONObject) {
        // A null object returns before any assignment, so the model keeps the values it already
        // had. An empty object behaves differently: it resets every field to its default.
        if (jSONObject == null) {
            return;
        }
        // optLong also accepts a numeric string or a floating value and converts it; a stored 1.9,
        // for example, becomes 1. Only a value that is neither a number nor parseable text falls
        // back to 0.
        reportInfo.timestamp = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.sessionId = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(reportInfo.sessionId)) {
            // Normalising here makes a JSON null look exactly like an absent key. buildReport then
            // skips the field instead of writing the four letters back. Real text that happens to
            // spell null is also reduced to "".
            reportInfo.sessionId = "";
        }
        reportInfo.seq = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.listId = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.actionType = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.payload = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.payload)) {
            reportInfo.payload = "";
        }
        reportInfo.llsid = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.extra = jSONObject.optJSONObject(StringKeys.StringDecoder.decode("", ""));
        reportInfo.impAdExtra = jSONObject.optJSONObject(StringKeys.StringDecoder.decode("", ""));
        reportInfo.posId = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        // optInt narrows whatever number is stored, so a fractional 2.5 reads as 2. contentType
        // and the other int fields below without an explicit fallback read 0 when the key is
        // absent.
        reportInfo.contentType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        reportInfo.realShowType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        reportInfo.photoId = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.position = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.effectiveDuration = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.playDuration = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.startDuration = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.stayDuration = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.blockDuration = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.blockInterval = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.totalBlockInterval = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.flowDuration = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.blockCount = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        // The fallback here is not zero but the int parsed from a decoded string. That parse runs
        // on every call, whether or not the key is present. Integer's string constructor throws
        // NumberFormatException if the text is not a decimal int, and that would abort the parse
        // partway, leaving earlier fields already assigned.
        reportInfo.contentSourceType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""), new Integer(StringKeys.StringDecoder.decode("", "")).intValue());
        reportInfo.adStyle = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        reportInfo.entryPageSource = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.entryPageSource)) {
            reportInfo.entryPageSource = "";
        }
        // A new URLPackage replaces any earlier one on every parse and is then given the nested
        // object. When the key is missing or holds something other than an object, optJSONObject
        // passes null into URLPackage.parseJson.
        reportInfo.urlPackage = new URLPackage();
        reportInfo.urlPackage.parseJson(jSONObject.optJSONObject(StringKeys.StringDecoder.decode("", "")));
        // referUrlPackage gets its own new instance, so the two packages never share state even
        // when both keys are missing.
        reportInfo.referUrlPackage = new URLPackage();
        reportInfo.referUrlPackage.parseJson(jSONObject.optJSONObject(StringKeys.StringDecoder.decode("", "")));
        reportInfo.ownerId = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.sourceName = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.sourceName)) {
            reportInfo.sourceName = "";
        }
        // optJSONArray returns null for a value of another type, such as a string or an object.
        // Neither tagList nor cardList is checked for element types here.
        reportInfo.tagList = jSONObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
        reportInfo.cardList = jSONObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
        // ClickExtraInfo is rebuilt the same way as the URL packages; its inner fields come only
        // from its own parseJson on the nested object.
        reportInfo.clickExtraInfo = new ReportInfo.ClickExtraInfo();
        reportInfo.clickExtraInfo.parseJson(jSONObject.optJSONObject(StringKeys.StringDecoder.decode("", "")));
        reportInfo.clickAreaType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        reportInfo.clickSceneType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        // aggregationSource uses the same parsed-constant fallback pattern as contentSourceType.
        // buildReport writes it on every call, so the fallback applies only to input that never
        // had this key.
        reportInfo.aggregationSource = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""), new Integer(StringKeys.StringDecoder.decode("", "")).intValue());
        reportInfo.retryCount = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        // speedLimitStatus follows the same two-argument pattern. Reordering these reads does not
        // change the result, because each assignment touches only its own field.
        reportInfo.speedLimitStatus = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""), new Integer(StringKeys.StringDecoder.decode("", "")).intValue());
        reportInfo.cacheFailedReason = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.cacheFailedReason)) {
            reportInfo.cacheFailedReason = "";
        }
        reportInfo.errorMsg = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.errorMsg)) {
            reportInfo.errorMsg = "";
        }
        // errorCode keeps its parsed-constant fallback too, so a report without this key does not
        // read as code 0 unless that constant is 0.
        reportInfo.errorCode = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""), new Integer(StringKeys.StringDecoder.decode("", "")).intValue());
        reportInfo.creativeId = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.resourceUrl = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.resourceUrl)) {
            reportInfo.resourceUrl = "";
        }
        reportInfo.appExt = jSONObject.optJSONObject(StringKeys.StringDecoder.decode("", ""));
        reportInfo.mediaIds = jSONObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
        reportInfo.downloadDuration = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        // pageType is one of six ints with a parsed fallback; the others are contentSourceType,
        // aggregationSource, speedLimitStatus, errorCode and closeType.
        reportInfo.pageType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""), new Integer(StringKeys.StringDecoder.decode("", "")).intValue());
        reportInfo.guideType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        reportInfo.guideTimes = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        reportInfo.guideShowType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        reportInfo.featureList = jSONObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
        // optBoolean also accepts the strings "true" and "false" in any letter case; any other
        // value, or no key at all, gives false.
        reportInfo.cached = jSONObject.optBoolean(StringKeys.StringDecoder.decode("", ""));
        reportInfo.pageUrl = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.pageUrl)) {
            reportInfo.pageUrl = "";
        }
        // closeType is the last int with an explicit fallback; the plain optInt reads after it
        // default to 0.
        reportInfo.closeType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""), new Integer(StringKeys.StringDecoder.decode("", "")).intValue());
        reportInfo.clickTime = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.showTime = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.elementType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        reportInfo.pageName = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.pageName)) {
            reportInfo.pageName = "";
        }
        // These timing longs are copied as stored, with no unit conversion or range check. A
        // negative value is kept as is.
        reportInfo.loadTime = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.renderTime = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.requestTime = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.responseTime = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.resultMsg = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.resultMsg)) {
            reportInfo.resultMsg = "";
        }
        reportInfo.appPackageName = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.appPackageName)) {
            reportInfo.appPackageName = "";
        }
        reportInfo.totalBytes = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.downloadedBytes = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.downloadStatus = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        // failedUrls and runningApps are stored as raw JSONArray values, or null when the key is
        // absent or not an array.
        reportInfo.failedUrls = jSONObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
        reportInfo.installTime = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.runningApps = jSONObject.optJSONArray(StringKeys.StringDecoder.decode("", ""));
        reportInfo.moduleName = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.moduleName)) {
            reportInfo.moduleName = "";
        }
        reportInfo.moduleVersion = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.moduleVersion)) {
            reportInfo.moduleVersion = "";
        }
        reportInfo.moduleHash = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.moduleHash)) {
            reportInfo.moduleHash = "";
        }
        reportInfo.bundleId = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.bundleId)) {
            reportInfo.bundleId = "";
        }
        reportInfo.bundleVersion = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.bundleVersion)) {
            reportInfo.bundleVersion = "";
        }
        reportInfo.bundleType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        reportInfo.templateId = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.templateId)) {
            reportInfo.templateId = "";
        }
        reportInfo.templateVersion = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.templateVersion)) {
            reportInfo.templateVersion = "";
        }
        reportInfo.trace = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.trace)) {
            reportInfo.trace = "";
        }
        reportInfo.loadType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        reportInfo.loadStatus = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        reportInfo.sdkVersion = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.sdkVersion)) {
            reportInfo.sdkVersion = "";
        }
        reportInfo.hostVersion = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.hostVersion)) {
            reportInfo.hostVersion = "";
        }
        reportInfo.channelName = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.channelName)) {
            reportInfo.channelName = "";
        }
        reportInfo.sdkType = jSONObject.optInt(StringKeys.StringDecoder.decode("", ""));
        // networkCost, cacheSize and storageSize are plain longs that read 0 when absent, and
        // buildReport likewise skips them when they are 0.
        reportInfo.networkCost = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.cacheSize = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.storageSize = jSONObject.optLong(StringKeys.StringDecoder.decode("", ""));
        reportInfo.customData = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.customData)) {
            reportInfo.customData = "";
        }
        // customTag is the last field read. buildReport writes the fields in the same sequence, so
        // adding a field means adding it in both routines at the matching position with matching
        // skip rules.
        reportInfo.customTag = jSONObject.optString(StringKeys.StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.customTag)) {
            reportInfo.customTag = "";
        }
    }

    /**
     * Writes only values that differ from what parseReport would produce for an absent key, so
     * reading the output back gives the same values for skipped fields. For example, a seq of 0 is
     * left out and optLong reads it as 0 again; a seq of 7 is written and read back as 7.
     */
    private static JSONObject buildReport(final ReportInfo reportInfo, final JSONObject jSONObject) {
        // When the caller supplies an object, keys this routine does not write are left as they
        // were. Nothing is ever removed from it.
        JSONObject json = jSONObject;
        if (jSONObject == null) {
            json = new JSONObject();
        }
        // Each zero check matches the absent-key default of optLong or optInt, so 0 and a missing
        // key count as the same state.
        if (reportInfo.timestamp != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.timestamp);
        }
        // Both null and "" are skipped. Because parseReport turns an absent key into "", a null
        // sessionId comes back as "" after a round trip.
        if (reportInfo.sessionId != null && !reportInfo.sessionId.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.sessionId);
        }
        if (reportInfo.seq != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.seq);
        }
        if (reportInfo.listId != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.listId);
        }
        if (reportInfo.actionType != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.actionType);
        }
        if (reportInfo.payload != null && !reportInfo.payload.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.payload);
        }
        if (reportInfo.llsid != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.llsid);
        }
        // extra and impAdExtra are passed on without a null check, unlike the strings and numbers.
        // What a null becomes in the output is decided by JsonUtils.putValue.
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.extra);
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.impAdExtra);
        if (reportInfo.posId != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.posId);
        }
        if (reportInfo.contentType != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.contentType);
        }
        if (reportInfo.realShowType != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.realShowType);
        }
        if (reportInfo.photoId != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.photoId);
        }
        if (reportInfo.position != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.position);
        }
        if (reportInfo.effectiveDuration != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.effectiveDuration);
        }
        if (reportInfo.playDuration != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.playDuration);
        }
        if (reportInfo.startDuration != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.startDuration);
        }
        if (reportInfo.stayDuration != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.stayDuration);
        }
        if (reportInfo.blockDuration != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.blockDuration);
        }
        if (reportInfo.blockInterval != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.blockInterval);
        }
        if (reportInfo.totalBlockInterval != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.totalBlockInterval);
        }
        if (reportInfo.flowDuration != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.flowDuration);
        }
        if (reportInfo.blockCount != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.blockCount);
        }
        // Written even when 0, because parseReport's fallback for this key is a parsed constant
        // rather than 0. Skipping a 0 here could make it read back as that constant instead.
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.contentSourceType);
        if (reportInfo.adStyle != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.adStyle);
        }
        if (reportInfo.entryPageSource != null && !reportInfo.entryPageSource.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.entryPageSource);
        }
        // The nested models are passed as models through putJsonModel, matching the
        // URLPackage.parseJson calls on the read side.
        JsonUtils.putJsonModel(json, StringKeys.StringDecoder.decode("", ""), reportInfo.urlPackage);
        JsonUtils.putJsonModel(json, StringKeys.StringDecoder.decode("", ""), reportInfo.referUrlPackage);
        if (reportInfo.ownerId != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.ownerId);
        }
        if (reportInfo.sourceName != null && !reportInfo.sourceName.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.sourceName);
        }
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.tagList);
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.cardList);
        // clickExtraInfo is handed over the same way as the URL packages, with no null check at
        // this level.
        JsonUtils.putJsonModel(json, StringKeys.StringDecoder.decode("", ""), reportInfo.clickExtraInfo);
        if (reportInfo.clickAreaType != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.clickAreaType);
        }
        if (reportInfo.clickSceneType != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.clickSceneType);
        }
        // Written unconditionally for the same reason as contentSourceType: its read-side fallback
        // is a parsed constant, not 0.
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.aggregationSource);
        if (reportInfo.retryCount != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.retryCount);
        }
        // speedLimitStatus is also always written, so a deliberately set 0 survives the round trip
        // instead of being replaced by its read fallback.
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.speedLimitStatus);
        if (reportInfo.cacheFailedReason != null && !reportInfo.cacheFailedReason.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.cacheFailedReason);
        }
        if (reportInfo.errorMsg != null && !reportInfo.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.errorMsg);
        }
        // errorCode is always present in the output, even as 0, since its absence would read back
        // as the parsed fallback.
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.errorCode);
        if (reportInfo.creativeId != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.creativeId);
        }
        if (reportInfo.resourceUrl != null && !reportInfo.resourceUrl.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.resourceUrl);
        }
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.appExt);
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.mediaIds);
        if (reportInfo.downloadDuration != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.downloadDuration);
        }
        // pageType is written unconditionally; the guide ints that follow use zero checks because
        // their reads have no explicit fallback.
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.pageType);
        if (reportInfo.guideType != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.guideType);
        }
        if (reportInfo.guideTimes != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.guideTimes);
        }
        if (reportInfo.guideShowType != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.guideShowType);
        }
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.featureList);
        // Only true is written. false is left out because optBoolean reads an absent key as false.
        if (reportInfo.cached) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.cached);
        }
        if (reportInfo.pageUrl != null && !reportInfo.pageUrl.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.pageUrl);
        }
        // closeType is the last of the six ints written without a zero check.
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.closeType);
        if (reportInfo.clickTime != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.clickTime);
        }
        if (reportInfo.showTime != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.showTime);
        }
        if (reportInfo.elementType != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.elementType);
        }
        if (reportInfo.pageName != null && !reportInfo.pageName.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.pageName);
        }
        if (reportInfo.loadTime != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.loadTime);
        }
        if (reportInfo.renderTime != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.renderTime);
        }
        if (reportInfo.requestTime != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.requestTime);
        }
        if (reportInfo.responseTime != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.responseTime);
        }
        if (reportInfo.resultMsg != null && !reportInfo.resultMsg.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.resultMsg);
        }
        if (reportInfo.appPackageName != null && !reportInfo.appPackageName.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.appPackageName);
        }
        if (reportInfo.totalBytes != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.totalBytes);
        }
        if (reportInfo.downloadedBytes != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.downloadedBytes);
        }
        // downloadStatus is skipped when 0, like the other plain ints, since parseReport reads it
        // with no explicit fallback.
        if (reportInfo.downloadStatus != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.downloadStatus);
        }
        // Arrays are written without a null check, as with tagList and cardList earlier.
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.failedUrls);
        if (reportInfo.installTime != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.installTime);
        }
        JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.runningApps);
        if (reportInfo.moduleName != null && !reportInfo.moduleName.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.moduleName);
        }
        if (reportInfo.moduleVersion != null && !reportInfo.moduleVersion.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.moduleVersion);
        }
        if (reportInfo.moduleHash != null && !reportInfo.moduleHash.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.moduleHash);
        }
        // Each module and bundle string follows the same null-or-empty rule, keeping these fields
        // out of the output until they hold text.
        if (reportInfo.bundleId != null && !reportInfo.bundleId.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.bundleId);
        }
        if (reportInfo.bundleVersion != null && !reportInfo.bundleVersion.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.bundleVersion);
        }
        if (reportInfo.bundleType != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.bundleType);
        }
        if (reportInfo.templateId != null && !reportInfo.templateId.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.templateId);
        }
        if (reportInfo.templateVersion != null && !reportInfo.templateVersion.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.templateVersion);
        }
        if (reportInfo.trace != null && !reportInfo.trace.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.trace);
        }
        if (reportInfo.loadType != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.loadType);
        }
        if (reportInfo.loadStatus != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.loadStatus);
        }
        if (reportInfo.sdkVersion != null && !reportInfo.sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.sdkVersion);
        }
        if (reportInfo.hostVersion != null && !reportInfo.hostVersion.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.hostVersion);
        }
        if (reportInfo.channelName != null && !reportInfo.channelName.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.channelName);
        }
        // sdkType and the size longs after it use zero checks that match their plain opt reads.
        if (reportInfo.sdkType != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.sdkType);
        }
        if (reportInfo.networkCost != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.networkCost);
        }
        if (reportInfo.cacheSize != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.cacheSize);
        }
        if (reportInfo.storageSize != 0) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.storageSize);
        }
        if (reportInfo.customData != null && !reportInfo.customData.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.customData);
        }
        if (reportInfo.customTag != null && !reportInfo.customTag.equals("")) {
            JsonUtils.putValue(json, StringKeys.StringDecoder.decode("", ""), reportInfo.customTag);
        }
        // Returns the instance that was filled: the caller's object if one was given, otherwise
        // the one created at the start.
        return json;
    }
}

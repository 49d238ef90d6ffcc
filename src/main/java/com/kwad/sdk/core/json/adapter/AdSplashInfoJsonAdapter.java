/*
 * Copies the splash-screen settings of an ad between an AdInfo.AdSplashInfo model and a
 * JSONObject, in both directions. The JsonConverter entry points cast the generic model and hand
 * off to one private static parser and one private static writer. Each JSON key is the string
 * returned by StringDecoder.decode. The writer always emits the fields that the parser reads with
 * an explicit fallback. It emits the remaining fields only when they differ from the default the
 * parser would give a missing key.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class AdSplashInfoJsonAdapter implements JsonConverter {
    /**
     * The cast means passing any model other than AdInfo.AdSplashInfo throws ClassCastException
     * rather than being ignored.
     */
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseAdSplashInfo((AdInfo.AdSplashInfo) jsonmodel, jsonobject);
    }

    /**
     * Same cast rule as parseJson; the JSONObject returned is the one built or filled by
     * toAdSplashJson.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toAdSplashJson((AdInfo.AdSplashInfo) jsonmodel, jsonobject);
    }

    /**
     * Overwrites the listed fields in place; a null json returns early and leaves every field of
     * the model untouched, while a missing key sets its field to the optX default (0, "", false)
     * or to the given fallback.
     */
    private static void parseAdSplashInfo(com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo info, JSONObject json) {
        if (json == null)
            return;
        // The fallback is parsed from decoded text through the Integer(String) constructor, so it
        // is evaluated on every call even when the key is present, and text that is not an integer
        // throws NumberFormatException here.
        info.logoPosition = json.optInt(StringDecoder.decode("", ""),
                new Integer(StringDecoder.decode("", "")));
        info.mute = json.optInt(StringDecoder.decode("", ""),
                new Integer(StringDecoder.decode("", "")));
        info.skipType = json.optInt(StringDecoder.decode("", ""));
        info.skipTips = json.optString(StringDecoder.decode("", ""));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(info.skipTips))
            info.skipTips = "";
        // Same literal "null" to empty-string conversion as skipTips, so later empty checks treat
        // a JSON null like a missing key.
        info.speakerMuteIconUrl = json.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.speakerMuteIconUrl))
            info.speakerMuteIconUrl = "";
        info.speakerIconUrl = json.optString(StringDecoder.decode("", ""));
        if (JSONObject.NULL.toString().equals(info.speakerIconUrl))
            info.speakerIconUrl = "";
        info.imageDisplaySecond = json.optInt(StringDecoder.decode("", ""),
                new Integer(StringDecoder.decode("", ""))
        );
        info.videoDisplaySecond = json.optInt(StringDecoder.decode("", ""),
                new Integer(StringDecoder.decode("", "")));
        info.countdownShow = json.optInt(StringDecoder.decode("", ""));
        info.fullScreenClickSwitch = json.optInt(StringDecoder.decode("", ""));
        info.skipButtonPosition = json.optInt(StringDecoder.decode("", ""));
        info.splashShowClickButtonSwitch = json.optInt(StringDecoder.decode("", ""),
                new Integer(StringDecoder.decode("", "")));
        info.skipSecond = json.optInt(StringDecoder.decode("", ""));
        // optBoolean gives false for a missing or non-boolean value.
        info.impressionStatisticalChangeSwitch = json.optBoolean(StringDecoder.decode("", ""));
        // Unlike optInt, optDouble yields NaN rather than 0 when the key is missing or not
        // numeric.
        info.impressionLimitSize = json.optDouble(StringDecoder.decode("", ""));
        // A fresh CutRuleInfo replaces the old one even when the key is absent; its parseJson
        // receives null in that case, because optJSONObject returns null for a missing or
        // non-object value.
        info.cutRuleInfo = new AdInfo.CutRuleInfo();
        info.cutRuleInfo.parseJson(json.optJSONObject(StringDecoder.decode("", "")));
    }

    /**
     * Writes into the caller's JSONObject when one is given, so existing keys stay unless
     * overwritten; only a null json gets a new object, and the same instance is returned.
     */
    private static JSONObject toAdSplashJson(com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        // Fields read with a fallback are written unconditionally, because a missing key would
        // parse back as the fallback rather than the stored value, e.g. a stored 0 would come back
        // as whatever the fallback text parses to.
        JsonUtils.putValue(json, StringDecoder.decode("", ""), info.logoPosition);
        JsonUtils.putValue(json, StringDecoder.decode("", ""), info.mute);
        // Zero is skipped because optInt returns 0 for a missing key, so the round trip still
        // restores 0.
        if (info.skipType != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.skipType);
        // Null and empty strings are both omitted; parsing a missing key yields "", so null
        // becomes "" after a round trip.
        if (info.skipTips != null && !info.skipTips.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.skipTips);
        if (info.speakerMuteIconUrl != null && !info.speakerMuteIconUrl.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.speakerMuteIconUrl);
        if (info.speakerIconUrl != null && !info.speakerIconUrl.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.speakerIconUrl);
        JsonUtils.putValue(json, StringDecoder.decode("", ""), info.imageDisplaySecond);
        JsonUtils.putValue(json, StringDecoder.decode("", ""), info.videoDisplaySecond);
        if (info.countdownShow != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.countdownShow);
        if (info.fullScreenClickSwitch != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.fullScreenClickSwitch);
        if (info.skipButtonPosition != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.skipButtonPosition);
        JsonUtils.putValue(json, StringDecoder.decode("", ""), info.splashShowClickButtonSwitch);
        if (info.skipSecond != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.skipSecond);
        if (info.impressionStatisticalChangeSwitch)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.impressionStatisticalChangeSwitch);
        // Only exactly 0.0 is skipped; NaN compares unequal to 0.0, so a NaN read from a missing
        // key is passed on to putValue.
        if (info.impressionLimitSize != 0.0D)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.impressionLimitSize);
        JsonUtils.putJsonModel(json, StringDecoder.decode("", ""), info.cutRuleInfo);
        return json;
    }
}

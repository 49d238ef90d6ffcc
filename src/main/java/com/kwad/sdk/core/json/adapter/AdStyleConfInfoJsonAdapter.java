/*
 * Copies ad style configuration between an AdInfo.AdStyleConfInfo model and a JSONObject. This
 * covers skip and close timings, push settings, card and bar types, and two nested models. Parsing
 * reads scalars with org.json optX calls and builds fresh nested AdShowVideoH5Info and
 * NativeAdInfo objects that parse their own sub-objects. Writing mirrors this, emitting
 * fallback-backed ints and nested models always and other fields only when they are non-default.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class AdStyleConfInfoJsonAdapter implements JsonConverter {
    /**
     * The cast throws ClassCastException for a model of another type.
     */
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseAdStyleConfInfo((AdInfo.AdStyleConfInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toAdStyleConfJson((AdInfo.AdStyleConfInfo) jsonmodel, jsonobject);
    }

    /**
     * A null json leaves the model untouched; otherwise each listed field is replaced, even when
     * its key is absent.
     */
    private static void parseAdStyleConfInfo(com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo info, JSONObject json) {
        if (json == null)
            return;
        // Fallbacks come from decoded text run through Integer(String), which throws
        // NumberFormatException for non-integer text and runs even when the key exists.
        info.fullScreenSkipShowTime = json.optInt(StringDecoder.decode("", ""),
                new Integer(StringDecoder.decode("", "")));
        info.rewardSkipConfirmSwitch = json.optInt(StringDecoder.decode("", ""),
                new Integer(StringDecoder.decode("", "")));
        // optLong returns 0L for a missing or non-numeric value.
        info.closeDelaySeconds = json.optLong(StringDecoder.decode("", ""));
        info.playableCloseSeconds = json.optLong(StringDecoder.decode("", ""));
        info.rewardVideoInteractSwitch = json.optBoolean(StringDecoder.decode("", ""));
        // New nested instances are created on every parse; when the key is missing, optJSONObject
        // passes null to their parseJson.
        info.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        info.adShowVideoH5Info.parseJson(json.optJSONObject(StringDecoder.decode("", "")));
        info.adPushSwitch = json.optBoolean(StringDecoder.decode("", ""));
        info.adPushShowAfterTime = json.optInt(StringDecoder.decode("", ""));
        info.adPushIntervalTime = json.optInt(StringDecoder.decode("", ""),
                new Integer(StringDecoder.decode("", "")));
        info.nativeAdInfo = new AdInfo.NativeAdInfo();
        info.nativeAdInfo.parseJson(json.optJSONObject(StringDecoder.decode("", "")));
        info.useNativeForOuterLiveAd = json.optBoolean(StringDecoder.decode("", ""));
        info.adPushDownloadJumpType = json.optInt(StringDecoder.decode("", ""));
        info.actionBarType = json.optInt(StringDecoder.decode("", ""));
        info.endCardType = json.optInt(StringDecoder.decode("", ""));
        info.confirmCardType = json.optInt(StringDecoder.decode("", ""));
        info.innerAdType = json.optInt(StringDecoder.decode("", ""));
    }

    /**
     * Fills the caller's JSONObject in place, or a new one when it is null, and returns it.
     */
    private static JSONObject toAdStyleConfJson(AdInfo.AdStyleConfInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        // Written unconditionally because the parser reads these with a fallback, so omitting a 0
        // would restore the fallback instead.
        JsonUtils.putValue(json, StringDecoder.decode("", ""), info.fullScreenSkipShowTime);
        JsonUtils.putValue(json, StringDecoder.decode("", ""), info.rewardSkipConfirmSwitch);
        // Zero, false and similar defaults are skipped since a missing key already parses back to
        // them.
        if (info.closeDelaySeconds != 0L)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.closeDelaySeconds);
        if (info.playableCloseSeconds != 0L)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.playableCloseSeconds);
        if (info.rewardVideoInteractSwitch)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.rewardVideoInteractSwitch);
        JsonUtils.putJsonModel(json, StringDecoder.decode("", ""), info.adShowVideoH5Info);
        if (info.adPushSwitch)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.adPushSwitch);
        if (info.adPushShowAfterTime != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.adPushShowAfterTime);
        // adPushIntervalTime has a parse fallback, so it is always written, like the first two
        // ints.
        JsonUtils.putValue(json, StringDecoder.decode("", ""), info.adPushIntervalTime);
        JsonUtils.putJsonModel(json, StringDecoder.decode("", ""), info.nativeAdInfo);
        if (info.useNativeForOuterLiveAd)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.useNativeForOuterLiveAd);
        if (info.adPushDownloadJumpType != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.adPushDownloadJumpType);
        if (info.actionBarType != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.actionBarType);
        if (info.endCardType != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.endCardType);
        if (info.confirmCardType != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.confirmCardType);
        if (info.innerAdType != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.innerAdType);
        return json;
    }
}

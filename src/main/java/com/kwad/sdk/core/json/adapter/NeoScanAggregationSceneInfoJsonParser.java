/*
 * Converts the scan aggregation scene settings to and from JSON: four boolean flags and two int
 * durations for the countdown and the no-action timeout. parseJson and toJson cast the model and
 * delegate to static helpers, so a model of any other type throws ClassCastException. Writing
 * skips each flag that is false and each int that is 0. Reading uses optBoolean and optInt, which
 * return those same defaults for a missing key, so skipped fields come back unchanged. For
 * example, neoCountDownTime 0 with mute true serializes to the mute key alone, and parsing that
 * object sets neoCountDownTime back to 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NeoScanAggregationSceneInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        // A null source changes nothing. A non-null one overwrites all six fields, so a key that
        // is absent resets its field instead of keeping a value set earlier.
        if (jSONObject == null) {
            return;
        }
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = jSONObject.optBoolean(StringKeys.StringDecoder.decode(
                "",
                ""));
        // optInt yields 0 when the key is missing or holds a value that cannot be read as a
        // number.
        neoScanAggregationSceneInfo.neoCountDownTime = jSONObject.optInt(StringKeys.StringDecoder.decode(
                "",
                ""));
        neoScanAggregationSceneInfo.noActionStopCountDown = jSONObject.optBoolean(StringKeys.StringDecoder.decode(
                "",
                ""));
        neoScanAggregationSceneInfo.noActionTime = jSONObject.optInt(
                StringKeys.StringDecoder.decode("", ""));
        neoScanAggregationSceneInfo.guidSwipezShowMore = jSONObject.optBoolean(StringKeys.StringDecoder.decode(
                "",
                ""));
        neoScanAggregationSceneInfo.mute = jSONObject.optBoolean(
                StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject toJsonFields(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        // A caller-supplied object is filled and returned as the same instance. Keys it already
        // holds for default-valued fields are not overwritten.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("",
                            ""),
                    neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        // Zero is skipped but a negative count is not, because the check is != 0 rather than > 0.
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        // As with the countdown time, a noActionTime of 0 is omitted and reads back as 0.
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            JsonUtils.putValue(jSONObject, StringKeys.StringDecoder.decode("", ""),
                    neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            JsonUtils.putValue(jSONObject,
                    StringKeys.StringDecoder.decode("", ""),
                    neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        // mute, like the other flags, is written only when true.
        if (neoScanAggregationSceneInfo.mute) {
            JsonUtils.putValue(jSONObject, StringKeys.StringDecoder.decode("", ""),
                    neoScanAggregationSceneInfo.mute);
        }
        return jSONObject;
    }
}

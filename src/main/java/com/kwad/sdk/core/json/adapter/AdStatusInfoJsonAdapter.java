/*
 * Copies an AdStatusInfo model to and from a JSONObject. The fields cover a cache flag, two
 * timestamps, and download type, size and status. parseJson and toJson cast the generic model and
 * delegate to private static helpers. The writer omits every field holding false or zero. Because
 * the parser reads a missing key as exactly that default, a parse after a write restores the same
 * values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class AdStatusInfoJsonAdapter implements JsonConverter {
    /**
     * Casting means a model of any other type throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        parseAdStatusInfo((AdStatusInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return toAdStatusJson((AdStatusInfo) jsonmodel, jsonobject);
    }

    /**
     * A null json returns without touching the model; otherwise every field is overwritten, with
     * missing keys giving false, 0L or 0.
     */
    private static void parseAdStatusInfo(com.kwad.sdk.core.response.model.AdStatusInfo adStatusInfo, JSONObject json) {
        if (json == null)
            return;
        adStatusInfo.loadFromCache = json.optBoolean(StringDecoder.decode("", ""));
        adStatusInfo.loadDataTime = json.optLong(StringDecoder.decode("", ""));
        adStatusInfo.downloadFinishTime = json.optLong(StringDecoder.decode("", ""));
        adStatusInfo.downloadType = json.optInt(StringDecoder.decode("", ""));
        adStatusInfo.downloadSize = json.optLong(StringDecoder.decode("", ""));
        adStatusInfo.downloadStatus = json.optInt(StringDecoder.decode("", ""));
    }

    /**
     * A null json gets a fresh JSONObject; a non-null one is filled in place and returned, keeping
     * any keys it already had.
     */
    private static JSONObject toAdStatusJson(com.kwad.sdk.core.response.model.AdStatusInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        // Each check skips the default the parser would produce for an absent key, e.g.
        // downloadSize 0 writes nothing and optLong later reads 0 back.
        if (info.loadFromCache)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.loadFromCache);
        if (info.loadDataTime != 0L)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.loadDataTime);
        if (info.downloadFinishTime != 0L)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.downloadFinishTime);
        if (info.downloadType != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.downloadType);
        if (info.downloadSize != 0L)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.downloadSize);
        if (info.downloadStatus != 0)
            JsonUtils.putValue(json, StringDecoder.decode("", ""), info.downloadStatus);
        return json;
    }
}

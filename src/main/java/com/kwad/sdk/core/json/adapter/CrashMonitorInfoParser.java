/*
 * Converts a CrashMonitorModel to and from JSON, where the model's only mapped content is a nested
 * stats object stored under one key. Reading replaces stats with a fresh CrashMonitorStats that
 * parses its own sub-object, and writing hands that nested object to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.monitor.CrashMonitorModel;
import com.kwad.sdk.crash.online.monitor.monitor.CrashMonitorStats;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CrashMonitorInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseCrashMonitorInfo((CrashMonitorModel) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toCrashMonitorInfoJson((CrashMonitorModel) model, jsonObject);
    }

    /**
     * A null source returns at once, so any stats object the model already holds is kept.
     */
    private static void parseCrashMonitorInfo(CrashMonitorModel crashMonitorModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        crashMonitorModel.stats = new CrashMonitorStats();
        // optJSONObject yields null when the key is missing or its value is not an object, and
        // that null goes to the new stats instance unchanged.
        crashMonitorModel.stats.parseJson(jsonObject.optJSONObject(StringKeys.StringDecoder.decode("", "")));
    }

    private static JSONObject toCrashMonitorInfoJson(CrashMonitorModel crashMonitorModel, JSONObject jsonObject) {
        // A caller-supplied object gets the key added to it; null starts an empty object instead.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jsonObject, StringKeys.StringDecoder.decode("", ""), crashMonitorModel.stats);
        return jsonObject;
    }
}

/*
 * Serialises the three counters of a UtilsStats object, totalCount, successCount and failCount, to
 * a JSONObject and back. The converter methods cast the JsonModel and delegate to the private
 * helpers, which handle each counter independently, so nothing checks that success and fail add up
 * to the total.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.stats.UtilsStats;

import org.json.JSONObject;

public final class UtilsStatsParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((UtilsStats) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((UtilsStats) jsonModel, jsonObject);
    }

    /**
     * Null input is ignored; each absent key resets its counter to 0 through optInt.
     */
    private static void readFields(UtilsStats model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        model.totalCount = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));

        model.successCount = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));

        model.failCount = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    /**
     * Zero counters are skipped: totalCount 5, successCount 5 and failCount 0 write only two keys,
     * and reading that back restores failCount as 0. The given object is filled in place, or a new
     * one is created when it is null.
     */
    private static JSONObject writeFields(UtilsStats model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (model.totalCount != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.totalCount);
        }

        if (model.successCount != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.successCount);
        }

        if (model.failCount != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.failCount);
        }

        return jsonObject;
    }
}

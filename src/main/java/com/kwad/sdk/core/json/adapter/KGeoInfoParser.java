/*
 * Converts a KGeoInfo model to and from a JSONObject, moving latitude, longitude, range and rate
 * under keys produced by StringKeys.StringDecoder. parseJson and toJson only cast the generic
 * JsonModel to KGeoInfo and delegate to the private helpers, so passing any other model type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class KGeoInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((KGeoInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((KGeoInfo) jsonModel, jsonObject);
    }

    /**
     * A null object leaves the model unchanged; otherwise all four fields are overwritten, and an
     * absent key gives NaN for the doubles and 0 for the ints, as org.json's opt methods do.
     */
    private static void readFields(KGeoInfo model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        model.latitude = jsonObject.optDouble(StringKeys.StringDecoder.decode("", ""));

        model.longitude = jsonObject.optDouble(StringKeys.StringDecoder.decode("", ""));

        model.range = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));

        model.rate = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    /**
     * Fills the given object in place and returns it, or a new one when null; zero fields are
     * skipped, so a latitude of 0.0 is left out and reads back as NaN rather than 0.
     */
    private static JSONObject writeFields(KGeoInfo model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (model.latitude != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.latitude);
        }

        if (model.longitude != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.longitude);
        }

        if (model.range != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.range);
        }

        if (model.rate != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.rate);
        }

        return jsonObject;
    }
}

/*
 * Copies the two int fields of a PageStyle, adStyle and pageType, between the model and a
 * JSONObject; the public converter methods cast the JsonModel and delegate to the private helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.page.model.PageStyle;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageStyleParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((PageStyle) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((PageStyle) jsonModel, jsonObject);
    }

    /**
     * Null input leaves the model untouched; a missing key sets its field to 0 through optInt.
     */
    private static void readFields(PageStyle model, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        model.adStyle = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));

        model.pageType = jsonObject.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    /**
     * Zero fields are omitted, which round-trips to the same values because optInt reads an absent
     * key back as 0; the passed object is filled and returned, or a new one is made when it is
     * null.
     */
    private static JSONObject writeFields(PageStyle model, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (model.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.adStyle);
        }

        if (model.pageType != 0) {
            JsonUtils.putValue(jsonObject, StringKeys.StringDecoder.decode("", ""), model.pageType);
        }

        return jsonObject;
    }
}

/*
 * Converts a reward web-task close model to and from a flat JSON object with two fields: a string
 * template id and an int confirm-card type. The public JsonConverter methods cast the generic
 * model and hand off to private static helpers. parseJson fills the given model in place. toJson
 * writes only fields that differ from the parse defaults, so a missing key, an empty string and a
 * zero all come back as the same value.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // The cast throws ClassCastException if any other JsonModel type is passed in.
        parseJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, object);
    }

    private static void parseJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        rewardWebTaskCloseInfo.templateId = object.optString(StringKeys.StringDecoder.decode("", ""));
        // optString returns the text "null" for a JSON null value, so it is reset here to match a
        // missing key; a real string "null" is cleared as well.
        if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
            rewardWebTaskCloseInfo.templateId = "";
        }
        rewardWebTaskCloseInfo.webConfirmCardType = object.optInt(StringKeys.StringDecoder.decode("", ""));
    }

    private static JSONObject toJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // An empty id is skipped because parseJson turns a missing key into "" anyway.
        if (rewardWebTaskCloseInfo.templateId != null && !rewardWebTaskCloseInfo.templateId.equals("")) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rewardWebTaskCloseInfo.templateId);
        }
        if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
            JsonUtils.putValue(object, StringKeys.StringDecoder.decode("", ""), rewardWebTaskCloseInfo.webConfirmCardType);
        }
        return object;
    }
}

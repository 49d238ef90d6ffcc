/*
 * Reads and writes the name string of a StateData through a JSONObject; an absent or JSON-null
 * name parses to "", and toJson writes name only when it is neither null nor empty, so both
 * directions treat "" as no name.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.bridge.StateBridge.StateData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import org.json.JSONObject;
import stringkeys.StringDecoder;

public final class RewardNameJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFields((StateData)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((StateData)jsonModel, jsonObject);
    }

    private static void fillFields(StateData stateData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        stateData.name = jsonObject.optString(StringDecoder.decode("", ""));
        // Without this, a JSON null would arrive as the four-letter text "null", since optString
        // renders it that way.
        if (JSONObject.NULL.toString().equals(stateData.name)) {
            stateData.name = "";
        }
    }

    private static JSONObject buildJson(StateData stateData, JSONObject jsonObject) {
        // Given a target object, the entry is added to it and the same instance returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (stateData.name != null && !stateData.name.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("", ""), stateData.name);
        }
        return jsonObject;
    }
}

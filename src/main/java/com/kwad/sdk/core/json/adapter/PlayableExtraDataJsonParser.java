/*
 * Reads and writes the single string field of PlayableExtraDataHolder under one key. On read, a
 * JSON null is turned into an empty string. On write, an empty or null string is left out, so both
 * cases round-trip to an absent key that reads back as "".
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.PlayableExtraDataHolder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public final class PlayableExtraDataJsonParser implements JsonConverter {
    private static void fillFromJson(PlayableExtraDataHolder playableExtraDataHolder, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null object keeps the previous string rather than clearing it.
            return;
        }
        playableExtraDataHolder.playableExtraData = jSONObject.optString(StringDecoder.decode("", ""));
        // optString returns the text of JSONObject.NULL for an explicit null, and this resets it
        // to "" so it matches the missing-key result.
        if (JSONObject.NULL.toString().equals(playableExtraDataHolder.playableExtraData)) {
            playableExtraDataHolder.playableExtraData = "";
        }
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((PlayableExtraDataHolder) jsonModel, jSONObject);
    }

    private static JSONObject writeToJson(PlayableExtraDataHolder playableExtraDataHolder, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Skipping empty strings means a holder with "" produces an object with no key at all,
        // which fillFromJson then reads back as "".
        if (playableExtraDataHolder.playableExtraData != null && !playableExtraDataHolder.playableExtraData.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode("", ""), playableExtraDataHolder.playableExtraData);
        }
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((PlayableExtraDataHolder) jsonModel, jSONObject);
    }
}

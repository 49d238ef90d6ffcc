/*
 * Converts a three-counter model to and from a JSONObject. parseJson fills firstCount, secondCount
 * and thirdCount from the object, and toJson writes them back; each public method only casts the
 * generic model and delegates to a static helper. Serialization skips zero counters and parsing
 * turns a missing key into 0, so a round trip keeps the values.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * com.kwad.components.core.webview.jshandler.TextDataHandler$Counters
 */
public final class CounterParser implements JsonConverter {

    /**
     * The cast throws ClassCastException if a model of another type is passed, so this adapter
     * must only be paired with the Counters class.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCounters((com.kwad.components.core.webview.jshandler.TextDataHandler.Counters) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildCountersJson((com.kwad.components.core.webview.jshandler.TextDataHandler.Counters) jsonModel, jSONObject);
    }

    private static void parseCounters(com.kwad.components.core.webview.jshandler.TextDataHandler.Counters model, JSONObject json) {
        if (json == null) {
            return;
        }

        // optInt yields 0 when a key is missing or its value can't be read as a number, and
        // coerces a numeric string such as "7" to 7. A null json leaves the model untouched rather
        // than zeroing it.
        model.firstCount = json.optInt(StringDecoder.decode("", ""));
        model.secondCount = json.optInt(StringDecoder.decode("", ""));
        model.thirdCount = json.optInt(StringDecoder.decode("", ""));
    }

    /**
     * Writes into the caller's object when one is given, so its existing keys stay. It creates a
     * new object only for null, and returns whichever was used.
     */
    private static JSONObject buildCountersJson(com.kwad.components.core.webview.jshandler.TextDataHandler.Counters model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Zero is the parse default, so leaving it out loses nothing: counters 3, 0, 5 produce
        // only two keys, and parsing that back gives 3, 0, 5 again.
        if (model.firstCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.firstCount);
        }
        if (model.secondCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.secondCount);
        }
        if (model.thirdCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode("", ""), model.thirdCount);
        }
        return json;
    }
}

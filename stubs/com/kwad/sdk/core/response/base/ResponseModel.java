// Stand-in for the ad SDK's model base class: parses and writes a model through the converter that
// com.kwad.sdk.core.json.adapter.ParserRegistry holds for its class.
package com.kwad.sdk.core.response.base;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.json.adapter.ParserRegistry;

import org.json.JSONObject;

import java.io.Serializable;

public abstract class ResponseModel implements JsonModel, Serializable {
    @Override
    @SuppressWarnings("unchecked")
    public void parseJson(JSONObject json) {
        JsonConverter converter = ParserRegistry.getHolder(getClass());
        if (converter != null) {
            converter.parseJson(this, json);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public JSONObject toJson() {
        JsonConverter converter = ParserRegistry.getHolder(getClass());
        return converter != null ? converter.toJson(this, new JSONObject()) : new JSONObject();
    }
}

// Stand-in for the ad SDK's converter interface, which the generated converters in com.kwad.sdk.core.json.adapter implement.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonConverter<T extends JsonModel> {
    void parseJson(T model, JSONObject json);

    JSONObject toJson(T model, JSONObject json);
}

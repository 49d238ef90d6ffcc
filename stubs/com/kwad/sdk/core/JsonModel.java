// Stand-in for the ad SDK's JSON model interface: a model reads itself from JSON and writes itself back.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonModel {
    void parseJson(JSONObject json);

    JSONObject toJson();
}

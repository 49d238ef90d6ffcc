// Stand-in for the ad SDK's int config item: the server config's value under its key, else the default.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.config.ConfigManager;

import org.json.JSONObject;

public class IntConfigItem {
    private final String key;
    private final int defaultValue;

    public IntConfigItem(String key, int defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public int getValue() {
        JSONObject config = ConfigManager.getConfig();
        return config != null ? config.optInt(key, defaultValue) : defaultValue;
    }
}

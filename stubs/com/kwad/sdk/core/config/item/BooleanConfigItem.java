// Stand-in for the ad SDK's boolean config item: the server config's value under its key, else the default.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.config.ConfigManager;

import org.json.JSONObject;

public class BooleanConfigItem {
    private final String key;
    private final boolean defaultValue;

    public BooleanConfigItem(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean getValue() {
        JSONObject config = ConfigManager.getConfig();
        return config != null ? config.optBoolean(key, defaultValue) : defaultValue;
    }
}

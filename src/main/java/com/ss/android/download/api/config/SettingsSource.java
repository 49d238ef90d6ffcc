package com.ss.android.download.api.config;

import org.json.JSONObject;

/** The ad layer's settings, as the host receives them. */
public interface SettingsSource {
    JSONObject getSettings();
}

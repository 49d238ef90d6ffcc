package com.ss.android.download.api.config;

import org.json.JSONObject;

/** Where the ad layer reports its own faults. */
public interface FallbackHandler {
    void handleFallback(String tag, int level, JSONObject extra);
}

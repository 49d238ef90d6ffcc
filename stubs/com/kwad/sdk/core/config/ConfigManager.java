// Stand-in for the ad SDK's config manager: holds the config JSON that loadConfig takes and the two download settings
// that the template preloader reads.
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.IntConfigItem;

import org.json.JSONObject;

public final class ConfigManager {
    // -1: whole template into the disk cache; 0: no preload; > 0: that many KB through the video cache
    private static final IntConfigItem templatePreloadSizeKb = new IntConfigItem("templatePreloadSizeKb", -1);
    private static final IntConfigItem videoCacheMode = new IntConfigItem("videoCacheMode", 0);
    private static JSONObject config;

    public static void loadConfig(JSONObject json) {
        config = json;
    }

    public static JSONObject getConfig() {
        return config;
    }

    public static int getTemplatePreloadSizeKb() {
        return templatePreloadSizeKb.getValue();
    }

    public static int getVideoCacheMode() {
        return videoCacheMode.getValue();
    }
}

// Stand-in for the ad SDK's config switches that the reward bridges read.
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;

public final class SdkConfigs {
    private static final BooleanConfigItem actionInterceptEnabled = new BooleanConfigItem("actionInterceptEnabled", false);

    public static boolean isActionInterceptEnabled() {
        return actionInterceptEnabled.getValue();
    }
}

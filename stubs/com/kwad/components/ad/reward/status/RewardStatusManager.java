// Stand-in for the ad SDK's reward page state keeper: the state of each ad template.
package com.kwad.components.ad.reward.status;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.WeakHashMap;

public final class RewardStatusManager {
    private static final RewardStatusManager INSTANCE = new RewardStatusManager();
    private final WeakHashMap<AdTemplate, Integer> statuses = new WeakHashMap<>();

    public static RewardStatusManager getInstance() {
        return INSTANCE;
    }

    public void updateStatus(AdTemplate adTemplate, int status) {
        statuses.put(adTemplate, status);
    }
}

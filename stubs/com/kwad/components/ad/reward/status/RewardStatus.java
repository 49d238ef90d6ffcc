// Stand-in for the ad SDK's reward page states.
package com.kwad.components.ad.reward.status;

public final class RewardStatus {
    public static final int STATUS_NONE = 0;
}

// Stand-in for the ad SDK's com.kwad.components.ad.reward.model.RewardInfo: only the fields its JSON converters in this app read and write.
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class RewardInfo extends ResponseModel {
    public int rewardCount;
    public int rewardStatus;
}

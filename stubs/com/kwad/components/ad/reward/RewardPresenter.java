// Stand-in for the ad SDK's reward page presenter: the members the reward bridges read.
package com.kwad.components.ad.reward;

import com.kwad.components.core.playable.PlayableManager;
import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardPresenter {
    public AdTemplate mAdTemplate;
    public PlayableManager playableManager;
    public final PlayController playController = new PlayController();

    public void onTargetAction(String pageTag) {
    }

    public static class PlayController {
        public long playDuration;

        public long getPlayDuration() {
            return playDuration;
        }
    }
}

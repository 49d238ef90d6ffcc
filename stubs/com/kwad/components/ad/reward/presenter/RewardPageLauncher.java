// Stand-in for the ad SDK's launcher of the full-screen reward page: it logs the request.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.sdk.core.log.AdLogger;

public final class RewardPageLauncher {
    public static void launch(RewardPresenter presenter) {
        AdLogger.d("RewardPageLauncher", "full-screen reward page requested");
    }
}

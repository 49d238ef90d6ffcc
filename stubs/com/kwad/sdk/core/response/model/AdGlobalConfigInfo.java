// Stand-in for the ad SDK's com.kwad.sdk.core.response.model.AdGlobalConfigInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class AdGlobalConfigInfo extends ResponseModel {
    public static class NeoScanAggregationSceneInfo extends ResponseModel {
        public boolean guidSwipezShowMore;
        public boolean mute;
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
    }
}

// Stand-in for the ad SDK's com.kwad.sdk.core.track.AdTrackLog: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.track;

import com.kwad.sdk.core.response.base.ResponseModel;

public class AdTrackLog extends ResponseModel {
    public int adLiveComponentReady;
    public int adLiveSwitch;
    public int adTkLiveSwitch;
    public String apiSdkVersion;
    public int isPlugin;
    public int preLandingPageShowType;
    public int preLandingPageSwitch;
    public int rewardAdvanceSwitch;
    public int rewardDetailCallPositionY;
    public int rewardDetailStatusBarHeight;
    public int rewardSkipShowTime;
    public String sceneId;
    public int screenOrientation;
    public int serverCheckSwitch;
    public String templateId;
}

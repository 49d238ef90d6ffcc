// Stand-in for the ad SDK's com.kwad.components.ad.reward.monitor.RewardWebViewInfo: only the fields its JSON converters in this app read and write.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.base.ResponseModel;

public class RewardWebViewInfo extends ResponseModel {
    public long durationMs;
    public String event;
    public String pageType;
    public String sceneId;
    public String source;
    public int status;
    public int timeType;
    public String url;
}

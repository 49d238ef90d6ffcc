// Stand-in for the ad SDK's com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo: only the fields its JSON converters in this app read and write.
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.base.ResponseModel;

public class SplashWebMonitorInfo extends ResponseModel {
    public long durationMs;
    public String event;
    public String sceneId;
    public int status;
    public int timeType;
    public String url;
}

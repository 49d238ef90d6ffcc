// Stand-in for the ad SDK's com.kwad.components.ad.interstitial.report.InterstitialReportInfo: only the fields its JSON converters in this app read and write.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.base.ResponseModel;

public class InterstitialReportInfo extends ResponseModel {
    public String abParams;
    public long actionType;
    public long callbackType;
    public long clickSceneType;
    public long creativeId;
    public long downloadDuration;
    public long downloadSize;
    public int downloadType;
    public int expectedRenderType;
    public long itemClickType;
    public long loadDataTime;
    public int materialType;
    public long playStartedDuration;
    public long renderDuration;
    public int renderType;
    public int status;
    public int type;
    public long videoDuration;
    public String videoUrl;
    public double visiblePercent;
}

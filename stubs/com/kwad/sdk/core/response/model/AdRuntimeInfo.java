// Stand-in for the ad SDK's com.kwad.sdk.core.response.model.AdRuntimeInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class AdRuntimeInfo extends ResponseModel {
    public int adStyle;
    public int adType;
    public boolean isPlayable;
    public long loadTime;
    public long posId;
    public int retryCount;
}

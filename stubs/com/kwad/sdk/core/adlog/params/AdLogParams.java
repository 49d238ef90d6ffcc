// Stand-in for the ad SDK's ad log parameters that a conversion report carries.
package com.kwad.sdk.core.adlog.params;

public class AdLogParams {
    public long playDuration;

    public AdLogParams setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
        return this;
    }
}

// Stand-in for the ad SDK's com.kwad.sdk.core.adlog.model.AdLogInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.adlog.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class AdLogInfo extends ResponseModel {
    public int count;
    public boolean enabled;
    public long timestamp;
    public int type;
}

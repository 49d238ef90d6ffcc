// Stand-in for the ad SDK's com.kwad.sdk.commercial.model.CommercialStatus: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class CommercialStatus extends ResponseModel {
    public String deepLink;
    public int duration;
    public String landingUrl;
    public int retryCount;
    public int status;
    public String subUrl;
    public String url;
}

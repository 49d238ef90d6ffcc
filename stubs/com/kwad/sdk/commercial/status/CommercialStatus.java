// Stand-in for the ad SDK's com.kwad.sdk.commercial.status.CommercialStatus: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.status;

// the registry's name for the model that its converter reads and writes
public class CommercialStatus extends com.kwad.sdk.commercial.model.CommercialStatus {
    public String cacheUrl;
    public int errorCode;
    public String fallbackUrl;
    public int status;
    public String url;
}

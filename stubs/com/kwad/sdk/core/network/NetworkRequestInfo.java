// Stand-in for the ad SDK's com.kwad.sdk.core.network.NetworkRequestInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.base.ResponseModel;

public class NetworkRequestInfo extends ResponseModel {
    public int duration;
    public String errorMessage;
    public String host;
    public int httpCode;
    public String url;
}

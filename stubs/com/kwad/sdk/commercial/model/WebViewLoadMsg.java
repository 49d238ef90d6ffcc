// Stand-in for the ad SDK's com.kwad.sdk.commercial.model.WebViewLoadMsg: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class WebViewLoadMsg extends ResponseModel {
    public String costTime;
    public String failReason;
    public String interval;
    public int state;
    public String url;
}

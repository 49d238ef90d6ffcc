// Stand-in for the ad SDK's com.kwad.sdk.commercial.model.WebViewCommercialMsg: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.ResponseModel;
import org.json.JSONObject;

public class WebViewCommercialMsg extends ResponseModel {
    public String category;
    public String eventId;
    public JSONObject extraParam;
    public JSONObject msg;
    public String primaryKey;
    public double rate;
    public String suffixRatio;
    public String tag;
}

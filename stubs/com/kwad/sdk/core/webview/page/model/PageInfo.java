// Stand-in for the ad SDK's com.kwad.sdk.core.webview.page.model.PageInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.webview.page.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class PageInfo extends ResponseModel {
    public String pageName;
    public String pageTitle;
    public String pageUrl;
    public String referrerUrl;
}

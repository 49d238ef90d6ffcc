// Stand-in for the ad SDK's com.kwad.sdk.core.response.model.PageInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class PageInfo extends ResponseModel {
    public int pageType;
}

// Stand-in for the ad SDK's com.kwad.components.core.page.model.PageStyle: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.page.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class PageStyle extends ResponseModel {
    public int adStyle;
    public int pageType;
}

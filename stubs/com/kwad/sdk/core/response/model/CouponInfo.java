// Stand-in for the ad SDK's com.kwad.sdk.core.response.model.CouponInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class CouponInfo extends ResponseModel {
    public String displayActionWords;
    public String displayBase;
    public String displayDiscount;
    public String displayName;
    public String displayTitle;
    public String displayType;
    public String displayValue;
}

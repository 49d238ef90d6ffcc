// Stand-in for the ad SDK's com.kwad.sdk.core.response.model.AdProductInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class AdProductInfo extends ResponseModel {
    public java.util.List<CouponInfo> couponList;
    public String icon;
    public String name;
    public String originPrice;
    public String price;
    public String rating;
    public AdProductInfo.SpikeInfo seckillInfo;
    public String volume;
    public static class SpikeInfo extends ResponseModel {
    }
}

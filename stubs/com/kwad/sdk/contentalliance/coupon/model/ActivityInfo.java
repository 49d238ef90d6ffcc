// Stand-in for the ad SDK's com.kwad.sdk.contentalliance.coupon.model.ActivityInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.contentalliance.coupon.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ActivityInfo extends ResponseModel {
}

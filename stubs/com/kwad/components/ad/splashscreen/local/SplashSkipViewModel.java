// Stand-in for the ad SDK's com.kwad.components.ad.splashscreen.local.SplashSkipViewModel: only the fields its JSON converters in this app read and write.
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.base.ResponseModel;

public class SplashSkipViewModel extends ResponseModel {
    public int skipSecond;
}

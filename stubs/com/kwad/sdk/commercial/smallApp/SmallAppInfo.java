// Stand-in for the ad SDK's com.kwad.sdk.commercial.smallApp.SmallAppInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.core.response.base.ResponseModel;

public class SmallAppInfo extends ResponseModel {
}

// Stand-in for the ad SDK's com.kwad.sdk.internal.api.SplashExtraDataImpl: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.ResponseModel;

public class SplashExtraDataImpl extends ResponseModel {
}

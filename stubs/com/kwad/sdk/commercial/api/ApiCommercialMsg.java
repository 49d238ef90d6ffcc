// Stand-in for the ad SDK's com.kwad.sdk.commercial.api.ApiCommercialMsg: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.api;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ApiCommercialMsg extends ResponseModel {
}

// Stand-in for the ad SDK's com.kwad.sdk.core.network.NetworkResponseInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.base.ResponseModel;

public class NetworkResponseInfo extends ResponseModel {
}

// Stand-in for the ad SDK's com.kwad.sdk.commercial.general.GeneralCommercialMsg: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.general;

import com.kwad.sdk.core.response.base.ResponseModel;

public class GeneralCommercialMsg extends ResponseModel {
}

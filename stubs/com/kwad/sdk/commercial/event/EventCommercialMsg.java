// Stand-in for the ad SDK's com.kwad.sdk.commercial.event.EventCommercialMsg: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.core.response.base.ResponseModel;

public class EventCommercialMsg extends ResponseModel {
}

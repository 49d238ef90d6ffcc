// Stand-in for the ad SDK's com.kwad.sdk.commercial.feed.FeedCommercialMsg: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.feed;

import com.kwad.sdk.core.response.base.ResponseModel;

public class FeedCommercialMsg extends ResponseModel {
}

// Stand-in for the ad SDK's com.kwad.sdk.commercial.image.ImageCommercialMsg: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.image;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ImageCommercialMsg extends ResponseModel {
}

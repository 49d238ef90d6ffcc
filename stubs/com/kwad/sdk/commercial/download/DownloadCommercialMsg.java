// Stand-in for the ad SDK's com.kwad.sdk.commercial.download.DownloadCommercialMsg: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.download;

import com.kwad.sdk.core.response.base.ResponseModel;

public class DownloadCommercialMsg extends ResponseModel {
}

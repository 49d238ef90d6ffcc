// Stand-in for the ad SDK's com.kwad.sdk.core.request.model.StatusAdItem: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class StatusAdItem extends ResponseModel {
}

// Stand-in for the ad SDK's com.kwad.sdk.commercial.model.WebCloseStatus: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class WebCloseStatus extends ResponseModel {
    public int closeType;
    public boolean interactSuccess;
}

// Stand-in for the ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaState: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class TachikomaState extends ResponseModel {
    public boolean isBlocked;
    public boolean isReady;
    public int stateCode;
}

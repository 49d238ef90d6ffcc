// Stand-in for the ad SDK's com.kwad.components.core.webview.tachikoma.data.TachikomaBState: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.tachikoma.data;

import com.kwad.sdk.core.response.base.ResponseModel;

public class TachikomaBState extends ResponseModel {
    public int value;
}

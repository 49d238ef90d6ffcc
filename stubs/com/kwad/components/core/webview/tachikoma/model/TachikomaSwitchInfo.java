// Stand-in for the ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaSwitchInfo: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class TachikomaSwitchInfo extends ResponseModel {
    public boolean enabled;
}

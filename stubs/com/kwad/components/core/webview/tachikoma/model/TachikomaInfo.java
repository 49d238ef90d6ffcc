// Stand-in for the ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaInfo: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class TachikomaInfo extends ResponseModel {
    public boolean flag;
    public int value;
}

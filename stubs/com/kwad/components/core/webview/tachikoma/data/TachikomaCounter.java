// Stand-in for the ad SDK's com.kwad.components.core.webview.tachikoma.data.TachikomaCounter: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.tachikoma.data;

import com.kwad.sdk.core.response.base.ResponseModel;

public class TachikomaCounter extends ResponseModel {
    public int count;
}

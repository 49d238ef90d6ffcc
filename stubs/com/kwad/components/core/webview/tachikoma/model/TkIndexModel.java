// Stand-in for the ad SDK's index model that a bridge hands to the page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class TkIndexModel extends ResponseModel {
    public int index;
}

// Stand-in for the ad SDK's notification model that a bridge sends to the page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class TkNotifyModel extends ResponseModel {
}

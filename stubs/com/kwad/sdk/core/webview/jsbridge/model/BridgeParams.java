// Stand-in for the ad SDK's com.kwad.sdk.core.webview.jsbridge.model.BridgeParams: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.webview.jsbridge.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class BridgeParams extends ResponseModel {
}

// Stand-in for the ad SDK's com.kwad.sdk.core.webview.jsbridge.model.JsPageConfig: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.webview.jsbridge.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class JsPageConfig extends ResponseModel {
}

// Stand-in for the ad SDK's com.kwad.components.core.webview.data.WebViewStatus: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.data;

import com.kwad.sdk.core.response.base.ResponseModel;

public class WebViewStatus extends ResponseModel {
}

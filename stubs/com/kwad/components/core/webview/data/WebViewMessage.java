// Stand-in for the ad SDK's com.kwad.components.core.webview.data.WebViewMessage: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.data;

import com.kwad.sdk.core.response.base.ResponseModel;

public class WebViewMessage {
    public static class WebViewPayload extends ResponseModel {
    }
    public static class WebViewSession extends ResponseModel {
    }
}

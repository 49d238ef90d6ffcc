// Stand-in for the ad SDK's com.kwad.sdk.core.webview.jsbridge.WebBridge: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.webview.jsbridge;

import com.kwad.sdk.core.response.base.ResponseModel;

public class WebBridge {
    public static class Message extends ResponseModel {
    }
}

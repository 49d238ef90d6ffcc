// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.JsParamsHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class JsParamsHandler {
    public static class WebViewJsParams extends ResponseModel {
        public String content;
        public String data;
        public String extra;
    }
}

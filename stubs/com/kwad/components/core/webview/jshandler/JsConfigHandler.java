// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.JsConfigHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class JsConfigHandler {
    public static class JsHandlerConfig extends ResponseModel {
        public int count;
        public boolean enabled;
        public com.kwad.sdk.core.webview.jsbridge.model.JsPageConfig extra;
        public String name;
    }
}

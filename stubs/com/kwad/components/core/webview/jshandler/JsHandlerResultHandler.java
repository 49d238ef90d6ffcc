// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.JsHandlerResultHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class JsHandlerResultHandler {
    public static class JsHandlerInfo extends ResponseModel {
    }
    // the registry's name for the model that its converter reads and writes
    public static class JsHandlerResultInfo extends JsResultHandler.JsHandlerResultInfo {
    }
}

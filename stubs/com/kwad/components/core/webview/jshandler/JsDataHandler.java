// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.JsDataHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class JsDataHandler {
    // the registry's name for the model that its converter reads and writes
    public static class JsData extends JsDataHandler.Params {
    }
    public static class Params extends ResponseModel {
        public String data;
    }
}

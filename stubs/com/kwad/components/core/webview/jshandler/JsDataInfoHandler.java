// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.JsDataInfoHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class JsDataInfoHandler {
    public static class JsDataInfo extends ResponseModel {
    }
}

// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.JsFormHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class JsFormHandler {
    public static class JsExtraInfo extends ResponseModel {
    }
    public static class JsFormInfo extends ResponseModel {
    }
}

// Stand-in for the ad SDK's com.kwad.components.core.webview.tachikoma.bridge.ResultHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.tachikoma.bridge;

import com.kwad.sdk.core.response.base.ResponseModel;

public class ResultHandler {
    public static class JsResultInfo extends ResponseModel {
        public int errorCode;
        public String errorMsg;
        public int status;
    }
}

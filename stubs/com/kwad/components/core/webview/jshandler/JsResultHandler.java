// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.JsResultHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class JsResultHandler {
    public static class JsHandlerResultInfo extends ResponseModel {
        public int actionCode;
        public int errorCode;
        public boolean success;
        public long timestamp;
    }
    public static class JsResult extends ResponseModel {
        public String errorMsg;
        public int status;
    }
}

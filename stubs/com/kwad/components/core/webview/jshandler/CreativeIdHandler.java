// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.CreativeIdHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class CreativeIdHandler {
    // the registry's name for the model that its converter reads and writes
    public static class CreativeIdInfo extends CreativeIdHandler.Params {
    }
    public static class Params extends ResponseModel {
        public long creativeId;
    }
}

// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.VisibilityHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class VisibilityHandler {
    // the registry's name for the model that its converter reads and writes
    public static class VisibilityData extends VisibilityHandler.VisibilityInfo {
    }
    public static class VisibilityInfo extends ResponseModel {
        public int visibility;
    }
}

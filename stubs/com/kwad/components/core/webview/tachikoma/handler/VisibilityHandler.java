// Stand-in for the ad SDK's com.kwad.components.core.webview.tachikoma.handler.VisibilityHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class VisibilityHandler {
    public static class TachikomaVisibility extends ResponseModel {
        public int mode;
        public boolean visible;
    }
}

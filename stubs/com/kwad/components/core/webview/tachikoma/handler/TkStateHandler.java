// Stand-in for the ad SDK's com.kwad.components.core.webview.tachikoma.handler.TkStateHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.response.base.ResponseModel;

public class TkStateHandler {
    // the registry's name for the model that its converter reads and writes
    public static class TkState extends TkStateHandler.TkStateInfo {
    }
    public static class TkStateInfo extends ResponseModel {
        public int state;
    }
}

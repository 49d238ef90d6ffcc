// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.JsStatusDataHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

public class JsStatusDataHandler {
    // the registry's name for the model that its converter reads and writes
    public static class JsStatusData extends JsStatusHandler.JsStatus {
    }
}

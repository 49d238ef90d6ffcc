// Stand-in for the ad SDK's com.kwad.components.core.webview.tachikoma.handler.TachikomaVisibilityHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.tachikoma.handler;

public class TachikomaVisibilityHandler {
    // the registry's name for the model that its converter reads and writes
    public static class TachikomaVisibility extends VisibilityHandler.TachikomaVisibility {
    }
}

// Stand-in for the ad SDK's com.kwad.components.core.webview.jshandler.ContentInfoHandler: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.jshandler;

public class ContentInfoHandler {
    // the registry's name for the model that its converter reads and writes
    public static class ContentInfo extends ContentHandler.Content {
    }
}

// Stand-in for the ad SDK's com.kwad.sdk.core.webview.jsbridge.AppInfoHandler: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.webview.jsbridge;

public class AppInfoHandler {
    // the registry's name for the model that its converter reads and writes
    public static class AppInfo extends com.kwad.sdk.core.webview.handler.AppInfoHandler.AppInfo {
    }
}

// Stand-in for the ad SDK's com.kwad.sdk.core.webview.page.model.PageUrl: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.webview.page.model;

// the registry's name for the model that its converter reads and writes
public class PageUrl extends PageInfo {
}

// Stand-in for the ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaBState: only the fields its JSON converters in this app read and write.
package com.kwad.components.core.webview.tachikoma.model;

// the registry's name for the model that its converter reads and writes
public class TachikomaBState extends com.kwad.components.core.webview.tachikoma.data.TachikomaBState {
}

/*
 * Registers JSON adapters for web-view bridge models (app info, bridge params, events, results and
 * messages) and for page url and page info. Each model class is put into ParserRegistry's shared
 * holder map with a new adapter instance.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;

public final class WebViewHolderRegistrar {

    /**
     * Tagged with the same registerHolder method id as AdHolderRegistrar, this method takes no
     * input and adds seven class-to-adapter entries. Its models can be looked up only after it has
     * run.
     */
    @InvokeBy(invokerClass = ParserRegistry.class, methodId = "registerHolder")
    public static void register() {
        ParserRegistry.getHolderMap().put(com.kwad.sdk.core.webview.jsbridge.AppInfoHandler.AppInfo.class, new AppInfoJsonParser());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.core.webview.jsbridge.model.BridgeParams.class, new BridgeParamsParser());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.core.webview.page.model.PageUrl.class, new PageUrlJsonParser());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.core.webview.page.model.PageInfo.class, new PageInfoParser());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.core.webview.jsbridge.model.BridgeEvent.class, new BridgeEventParser());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.core.webview.jsbridge.model.BridgeResult.class, new BridgeResultParser());
        ParserRegistry.getHolderMap().put(com.kwad.sdk.core.webview.jsbridge.WebBridge.Message.class, new WebBridgeMessageParser());
    }
}

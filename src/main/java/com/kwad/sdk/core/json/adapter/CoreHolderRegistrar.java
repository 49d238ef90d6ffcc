/*
 * Puts converters for AdRuntimeInfo and the web view JS parameter model into ParserRegistry's
 * holder map, keyed by class, so lookups for those two types find these converter instances.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.webview.jshandler.JsParamsHandler;
import com.kwad.sdk.core.response.model.AdRuntimeInfo;

public final class CoreHolderRegistrar {

    @InvokeBy(invokerClass = ParserRegistry.class, methodId = "registerHolder")
    public static void register() {
        ParserRegistry.getHolderMap().put(AdRuntimeInfo.class, new AdRuntimeInfoJsonParser());
        ParserRegistry.getHolderMap().put(JsParamsHandler.WebViewJsParams.class, new WebViewParamsParser());
    }
}

/*
 * Registers the JSON converters for ImpInfo and StreamRequest.StreamInfo in ParserRegistry's
 * holder map, so each model class maps to its own converter instance.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.StreamRequest;

public final class NetworkHolderRegistrar {

    @InvokeBy(invokerClass = ParserRegistry.class, methodId = "registerHolder")
    public static void register() {
        ParserRegistry.getHolderMap().put(ImpInfo.class, new ImpInfoJsonParser());
        ParserRegistry.getHolderMap().put(StreamRequest.StreamInfo.class, new StreamTypeJsonParser());
    }
}

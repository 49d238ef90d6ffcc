/*
 * Registers FeedMaterialInfoParser as the converter for FeedPageInfo.MaterialInfo in
 * ParserRegistry's holder map, keyed by that class.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;

public final class FeedHolderRegistrar {

    @InvokeBy(invokerClass = ParserRegistry.class, methodId = "registerHolder")
    public static void register() {
        ParserRegistry.getHolderMap().put(FeedPageInfo.MaterialInfo.class, new FeedMaterialInfoParser());
    }
}

/*
 * Registers the converters for the splash monitor info, the splash skip view model and the splash
 * web monitor info in ParserRegistry's holder map, each keyed by its class; the annotation names
 * ParserRegistry and the registerHolder method id as its invoker.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;

public final class SplashHolderRegistrar {

    @InvokeBy(invokerClass = ParserRegistry.class, methodId = "registerHolder")
    public static void register() {
        ParserRegistry.getHolderMap().put(SplashMonitorInfo.class, new SplashMonitorInfoConverter());
        ParserRegistry.getHolderMap().put(SplashSkipViewModel.class, new SplashSkipJsonParser());
        ParserRegistry.getHolderMap().put(SplashWebMonitorInfo.class, new SplashWebMonitorJsonParser());
    }
}

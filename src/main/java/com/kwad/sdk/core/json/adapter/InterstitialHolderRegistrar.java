/*
 * Registers the converters for the interstitial report info and its three daily counter models in
 * ParserRegistry's holder map, each under its model class. DailyCounters, DailyShowCounter and
 * DailyPageCounter are handled by parsers in this package that write every field unconditionally.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.ad.interstitial.counter.DailyCounters;
import com.kwad.components.ad.interstitial.counter.DailyShowCounter;
import com.kwad.components.ad.interstitial.pagecounter.DailyPageCounter;
import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;

public final class InterstitialHolderRegistrar {

    @InvokeBy(invokerClass = ParserRegistry.class, methodId = "registerHolder")
    public static void register() {
        ParserRegistry.getHolderMap().put(InterstitialReportInfo.class, new InterstitialReportInfoJsonParser());
        ParserRegistry.getHolderMap().put(DailyCounters.class, new DailyCountersJsonParser());
        ParserRegistry.getHolderMap().put(DailyShowCounter.class, new DailyShowCounterJsonParser());
        ParserRegistry.getHolderMap().put(DailyPageCounter.class, new DailyPageCounterJsonParser());
    }
}

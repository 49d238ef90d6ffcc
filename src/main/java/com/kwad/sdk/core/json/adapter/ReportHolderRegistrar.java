/*
 * Registers ReportJsonParser for ReportInfo and AdLogParser for AdLogInfo in ParserRegistry's
 * holder map, keyed by model class; the annotation ties register to ParserRegistry's
 * registerHolder method id.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.adlog.model.AdLogInfo;
import com.kwad.sdk.core.report.ReportInfo;

public final class ReportHolderRegistrar {

    @InvokeBy(invokerClass = ParserRegistry.class, methodId = "registerHolder")
    public static void register() {
        ParserRegistry.getHolderMap().put(ReportInfo.class, new ReportJsonParser());
        ParserRegistry.getHolderMap().put(AdLogInfo.class, new AdLogParser());
    }
}

/*
 * Registers converters for crash info, the two crash monitor models and AdTrackLog in
 * ParserRegistry's holder map, one instance per model class.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.crash.online.monitor.monitor.CrashMonitorModel;
import com.kwad.sdk.crash.online.monitor.monitor.CrashMonitorStats;

public final class SdkHolderRegistrar {

    @InvokeBy(invokerClass = ParserRegistry.class, methodId = "registerHolder")
    public static void register() {
        ParserRegistry.getHolderMap().put(CrashInfo.class, new CrashInfoConverter());
        // CrashMonitorModel is paired with CrashMonitorInfoParser and CrashMonitorStats with
        // MonitorInfoParser, as the keys and values stand here.
        ParserRegistry.getHolderMap().put(CrashMonitorModel.class, new CrashMonitorInfoParser());
        ParserRegistry.getHolderMap().put(CrashMonitorStats.class, new MonitorInfoParser());
        ParserRegistry.getHolderMap().put(AdTrackLog.class, new AdTrackLogJsonParser());
    }
}

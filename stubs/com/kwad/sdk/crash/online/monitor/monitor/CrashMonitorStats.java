// Stand-in for the ad SDK's com.kwad.sdk.crash.online.monitor.monitor.CrashMonitorStats: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.crash.online.monitor.monitor;

import com.kwad.sdk.core.response.base.ResponseModel;

public class CrashMonitorStats extends ResponseModel {
    public int extraOption;
    public java.util.List<CrashMonitorItem> monitorItems;
    public int primaryOption;
    public java.util.List<String> primaryStrings;
    public java.util.List<String> quaternaryStrings;
    public double ratio;
    public int secondaryOption;
    public java.util.List<String> secondaryStrings;
    public java.util.List<String> tertiaryStrings;
}

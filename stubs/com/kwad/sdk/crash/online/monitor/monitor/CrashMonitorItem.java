// Stand-in for the ad SDK's com.kwad.sdk.crash.online.monitor.monitor.CrashMonitorItem: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.crash.online.monitor.monitor;

import com.kwad.sdk.core.response.base.ResponseModel;

public class CrashMonitorItem extends ResponseModel {
}

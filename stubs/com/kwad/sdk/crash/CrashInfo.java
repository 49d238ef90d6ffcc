// Stand-in for the ad SDK's com.kwad.sdk.crash.CrashInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.crash;

import com.kwad.sdk.core.response.base.ResponseModel;

public class CrashInfo extends ResponseModel {
    public java.util.List<String> mainStack;
    public java.util.List<String> otherStack;
    public double ratio;
    public java.util.List<String> threadStack;
}

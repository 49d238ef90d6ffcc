// Stand-in for the ad SDK's com.kwad.sdk.stat.StatData: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.stat;

public class StatData {
    // the registry's name for the model that its converter reads and writes
    public static class SdkInfo extends SdkStat.SdkInfo {
    }
    // the registry's name for the model that its converter reads and writes
    public static class StatInfo extends SdkStat.StatInfo {
    }
}

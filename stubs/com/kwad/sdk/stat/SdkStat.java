// Stand-in for the ad SDK's com.kwad.sdk.stat.SdkStat: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.stat;

import com.kwad.sdk.core.response.base.ResponseModel;

public class SdkStat {
    public static class SdkInfo extends ResponseModel {
        public int sdkCode;
        public String sdkName;
        public String sdkVersion;
    }
    public static class StatInfo extends ResponseModel {
        public String statExtra;
        public String statKey;
        public String statMessage;
        public String statTag;
        public int statType;
        public String statValue;
    }
}

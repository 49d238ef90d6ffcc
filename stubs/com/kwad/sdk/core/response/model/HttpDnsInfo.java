// Stand-in for the ad SDK's com.kwad.sdk.core.response.model.HttpDnsInfo: only the fields its JSON converters in this app read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseModel;

public class HttpDnsInfo extends ResponseModel {
    public java.util.List<HttpDnsInfo.IpInfo> backUpList;
    public java.util.List<HttpDnsInfo.IpInfo> otherList;
    public java.util.List<HttpDnsInfo.IpInfo> recommendList;
    public static class IpInfo extends ResponseModel {
        public String ip;
        public int weight;
    }
}

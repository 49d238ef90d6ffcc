/*
 * Rough attribution request with fewer inputs than AttributionAccurateRequestDto: productId,
 * appVersion, channelCode, oaid and ipv6, all set-only Strings. AttributionRoughResponse exposes a
 * markId, a field AttributionAccurateRequestDto accepts.
 */
package com.evtelin.connect.dto.request;

/**
 * 模糊归因 request
 */
public class AttributionRoughRequestDto {
    private String productId;
    private String appVersion;
    private String channelCode;
    private String oaid;
    private String ipv6;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }
}

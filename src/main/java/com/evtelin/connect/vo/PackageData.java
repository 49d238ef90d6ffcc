/*
 * An installed package's version and channel, both plain Strings; AttributionRoughRequestDto has
 * comparable appVersion and channelCode fields.
 */
package com.evtelin.connect.vo;

/**
 * 软件包数据
 */
public class PackageData {
    private String version;
    private String channel;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}

/*
 * Start-up settings that ConnectApplication.setApp writes into CacheLocal: the serve type and the
 * app ID; secretKey has a getter but no setter here.
 */
package com.evtelin.connect.cache.data.param;

import com.evtelin.connect.enums.ServeEnum;

/**
 * 应用参数
 */
public class AppParam {
    private ServeEnum serveEnum;
    private String appId;
    private String secretKey;

    public ServeEnum getServeEnum() {
        return serveEnum;
    }

    public void setServeEnum(ServeEnum serveEnum) {
        this.serveEnum = serveEnum;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSecretKey() {
        return secretKey;
    }
}

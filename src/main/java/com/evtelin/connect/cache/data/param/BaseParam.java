/*
 * Holds apiAdBaseUrl and apiWzBaseUrl, written by ConnectApplication from the chosen environment
 * and replaced when isDev runs.
 */
package com.evtelin.connect.cache.data.param;

/**
 * 基础参数: 服务地址
 */
public class BaseParam {
    private String apiAdBaseUrl;
    private String apiWzBaseUrl;

    public String getApiAdBaseUrl() {
        return apiAdBaseUrl;
    }

    public void setApiAdBaseUrl(String apiAdBaseUrl) {
        this.apiAdBaseUrl = apiAdBaseUrl;
    }

    public String getApiWzBaseUrl() {
        return apiWzBaseUrl;
    }

    public void setApiWzBaseUrl(String apiWzBaseUrl) {
        this.apiWzBaseUrl = apiWzBaseUrl;
    }
}

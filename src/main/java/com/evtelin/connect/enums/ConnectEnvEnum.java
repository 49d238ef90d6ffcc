/*
 * Each environment constant holds two base URLs, one read by getUrlAd and one by getUrlWz,
 * matching the AD and WZ values of ServeEnum.
 */
package com.evtelin.connect.enums;

/**
 * 服务环境地址; 生产地址不在此处, 由启动或测试把 BaseParam 指向其服务
 */
public enum ConnectEnvEnum {
    PROD("", ""),
    DEV("http://localhost:8080", "http://localhost:8080");

    private final String urlAd;
    private final String urlWz;

    ConnectEnvEnum(String urlAd, String urlWz) {
        this.urlAd = urlAd;
        this.urlWz = urlWz;
    }

    public String getUrlAd() {
        return urlAd;
    }

    public String getUrlWz() {
        return urlWz;
    }
}

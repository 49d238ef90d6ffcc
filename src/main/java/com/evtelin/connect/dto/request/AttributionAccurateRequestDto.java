/*
 * Accurate attribution request bundling identifier Strings (oaid, imei, mac, openId, markId,
 * deviceId), app data (appVersion, channelCode), device traits (brand, os, sysVersion, deviceType,
 * ipv6), three Boolean flags and a way code. deviceId is the only field with a getter; every other
 * field is set-only.
 */
package com.evtelin.connect.dto.request;

/**
 * 精准归因 request
 */
public class AttributionAccurateRequestDto {
    private String productId;
    private String oaid;
    private String imei;
    private String mac;
    private String openId;
    /**
     * AttributionRoughResponse.getMarkId returns a String of the same name, which fits setMarkId
     * directly.
     */
    private String markId;
    /**
     * AttributionParamWayEnum codes LOCAL 1 and FUSE 2 are Integers and fit this field.
     */
    private Integer way;
    private String appVersion;
    private String channelCode;
    private String deviceId;
    private String brand;
    /**
     * A String, while DeviceData stores an OsEnum whose Integer codes are ANDROID 1 and HARMONYOS
     * 2.
     */
    private String os;
    private String sysVersion;
    private String deviceType;
    /**
     * Boolean wrappers, so each flag may be null as well as true or false.
     */
    private Boolean osVn;
    private Boolean osUsb;
    private Boolean osDev;
    private String ipv6;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public void setWay(Integer way) {
        this.way = way;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOsVn(Boolean osVn) {
        this.osVn = osVn;
    }

    public void setOsUsb(Boolean osUsb) {
        this.osUsb = osUsb;
    }

    public void setOsDev(Boolean osDev) {
        this.osDev = osDev;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }
}

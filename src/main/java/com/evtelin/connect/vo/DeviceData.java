/*
 * Device snapshot of identity and traits (deviceId, brand, model, osEnum, version), three Boolean
 * flags and an ipv6, each with getter and setter.
 */
package com.evtelin.connect.vo;

import com.evtelin.connect.enums.OsEnum;

/**
 * 设备数据
 */
public class DeviceData {
    private String deviceId;
    private String brand;
    /**
     * model, version and osEnum have no same-named field in AttributionAccurateRequestDto, so a
     * name-based copy such as ConnectBeanUtil.copy would not carry them over.
     */
    private String model;
    /**
     * Typed as OsEnum, while the attribution request takes os as a String; ANDROID.getCode() gives
     * 1.
     */
    private OsEnum osEnum;
    private String version;
    /**
     * Boolean wrappers, so each flag may be null, and unboxing an unset flag into a boolean throws
     * NullPointerException.
     */
    private Boolean osVn;
    private Boolean osUsb;
    private Boolean osDev;
    private String ipv6;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public OsEnum getOsEnum() {
        return osEnum;
    }

    public void setOsEnum(OsEnum osEnum) {
        this.osEnum = osEnum;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Boolean getOsVn() {
        return osVn;
    }

    public void setOsVn(Boolean osVn) {
        this.osVn = osVn;
    }

    public Boolean getOsUsb() {
        return osUsb;
    }

    public void setOsUsb(Boolean osUsb) {
        this.osUsb = osUsb;
    }

    public Boolean getOsDev() {
        return osDev;
    }

    public void setOsDev(Boolean osDev) {
        this.osDev = osDev;
    }

    public String getIpv6() {
        return ipv6;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }
}

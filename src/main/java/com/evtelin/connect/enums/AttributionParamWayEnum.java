/*
 * Each constant carries an Integer code, LOCAL 1 and FUSE 2, read through getCode.
 */
package com.evtelin.connect.enums;

/**
 * 归因参数来源: 本地或融合(巨量引擎监测)
 */
public enum AttributionParamWayEnum {
    LOCAL(1),
    FUSE(2);

    private final Integer code;

    AttributionParamWayEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}

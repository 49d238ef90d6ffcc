/*
 * Operating systems with Integer codes, ANDROID 1 and HARMONYOS 2, read via getCode.
 */
package com.evtelin.connect.enums;

/**
 * 系统类型
 */
public enum OsEnum {
    ANDROID(1),
    HARMONYOS(2);

    private final Integer code;

    OsEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}

/*
 * One business type, COMPLETED, exposing Integer code 1 through getCode.
 */
package com.evtelin.connect.enums;

/**
 * 任务业务类型
 */
public enum BusinessTypeEnum {
    COMPLETED(1);

    private final Integer code;

    BusinessTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}

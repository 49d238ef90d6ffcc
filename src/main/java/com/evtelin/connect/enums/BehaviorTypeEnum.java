/*
 * A single behavior type, ACT, whose getCode returns the Integer 1.
 */
package com.evtelin.connect.enums;

/**
 * 转化行为类型
 */
public enum BehaviorTypeEnum {
    ACT(1);

    private final Integer code;

    BehaviorTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}

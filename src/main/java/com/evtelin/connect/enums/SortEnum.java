/*
 * ASC maps to 1 and DESC to 2; getCode returns a boxed Integer, so compare with equals.
 */
package com.evtelin.connect.enums;

/**
 * 排序方向
 */
public enum SortEnum {
    ASC(1),
    DESC(2);

    private final Integer code;

    SortEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}

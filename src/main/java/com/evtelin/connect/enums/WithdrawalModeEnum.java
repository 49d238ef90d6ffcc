/*
 * ALIPAY 1 and WECHAT 2, the same names and codes as MerchantEnum but a distinct type.
 */
package com.evtelin.connect.enums;

/**
 * 提现方式
 */
public enum WithdrawalModeEnum {
    ALIPAY(1),
    WECHAT(2);

    private final Integer code;

    WithdrawalModeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}

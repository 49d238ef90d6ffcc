/*
 * ALIPAY 1 and WECHAT 2; WithdrawalModeEnum reuses these names and codes as a separate type.
 */
package com.evtelin.connect.enums;

/**
 * 支付商户
 */
public enum MerchantEnum {
    ALIPAY(1),
    WECHAT(2);

    private final Integer code;

    MerchantEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}

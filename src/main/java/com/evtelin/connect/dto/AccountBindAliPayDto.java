/*
 * Carries the code for bindAlipay; set-only here.
 */
package com.evtelin.connect.dto;

/**
 * 绑定支付宝
 */
public class AccountBindAliPayDto {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}

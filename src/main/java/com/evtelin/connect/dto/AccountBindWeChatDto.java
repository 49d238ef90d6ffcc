/*
 * Carries the code for bindWeChat; set-only here.
 */
package com.evtelin.connect.dto;

/**
 * 绑定微信
 */
public class AccountBindWeChatDto {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}

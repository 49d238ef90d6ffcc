/*
 * Carries only the productId, appUserId and accountWzId identifiers and, unlike
 * AccountBindWeChatRequestDto, no code field.
 */
package com.evtelin.connect.dto.request;

/**
 * 清空微信授权 request
 */
public class AccountAuthWeChatClearRequestDto {
    private String productId;
    private String appUserId;
    private String accountWzId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setAccountWzId(String accountWzId) {
        this.accountWzId = accountWzId;
    }
}

/*
 * Binding request with a code plus productId and appUserId; there is no accountWzId, and code has
 * no setter.
 */
package com.evtelin.connect.dto.request;

/**
 * 绑定支付宝 request
 */
public class AccountBindAliPayRequestDto {
    private String code;
    private String productId;
    private String appUserId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }
}

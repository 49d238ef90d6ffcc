/*
 * Same shape as AccountBindAliPayRequestDto: code, productId and appUserId, with setters only for
 * the two identifiers.
 */
package com.evtelin.connect.dto.request;

/**
 * 绑定微信 request
 */
public class AccountBindWeChatRequestDto {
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

/*
 * Account info lookup by productId and appUserId only; AccountInfoResponse holds both appUserId
 * and accountWzId.
 */
package com.evtelin.connect.dto.request;

/**
 * 账户信息 request
 */
public class AccountInfoRequestDto {
    private String productId;
    private String appUserId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }
}

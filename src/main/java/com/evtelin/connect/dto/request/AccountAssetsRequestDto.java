/*
 * Asset query for one account, identified by productId, appUserId and accountWzId, the trio shared
 * by most account request DTOs here; each field is set-only.
 */
package com.evtelin.connect.dto.request;

/**
 * 账户资产 request
 */
public class AccountAssetsRequestDto {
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

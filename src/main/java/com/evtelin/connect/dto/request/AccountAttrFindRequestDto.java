/*
 * Attribute lookup for one account using only productId, appUserId and accountWzId;
 * AccountAttrReportRequestDto adds the content being written.
 */
package com.evtelin.connect.dto.request;

/**
 * 账户属性查询 request
 */
public class AccountAttrFindRequestDto {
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

/*
 * Query for an account's withdrawable assets under one withdrawCode, alongside the productId,
 * appUserId and accountWzId identifiers.
 */
package com.evtelin.connect.dto.request;

/**
 * 可提现资产 request
 */
public class AccountWithdrawRequestDto {
    private String productId;
    private String appUserId;
    private String accountWzId;
    /**
     * Same field name and type as withdrawCode in AccountAssetsWithdrawalRequestDto.
     */
    private String withdrawCode;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setAccountWzId(String accountWzId) {
        this.accountWzId = accountWzId;
    }

    public void setWithdrawCode(String withdrawCode) {
        this.withdrawCode = withdrawCode;
    }
}

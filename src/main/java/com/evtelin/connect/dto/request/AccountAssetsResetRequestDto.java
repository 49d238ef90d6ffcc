/*
 * Request to zero one asset of an account: the productId, appUserId and accountWzId trio plus an
 * assetCode naming which asset.
 */
package com.evtelin.connect.dto.request;

/**
 * 账户资产清零 request
 */
public class AccountAssetsResetRequestDto {
    private String productId;
    private String appUserId;
    private String accountWzId;
    /**
     * Same String type as the assetCode exposed by AccountAssetsResponse and
     * AccountWithdrawResponse.DeductionVo.
     */
    private String assetCode;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setAccountWzId(String accountWzId) {
        this.accountWzId = accountWzId;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }
}

/*
 * Withdrawal request for an account: the productId, appUserId and accountWzId trio, a mode, a
 * withdrawCode and a BigDecimal amount, all set-only.
 */
package com.evtelin.connect.dto.request;

import java.math.BigDecimal;

/**
 * 账户资产提现 request
 */
public class AccountAssetsWithdrawalRequestDto {
    private String productId;
    private String appUserId;
    private String accountWzId;
    /**
     * A String, while WithdrawalModeEnum codes are Integers (ALIPAY 1, WECHAT 2), so a mode code
     * would be stored here as text such as "1".
     */
    private String mode;
    private String withdrawCode;
    private BigDecimal amount;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setAccountWzId(String accountWzId) {
        this.accountWzId = accountWzId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setWithdrawCode(String withdrawCode) {
        this.withdrawCode = withdrawCode;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}

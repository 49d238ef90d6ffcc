/*
 * Withdrawal history query for an account, with withdrawalCode and withdrawalState added to the
 * three identifiers; all fields are set-only Strings.
 */
package com.evtelin.connect.dto.request;

/**
 * 提现记录 request
 */
public class AccountWithdrawalLogRequestDto {
    private String productId;
    private String appUserId;
    private String accountWzId;
    /**
     * Spelled withdrawalCode here, while the withdrawal and withdrawable-asset requests use
     * withdrawCode.
     */
    private String withdrawalCode;
    private String withdrawalState;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setAccountWzId(String accountWzId) {
        this.accountWzId = accountWzId;
    }

    public void setWithdrawalCode(String withdrawalCode) {
        this.withdrawalCode = withdrawalCode;
    }

    public void setWithdrawalState(String withdrawalState) {
        this.withdrawalState = withdrawalState;
    }
}

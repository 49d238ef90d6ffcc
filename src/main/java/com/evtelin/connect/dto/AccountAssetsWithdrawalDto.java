/*
 * Withdrawal request: the payout mode, a withdraw code and the amount, a BigDecimal so that values
 * like 0.1 stay exact rather than binary approximations; amount is read-only here.
 */
package com.evtelin.connect.dto;

import com.evtelin.connect.enums.WithdrawalModeEnum;
import java.math.BigDecimal;

/**
 * 账户资产提现
 */
public class AccountAssetsWithdrawalDto {
    private WithdrawalModeEnum mode;
    private String withdrawCode;
    private BigDecimal amount;

    public WithdrawalModeEnum getMode() {
        return mode;
    }

    public void setMode(WithdrawalModeEnum mode) {
        this.mode = mode;
    }

    public String getWithdrawCode() {
        return withdrawCode;
    }

    public void setWithdrawCode(String withdrawCode) {
        this.withdrawCode = withdrawCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}

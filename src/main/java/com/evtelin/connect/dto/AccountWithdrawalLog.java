/*
 * Filter for accountWithdrawalLog: lists of withdrawal codes and states; with no setters here,
 * both start as null.
 */
package com.evtelin.connect.dto;

import java.util.List;

/**
 * 提现记录筛选
 */
public class AccountWithdrawalLog {
    private List<String> withdrawalCode;
    private List<String> withdrawalState;

    public List<String> getWithdrawalCode() {
        return withdrawalCode;
    }

    public List<String> getWithdrawalState() {
        return withdrawalState;
    }
}

package com.evtelin.connect.vo.response;

/**
 * 提现记录 response
 */
public class AccountWithdrawalLogResponse {
}

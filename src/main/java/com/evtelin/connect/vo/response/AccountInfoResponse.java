/*
 * Holds the appUserId and accountWzId that identify an account.
 */
package com.evtelin.connect.vo.response;

/**
 * 账户信息 response
 */
public class AccountInfoResponse {
    private String appUserId;
    private String accountWzId;
}

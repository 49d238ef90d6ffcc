/*
 * A cached account's app user ID and accountWzId, exposed only through getters.
 */
package com.evtelin.connect.cache.data.business;

/**
 * 应用用户缓存
 */
public class AccountInfoData {
    private String appUserId;
    private String accountWzId;

    public String getAppUserId() {
        return appUserId;
    }

    public String getAccountWzId() {
        return accountWzId;
    }
}

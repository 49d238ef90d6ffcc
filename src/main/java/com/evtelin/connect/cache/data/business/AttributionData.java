/*
 * Holds the app user ID from attribution, exposed only through a getter.
 */
package com.evtelin.connect.cache.data.business;

/**
 * 数据归因缓存
 */
public class AttributionData {
    private String appUserId;

    public String getAppUserId() {
        return appUserId;
    }
}

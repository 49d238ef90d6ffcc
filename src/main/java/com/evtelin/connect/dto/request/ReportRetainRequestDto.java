/*
 * Retention report request carrying just productId and appUserId, both set-only, with no
 * accountWzId.
 */
package com.evtelin.connect.dto.request;

/**
 * 留存上报 request
 */
public class ReportRetainRequestDto {
    private String productId;
    private String appUserId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }
}

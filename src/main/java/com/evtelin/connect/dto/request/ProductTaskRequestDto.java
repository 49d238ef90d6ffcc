/*
 * Task info request for an account: productId, appUserId and accountWzId, plus an itemCode, a name
 * also used by TaskScheduleRewardDto, ScheduleReportDto and AccountTaskResponse.
 */
package com.evtelin.connect.dto.request;

/**
 * 任务信息 request
 */
public class ProductTaskRequestDto {
    private String productId;
    private String appUserId;
    private String accountWzId;
    private String itemCode;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setAccountWzId(String accountWzId) {
        this.accountWzId = accountWzId;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}

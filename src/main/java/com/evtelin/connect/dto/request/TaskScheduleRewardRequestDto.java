/*
 * Reward claim request: the productId, appUserId and accountWzId identifiers, then itemCode,
 * taskPoolIn, ecpm and expectReward, all set-only.
 */
package com.evtelin.connect.dto.request;

import java.math.BigDecimal;

/**
 * 任务日程领取奖励 request
 */
public class TaskScheduleRewardRequestDto {
    private String productId;
    private String appUserId;
    private String accountWzId;
    private String itemCode;
    /**
     * A String here, while TaskScheduleRewardDto keeps taskPoolIn as an Integer.
     */
    private String taskPoolIn;
    private BigDecimal ecpm;
    /**
     * One String in place of the List<CustomAssetDto> expectRewards that TaskScheduleRewardDto
     * holds.
     */
    private String expectReward;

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

    public void setTaskPoolIn(String taskPoolIn) {
        this.taskPoolIn = taskPoolIn;
    }

    public void setEcpm(BigDecimal ecpm) {
        this.ecpm = ecpm;
    }

    public void setExpectReward(String expectReward) {
        this.expectReward = expectReward;
    }
}

/*
 * Schedule reward claim: itemCode, taskPoolIn, an ecpm and the expected CustomAssetDto rewards,
 * each with getter and setter.
 */
package com.evtelin.connect.dto;

import java.math.BigDecimal;
import java.util.List;

/**
 * 任务日程领取奖励
 */
public class TaskScheduleRewardDto {
    private String itemCode;
    /**
     * An Integer here but a String in TaskScheduleRewardRequestDto, so 3 would have to travel as
     * "3".
     */
    private Integer taskPoolIn;
    private BigDecimal ecpm;
    /**
     * TaskScheduleRewardRequestDto has a single String expectReward in place of this list.
     */
    private List<CustomAssetDto> expectRewards;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Integer getTaskPoolIn() {
        return taskPoolIn;
    }

    public void setTaskPoolIn(Integer taskPoolIn) {
        this.taskPoolIn = taskPoolIn;
    }

    public BigDecimal getEcpm() {
        return ecpm;
    }

    public void setEcpm(BigDecimal ecpm) {
        this.ecpm = ecpm;
    }

    public List<CustomAssetDto> getExpectRewards() {
        return expectRewards;
    }

    public void setExpectRewards(List<CustomAssetDto> expectRewards) {
        this.expectRewards = expectRewards;
    }
}

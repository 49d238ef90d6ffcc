/*
 * An expected reward: an asset code and a BigDecimal amount, both set-only here.
 */
package com.evtelin.connect.dto;

import java.math.BigDecimal;

/**
 * 预期奖励资产
 */
public class CustomAssetDto {
    private String code;
    private BigDecimal reward;

    public void setCode(String code) {
        this.code = code;
    }

    public void setReward(BigDecimal reward) {
        this.reward = reward;
    }
}

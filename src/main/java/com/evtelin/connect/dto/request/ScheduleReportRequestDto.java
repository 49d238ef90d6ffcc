/*
 * Carries the fields of one raw data report as a plain bean with getters and setters and no
 * checks; businessType starts with a decoded default and every other field starts null.
 */
package com.evtelin.connect.dto.request;

import StringKeys.StringDecoder;

import java.math.BigDecimal;

/**
 * 原始数据上报 request
 *
 */
public class ScheduleReportRequestDto {
    /**
     * 业务类型
     */
    private String businessType = StringDecoder.decode("", "");
    /**
     * 数据ID
     */
    private String dataId;
    /**
     * 货币金额
     */
    private BigDecimal ecpm;
    /**
     * 产品ID
     */
    private String productId;
    /**
     * 产品标识
     */
    private String itemCode;
    /**
     * 广告推广们联手账户ID
     */
    private String accountWzId;
    /**
     * 我方账号
     */
    private String appUserId;

    public String getAccountWzId() {
        return accountWzId;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getDataId() {
        return dataId;
    }

    /**
     * ecpm is a BigDecimal, so amounts keep their exact decimal scale; compare them with
     * compareTo, because equals also compares scale and treats 2.0 and 2.00 as different.
     */
    public BigDecimal getEcpm() {
        return ecpm;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getProductId() {
        return productId;
    }

    public void setAccountWzId(String accountWzId) {
        this.accountWzId = accountWzId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    /**
     * Replaces the default set at construction; null is accepted.
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * No setter checks its input, so the caller must fill every required field before the report
     * is sent.
     */
    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setEcpm(BigDecimal ecpm) {
        this.ecpm = ecpm;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}

/*
 * Conversion report request: productId, appUserId, an Integer behaviorType, a BigDecimal
 * paymentAmount and a Long readingDuration, all set-only.
 */
package com.evtelin.connect.dto.request;

import java.math.BigDecimal;

/**
 * 转化事件上报 request
 */
public class ReportConversionRequestDto {
    private String productId;
    private String appUserId;
    /**
     * Integer code form of BehaviorTypeEnum, whose only constant ACT has code 1.
     */
    private Integer behaviorType;
    private BigDecimal paymentAmount;
    /**
     * A Long wrapper, so it may be left null.
     */
    private Long readingDuration;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setBehaviorType(Integer behaviorType) {
        this.behaviorType = behaviorType;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setReadingDuration(Long readingDuration) {
        this.readingDuration = readingDuration;
    }
}

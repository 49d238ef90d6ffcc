/*
 * Conversion event report with a BehaviorTypeEnum behavior, a BigDecimal paymentAmount and a Long
 * readingDuration, all readable.
 */
package com.evtelin.connect.dto;

import com.evtelin.connect.enums.BehaviorTypeEnum;
import java.math.BigDecimal;

/**
 * 转化事件上报
 */
public class ReportConversionEventDto {
    /**
     * Only behaviorType can be set here; ReportConversionRequestDto stores the Integer code
     * instead, e.g. ACT gives 1.
     */
    private BehaviorTypeEnum behaviorType;
    private BigDecimal paymentAmount;
    private Long readingDuration;

    public BehaviorTypeEnum getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(BehaviorTypeEnum behaviorType) {
        this.behaviorType = behaviorType;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public Long getReadingDuration() {
        return readingDuration;
    }
}

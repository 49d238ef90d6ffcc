/*
 * Task progress report: dataId, itemCode, a BusinessTypeEnum and an ecpm; businessType and ecpm
 * have getters only.
 */
package com.evtelin.connect.dto;

import com.evtelin.connect.enums.BusinessTypeEnum;
import java.math.BigDecimal;

/**
 * 任务进度上报
 */
public class ScheduleReportDto {
    private String dataId;
    private String itemCode;
    private BusinessTypeEnum businessType;
    /**
     * Compare ecpm values with compareTo, since BigDecimal.equals also checks scale and treats 1.0
     * and 1.00 as different.
     */
    private BigDecimal ecpm;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public BusinessTypeEnum getBusinessType() {
        return businessType;
    }

    public BigDecimal getEcpm() {
        return ecpm;
    }
}

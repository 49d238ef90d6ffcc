/*
 * Report request holding codeLoc and ecpm, as ReportEcpmDto does, plus productId and appUserId;
 * only the two identifiers have setters.
 */
package com.evtelin.connect.dto.request;

import java.math.BigDecimal;

/**
 * eCPM 上报 request
 */
public class ReportEcpmRequestDto {
    private String codeLoc;
    private BigDecimal ecpm;
    private String productId;
    private String appUserId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }
}

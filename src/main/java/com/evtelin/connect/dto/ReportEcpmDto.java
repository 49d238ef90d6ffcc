/*
 * Pairs a codeLoc String with a BigDecimal ecpm; both fields are set-only here.
 */
package com.evtelin.connect.dto;

import java.math.BigDecimal;

/**
 * eCPM 上报
 */
public class ReportEcpmDto {
    private String codeLoc;
    private BigDecimal ecpm;

    public void setCodeLoc(String codeLoc) {
        this.codeLoc = codeLoc;
    }

    public void setEcpm(BigDecimal ecpm) {
        this.ecpm = ecpm;
    }
}

/*
 * Lists DeductionVo entries, each exposing an assetCode; getDeductions returns the stored list as
 * is, null until it is set.
 */
package com.evtelin.connect.vo.response;

import java.util.List;

/**
 * 可提现资产 response
 */
public class AccountWithdrawResponse {
    private List<DeductionVo> deductions;

    public List<DeductionVo> getDeductions() {
        return deductions;
    }

    /**
     * 提现扣减资产
     */
    public static class DeductionVo {
        private String assetCode;

        public String getAssetCode() {
            return assetCode;
        }
    }
}

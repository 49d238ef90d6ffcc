/*
 * One asset entry, exposing its assetCode for reading only.
 */
package com.evtelin.connect.vo.response;

/**
 * 账户资产 response
 */
public class AccountAssetsResponse {
    private String assetCode;

    public String getAssetCode() {
        return assetCode;
    }
}

/*
 * Cloud configuration lookup by productId alone, the one set-only field.
 */
package com.evtelin.connect.dto.request;

/**
 * 云信息配置 request
 */
public class ProductCloudFindRequestDto {
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}

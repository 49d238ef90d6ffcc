/*
 * Ad code lookup keyed solely by productId, settable but not readable here.
 */
package com.evtelin.connect.dto.request;

/**
 * 广告位代码 request
 */
public class ProductAdCodeFindRequestDto {
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}

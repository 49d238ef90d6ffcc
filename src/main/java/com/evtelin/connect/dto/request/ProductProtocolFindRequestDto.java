/*
 * Protocol lookup request whose only field is a set-only productId.
 */
package com.evtelin.connect.dto.request;

/**
 * 产品协议 request
 */
public class ProductProtocolFindRequestDto {
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}

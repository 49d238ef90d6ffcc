/*
 * Asset lookup request whose single field, productId, is set-only.
 */
package com.evtelin.connect.dto.request;

/**
 * 素材 request
 */
public class ProductAssetFindRequestDto {
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}

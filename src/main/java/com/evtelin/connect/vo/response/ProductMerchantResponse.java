package com.evtelin.connect.vo.response;

/**
 * 平台合作商 response
 */
public class ProductMerchantResponse {
}

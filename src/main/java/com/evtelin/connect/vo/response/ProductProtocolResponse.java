package com.evtelin.connect.vo.response;

/**
 * 产品协议 response
 */
public class ProductProtocolResponse {
}

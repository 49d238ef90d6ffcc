package com.evtelin.connect.vo.response;

/**
 * 广告位代码 response
 */
public class ProductAdCodeResponse {
}

package com.evtelin.connect.vo.response;

/**
 * 支付创建订单 response
 */
public class AccountPayOrderCreateResponse {
}

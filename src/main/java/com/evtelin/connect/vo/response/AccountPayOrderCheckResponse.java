package com.evtelin.connect.vo.response;

/**
 * 支付订单检测 response
 */
public class AccountPayOrderCheckResponse {
}

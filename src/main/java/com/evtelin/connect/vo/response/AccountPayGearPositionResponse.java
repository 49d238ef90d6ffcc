package com.evtelin.connect.vo.response;

/**
 * 支付档位 response
 */
public class AccountPayGearPositionResponse {
}

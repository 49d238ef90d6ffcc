/*
 * Names the order that accountPayOrderCheck looks up, by its orderNo.
 */
package com.evtelin.connect.dto;

/**
 * 支付订单检测
 */
public class AccountPayOrderCheckDto {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

/*
 * Order request for accountPayOrderCreate: the merchant, a MerchantEnum so only its listed values
 * can be passed, and a paymentCode.
 */
package com.evtelin.connect.dto;

import com.evtelin.connect.enums.MerchantEnum;

/**
 * 支付创建订单
 */
public class AccountPayOrderCreateDto {
    private MerchantEnum merchant;
    private String paymentCode;

    public MerchantEnum getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantEnum merchant) {
        this.merchant = merchant;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }
}

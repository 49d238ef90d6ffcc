/*
 * Attribute write for an account: the three identifiers plus a content String, which alone has a
 * getter as well as a setter.
 */
package com.evtelin.connect.dto.request;

/**
 * 账户属性上报 request
 */
public class AccountAttrReportRequestDto {
    private String productId;
    private String appUserId;
    private String accountWzId;
    /**
     * Kept as an opaque String; this class does not parse any structure inside it.
     */
    private String content;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setAccountWzId(String accountWzId) {
        this.accountWzId = accountWzId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

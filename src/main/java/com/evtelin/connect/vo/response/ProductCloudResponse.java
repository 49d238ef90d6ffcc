/*
 * One cloud configuration entry: a cloudCode, an Integer cloudType and a content String. cloudType
 * can only be set, while cloudCode and content can be read and written.
 */
package com.evtelin.connect.vo.response;

/**
 * 云信息配置 response
 */
public class ProductCloudResponse {
    private String cloudCode;
    private Integer cloudType;
    private String content;

    public String getCloudCode() {
        return cloudCode;
    }

    public void setCloudCode(String cloudCode) {
        this.cloudCode = cloudCode;
    }

    public void setCloudType(Integer cloudType) {
        this.cloudType = cloudType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Returns appUserId and markId; only markId has a getter.
 */
package com.evtelin.connect.vo.response;

/**
 * 模糊归因 response
 */
public class AttributionRoughResponse {
    private String appUserId;
    private String markId;

    public String getMarkId() {
        return markId;
    }
}

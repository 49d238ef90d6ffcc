/*
 * Holds one appUserId, the id that the user requests here take.
 */
package com.evtelin.connect.vo.response;

/**
 * 精准归因 response
 */
public class AttributionAccurateResponse {
    private String appUserId;
}

/*
 * Carries only the oaid for attributionRough, with a getter and no setter.
 */
package com.evtelin.connect.dto;

/**
 * 模糊归因参数
 */
public class AttributionRoughDto {
    private String oaid;

    public String getOaid() {
        return oaid;
    }
}

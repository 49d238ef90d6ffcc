/*
 * One menu filter condition, such as field "age", symbol ">", value "18"; each setter returns this
 * so the calls chain.
 */
package com.evtelin.connect.dto;

/**
 * 自定义菜单筛选条件
 */
public class CustomFilterDto {
    private String field;
    private String symbol;
    private String value;

    public CustomFilterDto setField(String field) {
        this.field = field;
        return this;
    }

    public CustomFilterDto setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public CustomFilterDto setValue(String value) {
        this.value = value;
        return this;
    }
}

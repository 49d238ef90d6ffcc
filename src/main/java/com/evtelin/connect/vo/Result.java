/*
 * Read-only response envelope; level is a String, so compare it with ResultLevelEnum.getLevel()
 * values, not the constants.
 */
package com.evtelin.connect.vo;

/**
 * 接口响应
 */
public class Result<T> {
    private Integer status;
    private String level;
    private String msg;
    private T data;

    public Integer getStatus() {
        return status;
    }

    public String getLevel() {
        return level;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

package com.evtelin.connect.enums;

/**
 * 响应级别: INFO 成功, WARN 业务警告, 其余为错误
 */
public enum ResultLevelEnum {
    INFO("info"),
    WARN("warn"),
    ERROR("error");

    private final String level;

    ResultLevelEnum(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }
}

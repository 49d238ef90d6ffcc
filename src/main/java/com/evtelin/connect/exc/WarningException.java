/*
 * Unchecked exception that carries an Integer status along with its message.
 */
package com.evtelin.connect.exc;

import com.evtelin.connect.core.Constant;

/**
 * 业务警告, 回调 warn
 */
public class WarningException extends RuntimeException {
    private final Integer status;

    public WarningException(String message) {
        // Defaults the status to Constant.CLIENT_ERROR_STATUS, so a message alone is enough.
        this(Constant.CLIENT_ERROR_STATUS, message);
    }

    public WarningException(Integer status, String message) {
        super(message);
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}

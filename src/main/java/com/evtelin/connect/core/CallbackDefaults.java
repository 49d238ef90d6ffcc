/*
 * Gives Callback's default warn and error: each logs code and message through ConnectLogUtil, so
 * warn(cb, 400, "bad") writes "warn 400: bad".
 */
package com.evtelin.connect.core;

import com.evtelin.connect.util.ConnectLogUtil;

/**
 * Callback 未覆盖 warn / error 时的默认处理: 记录日志
 */
public final class CallbackDefaults {

    private CallbackDefaults() {
    }

    public static void warn(Callback<?> callback, Integer code, String msg) {
        ConnectLogUtil.output("warn %s: %s", code, msg);
    }

    public static void error(Callback<?> callback, Integer code, String msg) {
        ConnectLogUtil.output("error %s: %s", code, msg);
    }
}

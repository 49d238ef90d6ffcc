package com.evtelin.connect.core;

/**
 * Callback 默认处理的简写: a = error, b = warn
 */
public final class b_2 {

    private b_2() {
    }

    public static void a(Callback<?> callback, Integer code, String msg) {
        CallbackDefaults.error(callback, code, msg);
    }

    public static void b(Callback<?> callback, Integer code, String msg) {
        CallbackDefaults.warn(callback, code, msg);
    }
}

/*
 * ok must be implemented; warn and error default to logging through CallbackDefaults, so callers
 * override them only to react.
 */
package com.evtelin.connect.core;

/**
 * 请求回调, 在主线程回调
 */
public interface Callback<T> {

    void ok(T data);

    default void warn(Integer code, String msg) {
        CallbackDefaults.warn(this, code, msg);
    }

    default void error(Integer code, String msg) {
        CallbackDefaults.error(this, code, msg);
    }
}

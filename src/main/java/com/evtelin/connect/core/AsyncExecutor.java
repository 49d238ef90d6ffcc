/*
 * Runs a Callable body on a new thread for each call, logging any exception and rethrowing it
 * wrapped, so that thread ends with an uncaught RuntimeException.
 */
package com.evtelin.connect.core;

import com.evtelin.connect.util.ConnectLogUtil;

import StringKeys.StringDecoder;

public class AsyncExecutor {
    public static void executeAsync(@Async Callable callable) {
        new Thread(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                ConnectLogUtil.output(e, StringDecoder.decode("", ""));
                throw new RuntimeException(e);
            }
        }).start();
    }

    public interface Callable {
        void call();
    }
}

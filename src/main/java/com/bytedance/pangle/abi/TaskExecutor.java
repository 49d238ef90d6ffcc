/*
 * Runs submitted tasks on one shared cached pool, which creates threads on demand and reuses idle
 * ones.
 */
package com.bytedance.pangle.abi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the plugin loader's background work. */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}

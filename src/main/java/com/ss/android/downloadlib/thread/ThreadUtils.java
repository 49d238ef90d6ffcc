package com.ss.android.downloadlib.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/** Runs the ad layer's entry points on the main thread: at once when called there, else posted. */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Task<T> {
        T call();
    }

    public static void run(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Runs the task on the main thread and hands back its result, waiting for it when called from another thread. */
    public static <T> T call(final Task<T> task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return task.call();
        }
        final AtomicReference<T> result = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        MAIN.post(() -> {
            try {
                result.set(task.call());
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result.get();
    }
}

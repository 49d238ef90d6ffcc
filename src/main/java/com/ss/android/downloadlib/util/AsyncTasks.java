package com.ss.android.downloadlib.util;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.downloadlib.DownloadExecutors;

/** A chain of steps: the first runs on a worker thread, each next one on the main thread with the result before it. */
public class AsyncTasks<P, R> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Function<P, R> function;
    private final boolean onMain;
    private Runnable start;
    private AsyncTasks<R, ?> next;

    public interface Function<P, R> {
        R apply(P param);
    }

    private AsyncTasks(Function<P, R> function, boolean onMain) {
        this.function = function;
        this.onMain = onMain;
    }

    public static <P, R> AsyncTasks<P, R> of(Function<P, R> function, final P param) {
        final AsyncTasks<P, R> task = new AsyncTasks<>(function, false);
        task.start = () -> task.run(param);
        return task;
    }

    public <N> AsyncTasks<R, N> then(Function<R, N> nextFunction) {
        AsyncTasks<R, N> task = new AsyncTasks<>(nextFunction, true);
        task.start = start;
        next = task;
        return task;
    }

    /** Starts the chain from its first step. */
    public void start() {
        start.run();
    }

    private void run(final P input) {
        Runnable step = () -> {
            R result = function.apply(input);
            if (next != null) {
                next.run(result);
            }
        };
        if (onMain) {
            MAIN.post(step);
        } else {
            DownloadExecutors.getInstance().executeWorker(step);
        }
    }
}

/*
 * Shared background execution built from two lazily created static executors that use one thread
 * factory. submit runs tasks one at a time, in order, on a single thread and swallows their
 * failures through SafeRunnable. schedule runs delayed tasks on a pool of two to four threads that
 * exit when idle. Creation uses double-checked locking on the class. The volatile fields ensure
 * that another thread never sees a partly built executor.
 */
package com.syraria;

import StringKeys.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AppExecutors {

    // 共享单线程执行器（用于 submit）
    public static volatile ExecutorService singleThread = null;

    // 共享调度器（用于 schedule）
    public static volatile ScheduledThreadPoolExecutor scheduler = null;

    // 线程工厂：线程名为前缀加递增序号
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        // Shared by threads of both executors, so the numbers rise across both. The AtomicInteger
        // gives concurrent thread creation distinct numbers 1, 2, 3, and so on.
        public final AtomicInteger counter = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            String prefix = StringDecoder.decode("", "");
            String name = prefix + counter.incrementAndGet();
            return new Thread(r, name);
        }
    };

    // Lazy getter for scheduler（带双重检查锁）
    public static ScheduledThreadPoolExecutor getScheduler() {
        if (scheduler == null) {
            synchronized (AppExecutors.class) {
                if (scheduler == null) {
                    // Clamps the processor count to between 2 and 4: one core gives 2, three give
                    // 3, eight give 4.
                    int cpuCount = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors(), 4));
                    scheduler = new ScheduledThreadPoolExecutor(cpuCount, threadFactory);
                    // Sets a 3-second idle time before enabling core timeout, so even core threads
                    // exit after 3 idle seconds and restart on demand.
                    scheduler.setKeepAliveTime(3L, TimeUnit.SECONDS);
                    scheduler.allowCoreThreadTimeOut(true);
                }
            }
        }
        return scheduler;
    }

    // 安全包装 Runnable：吞掉执行中抛出的异常
    public static class SafeRunnable implements Runnable {
        public final Runnable task;
        public SafeRunnable(Runnable r) { this.task = r; }

        @Override
        public final void run() {
            try {
                // A null task is a no-op, so submit(null) still returns a Future that completes
                // normally.
                if (task != null) {
                    task.run();
                }
            } catch (Throwable e) {
                 // Catches every Throwable, including Errors. The message is read and discarded,
                 // so Future.get returns null even when the task failed.
                 e.getMessage();
            }
        }
    }

    /**
     * 安全提交任务（使用共享单线程执行器）
     */
    // submit -> 返回 Future<?>
    public static Future<?> submit(Runnable command) {
        try {
            // The first call creates the executor. The inner recheck under the lock stops two
            // racing callers from each creating one.
            if (singleThread == null) {
                synchronized (AppExecutors.class) {
                    if (singleThread == null) {
                        singleThread = Executors.newSingleThreadExecutor(threadFactory);
                    }
                }
            }
            // 提交包装后的 Runnable，返回 Future
            return singleThread.submit(new SafeRunnable(command));
        } catch (Throwable e) {
            e.getMessage();
            // Returns null when creation or submission throws, for example a
            // RejectedExecutionException, so callers must check for null.
            return null;
        }
    }


    // 使用共享调度器延迟执行任务，异常被忽略
    public static void schedule(Runnable command, long delay, TimeUnit unit) {
        try {
            ScheduledThreadPoolExecutor s = getScheduler();
            // The command is not wrapped. Its exceptions stay in the returned ScheduledFuture,
            // which is dropped, and do not kill the worker thread. A delay of zero or less runs
            // the command as soon as a thread is free, and a null command throws inside this try
            // and is swallowed.
            s.schedule(command, delay, unit);
        } catch (Throwable e) {
              e.getMessage();
        }
    }
}

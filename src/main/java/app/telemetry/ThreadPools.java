/*
 * Shared executor sized from the processor count, running tasks on named non-daemon threads at
 * normal priority. Tasks wait on an unbounded LinkedBlockingQueue, and because core threads may
 * time out after 30 idle seconds, the pool can shrink to no threads when unused. A task the
 * executor rejects is handed to a new cached thread pool instead of being dropped.
 */
package app.telemetry;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.StringDecoder;
import builder.StringBuilders;

public class ThreadPools {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_SIZE = CPU_COUNT <= 0 ? 1 : CPU_COUNT;
    /**
     * For 8 processors: min(7, 6) is 6, max(2, 6) is 6, times 2 gives 12 core threads and 25
     * maximum. With 1 or 2 processors the max(2, …) floor gives 4 core and 9 maximum, so core size
     * stays between 4 and 12.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CORE_SIZE - 1, 6)) * 2;
    public static final int MAX_POOL_SIZE = CORE_POOL_SIZE * 2 + 1;
    public static final BlockingQueue<Runnable> POOL_QUEUE = new LinkedBlockingQueue<>();
    public static final NamedThreadFactory THREAD_FACTORY = new NamedThreadFactory(StringDecoder.decode("", ""));
    public static final RejectedExecutionHandler REJECTED_HANDLER = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // Each rejection creates a separate cached pool to run the task.
            Executors.newCachedThreadPool().execute(r);
        }
    };


    public static ExecutorService executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 30L, TimeUnit.SECONDS, POOL_QUEUE, THREAD_FACTORY, REJECTED_HANDLER);

    static {
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final ThreadGroup threadGroup;
        public final String namePrefix;

        public NamedThreadFactory(String pre) {
            SecurityManager securityManager = System.getSecurityManager();
            threadGroup = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
            // The static counter gives every factory a distinct pool number in its prefix;
            // newThread appends a per-factory thread number after it.
            namePrefix = StringBuilders.of(pre).append(StringDecoder.decode("", "")).append(POOL_NUMBER.getAndIncrement()).append(StringDecoder.decode("", "")).toString();
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the choice to the JVM; daemon status and priority are reset
            // because a new thread inherits both from the thread that creates it.
            Thread thread = new Thread(threadGroup, r, namePrefix + threadNumber.getAndIncrement(), 0L);
            if (thread.isDaemon())
                thread.setDaemon(false);
            if (thread.getPriority() != Thread.NORM_PRIORITY)
                thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }

}

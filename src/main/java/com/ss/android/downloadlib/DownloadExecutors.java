/*
 * Provides one process-wide set of executors: a scheduled pool for delayed work, plus two
 * unbounded pools, one for download tasks and one for worker tasks. Each pool is created lazily on
 * first use under the class lock. The execute methods drop null tasks. When asked to keep order,
 * they hand work to a pool only from the main thread and run it inline on any other thread.
 * clearAllData uses the worker pool to wipe the SDK's preference files and every stored download
 * record, holding the same class lock used for pool creation.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.List;

import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.dispatch.NamedThreadFactory;

import strings.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadExecutors {

    /**
     * Each pool field stays null until its getter first builds it; the getter reads it outside the
     * lock and checks it again inside the lock before creating it.
     */
    private ScheduledExecutorService scheduledPool;
    private ExecutorService downloadPool;
    private ExecutorService workerPool;

    public static DownloadExecutors getInstance() {
        return SingletonHolder.getInstance();
    }

    public void executeDownload(Runnable r) {
        // Defaults to unordered, so the task always goes to the download pool.
        executeDownload(r, false);
    }

    public ScheduledExecutorService getScheduledExecutor() {
        if (scheduledPool == null) {
            synchronized (DownloadExecutors.class) {
                if (scheduledPool == null) {
                    // With a core size of 0, no thread is kept in advance; threads are created
                    // when scheduled work needs them.
                    scheduledPool = new ScheduledThreadPoolExecutor(0,
                            new NamedThreadFactory(DownloadCore.class.getName() + StringDecoder.decode("", "")));
                }
            }
        }
        return scheduledPool;
    }

    public ExecutorService getDownloadExecutor() {
        if (downloadPool == null) {
            synchronized (DownloadExecutors.class) {
                if (downloadPool == null) {
                    // Core size 0, a maximum of Integer.MAX_VALUE and a SynchronousQueue mean a
                    // task is never queued. It goes to an idle thread or to a newly created one,
                    // and threads idle for 30 seconds end. A burst of 50 tasks can therefore
                    // create up to 50 threads.
                    downloadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                            30L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            new NamedThreadFactory(DownloadCore.class.getName() + StringDecoder.decode("", "")));
                }
            }
        }
        return downloadPool;
    }

    public void executeDownload(Runnable r, boolean orderExe) {
        if (r == null) {
            return;
        }
        // With orderExe true, a call from the main thread still goes to the pool. A call from any
        // other thread runs r on the caller, so it finishes before this method returns and keeps
        // the caller's order.
        if (orderExe) {
            if (PackageUtils.isMainThread()) {
                getDownloadExecutor().execute(r);
            } else {
                r.run();
            }
        } else {
            getDownloadExecutor().execute(r);
        }
    }

    public void executeWorker(Runnable r) {
        executeWorker(r, false);
    }

    /**
     * Uses the same routing as executeDownload, but on the worker pool.
     */
    public void executeWorker(Runnable r, boolean orderExe) {
        if (r == null) {
            return;
        }
        if (orderExe) {
            if (PackageUtils.isMainThread()) {
                getWorkerExecutor().execute(r);
            } else {
                r.run();
            }
        } else {
            getWorkerExecutor().execute(r);
        }
    }

    public ExecutorService getWorkerExecutor() {
        if (workerPool == null) {
            synchronized (DownloadExecutors.class) {
                if (workerPool == null) {
                    // Built the same way as the download pool but as a separate executor, so
                    // download and worker tasks never share threads.
                    workerPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                            30L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            new NamedThreadFactory(DownloadCore.class.getName() + StringDecoder.decode("", "")));
                }
            }
        }
        return workerPool;

    }

    /**
     * The delay is in milliseconds. Any Throwable from getting the pool or scheduling, such as a
     * rejection, is printed instead of reaching the caller.
     */
    public void scheduleDelayed(Runnable r, long delay) {
        try {
            getScheduledExecutor().schedule(r, delay, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void clearAllData() {
        // Runs asynchronously on the worker pool, and callers get no signal of completion or
        // failure.
        executeWorker(new Runnable() {
            @Override
            public void run() {
                // Holds the class lock that the lazy getters also use, so a getter that tries to
                // create a pool during the wipe waits until it ends.
                synchronized (DownloadExecutors.class) {
                    // Any Throwable during the wipe is swallowed, so an exception part-way through
                    // leaves the remaining files and records as they were, with no report.
                    try {
                        String[] spNameList = {
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                        };
                        // apply() clears each file in memory at once and writes the change to disk
                        // in the background.
                        for (String spName : spNameList) {
                            SharedPreferences sp = DownloadSdk.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
                            if (sp != null) {
                                sp.edit().clear().apply();
                            }
                        }
                        List<DownloadInfo> downloadInfos = DownloadFacade.getTaskStore().getAllDownloadInfo();
                        // Walks the list from its end, skips null entries and clears the stored
                        // data for each remaining id through the Downloader.
                        for (int i = downloadInfos.size() - 1; i >= 0; i--) {
                            DownloadInfo downloadInfo = downloadInfos.get(i);
                            if (downloadInfo == null) {
                                continue;
                            }
                            Downloader.getInstance(DownloadSdk.getContext()).clearDownloadData(downloadInfo.getId());
                        }
                    } catch (Throwable ignore) {
                    }
                }
            }
        });
    }

    private DownloadExecutors() {
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which the JVM does once and thread-safely,
         * so every getInstance call returns this same object.
         */
        private static DownloadExecutors INSTANCE = new DownloadExecutors();

        public static DownloadExecutors getInstance() {
            return INSTANCE;
        }
    }
}

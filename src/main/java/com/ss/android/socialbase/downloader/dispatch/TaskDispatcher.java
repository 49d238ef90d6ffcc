/*
 * Tracks running DownloadRunnable objects by task id and hands each one to an executor picked from
 * its download's executor group. The map is guarded by the TaskDispatcher class lock, so all
 * instances share one lock. submit registers first and then submits; cancelTask and pollTask stop
 * or cancel the runnable, pull it from its executor and unregister it. Inactive entries are pruned
 * lazily by cleanupTasks rather than on completion.
 */
package com.ss.android.socialbase.downloader.dispatch;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorUtils;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.util.DownloadFlags;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Task dispatcher.
 *
 */
public class TaskDispatcher {

    /**
     * Fixed pool of two threads with an unbounded queue, shared by all instances and used only by
     * the static execute method, not by submit.
     */
    private static ExecutorService executor;
    private volatile SparseArray<DownloadRunnable> tasks;
    /**
     * Counts submits since the last prune; see submit.
     */
    private int submitCount;

    static {
        executor = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue(),
            new NamedThreadFactory(StringDecoder.decode("", "")));
    }

    {
        submitCount = 0;
        tasks = new SparseArray<DownloadRunnable>();
    }

    /**
     * All callers hold the class lock.
     */
    private void cleanupTasks() {
        try {
            // Ids are collected first and removed in a second pass because removing during the
            // index loop would shift later entries and skip some.
            List<Integer> ids_to_cleanup = new ArrayList<>();
            for (int i = 0; i < tasks.size(); ++i){
                int id = tasks.keyAt(i);
                DownloadRunnable task = tasks.get(id);
                if (!task.isActive()){
                    ids_to_cleanup.add(id);
                }
            }
            for (int j = 0; j < ids_to_cleanup.size(); ++j){
                try {
                    Integer to_cleanup = ids_to_cleanup.get(j);
                    if (to_cleanup != null){
                        int task_id = to_cleanup;
                        tasks.remove(task_id);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void execute(Runnable command) {
        executor.execute(command);
    }

    /**
     * Cancel one task with ID.
     *
     * @param   taskId Task ID.
     */
    public void cancelTask(int taskId) {
        // stop is called here, while pollTask calls cancel instead.
        synchronized (TaskDispatcher.class) {
            cleanupTasks();
            DownloadRunnable task = tasks.get(taskId);
            if (task != null) {
                task.stop();
                cancelFromExecutor(task);
                tasks.remove(taskId);
            }
        }
    }

    /**
     * Submit one task.
     *
     * @param   task Task instance of #DownloadRunnable.
     * @see     DownloadRunnable
     */
    public void submit(DownloadRunnable task) {
        task.prepare();
        synchronized (TaskDispatcher.class) {
            // The counter climbs to 500, and the next submit prunes and resets it to 0, so a prune
            // happens about once every 501 submits.
            if (submitCount >= 500) {
                cleanupTasks();
                submitCount = 0;
            } else {
                ++submitCount;
            }
            // Registered before submission, so if submission fails below, the entry stays until it
            // is pruned or removed.
            tasks.put(task.getTaskId(), task);
        }

        DownloadTask downloadTask = task.getTask();
        try {
            // The CPU executor is the default; groups 3 and 4 select the mix-frequent and APK
            // executors, and any other group keeps the default.
            ExecutorService executor = DownloadFacade.getCpuExecutor();

            if (downloadTask != null && downloadTask.getDownloadInfo() != null) {
                if (StringDecoder.decode("", "") .equals(downloadTask.getDownloadInfo().getMimeType())) {
                    int status = DownloadConfig
                            .getInstance()
                            .getInt(StringDecoder.decode("", ""), 1);
                    // The config value defaults to 1, so this JSON field is written unless the
                    // setting is changed.
                    if (status == 1) {
                        downloadTask.getDownloadInfo()
                                .safePutToDBJsonData(StringDecoder.decode("", ""), 3);
                    }
                }
                int executorGroup = downloadTask.getDownloadInfo().getExecutorGroup();
                switch (executorGroup) {
                    case 3:
                        executor = DownloadFacade.getMixFrequentExecutor();
                        break;
                    case 4:
                        executor = DownloadFacade.getApkExecutor();
                        break;
                }
            }
            if (executor != null) {
                if (DownloadConfig.getInstance(task.getTaskId())
                        .getBoolean(StringDecoder.decode("", ""), false)) {
                    task.setFuture(executor.submit(task));
                } else {
                    executor.execute(task);
                }
            } else {
                // With no executor available, the failure is reported to the monitor with code
                // 1003 and the task never runs.
                DownloadMonitorUtils.sendDependMonitor(
                        downloadTask.getMonitorDepend(),
                        downloadTask.getDownloadInfo(),
                        new BaseException(
                                1003,
                                StringDecoder.decode("", "")),
                        downloadTask.getDownloadInfo() != null ? downloadTask.getDownloadInfo() .getStatus() : 0);
            }
        } catch (Exception e){
            if (downloadTask != null) {
                DownloadMonitorUtils.sendDependMonitor(
                        downloadTask.getMonitorDepend(),
                        downloadTask.getDownloadInfo(),
                        new BaseException(
                                1003,
                                DownloadUtils.buildErrorMessage(e, StringDecoder.decode("", ""))),
                        downloadTask.getDownloadInfo() != null ? downloadTask.getDownloadInfo() .getStatus() : 0);
            }
            e.printStackTrace();
        } catch (OutOfMemoryError outofMemory) {
            if (downloadTask != null) {
                DownloadMonitorUtils.sendDependMonitor(
                        downloadTask.getMonitorDepend(),
                        downloadTask.getDownloadInfo(),
                        new BaseException(
                                1003,
                                StringDecoder.decode("", "")),
                        downloadTask.getDownloadInfo() != null ? downloadTask.getDownloadInfo() .getStatus() : 0);
            }
            outofMemory.printStackTrace();
        }
    }

    /**
     * The executor choice must match submit's group mapping, or remove would search the wrong
     * pool.
     */
    private void cancelFromExecutor(DownloadRunnable task) {
        if (task == null) {
            return;
        }
        try {
            ExecutorService executor = DownloadFacade.getCpuExecutor();

            DownloadTask downloadTask = task.getTask();
            if (downloadTask != null && downloadTask.getDownloadInfo() != null) {
                int executorGroup = downloadTask.getDownloadInfo().getExecutorGroup();
                switch (executorGroup) {
                    case 3:
                        executor = DownloadFacade.getMixFrequentExecutor();
                        break;
                    case 4:
                        executor = DownloadFacade.getApkExecutor();
                        break;
                }
            }
            if (executor != null && executor instanceof ThreadPoolExecutor) {
                ((ThreadPoolExecutor)executor).remove(task);
                if (DownloadConfig.getInstance(task.getTaskId())
                        .getBoolean(StringDecoder.decode("", ""), false)) {
                    Future future = task.getFuture();
                    if (future != null) {
                        // Passing true interrupts the worker if the task is already running.
                        future.cancel(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeTask(DownloadRunnable task) {
        if (task == null) {
            return;
        }
        synchronized (TaskDispatcher.class) {
            try {
                // With this flag, removal matches this exact runnable object, because
                // SparseArray's indexOfValue compares by identity, so a newer runnable registered
                // under the same id is left alone. Without it, whatever sits under the id is
                // removed.
                if (DownloadFlags.isFlagEnabled(524288)) {
                    int index = tasks.indexOfValue(task);
                    if (index >= 0) {
                        tasks.removeAt(index);
                    }
                } else {
                    tasks.remove(task.getTaskId());
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Unlike cancelTask, this calls cancel and returns the removed runnable, or null when no entry
     * exists for the id.
     */
    public DownloadRunnable pollTask(int id) {
        synchronized (TaskDispatcher.class) {
            cleanupTasks();
            DownloadRunnable task = tasks.get(id);
            if (task != null) {
                task.cancel();
                cancelFromExecutor(task);
                tasks.remove(id);
                return task;
            }
        }
        return null;
    }

    public boolean isRunning(int id) {
        synchronized (TaskDispatcher.class) {
            // Skips pruning, so an inactive entry not yet pruned still yields false through
            // isActive.
            if (tasks == null || tasks.size() <= 0) {
                return false;
            }

            DownloadRunnable task;
            task = tasks.get(id);
            return task != null && task.isActive();
        }
    }

    /**
     * Return the download task IDs which is active.
     *
     * @return  The list of download IDs.
     */
    public List<Integer> getRunningIds() {
        synchronized (TaskDispatcher.class) {
            // Pruning first limits the result to tasks that were active at that moment; the list
            // is newly built each call.
            cleanupTasks();
            List<Integer> list = new ArrayList<Integer>();
            for (int i = 0; i < tasks.size(); ++i) {
                int key = tasks.keyAt(i);
                DownloadRunnable task = tasks.get(key);
                if (task != null) {
                    list.add(task.getTaskId());
                }
            }
            return list;
        }
    }

    /**
     * Set one task can run after the specified time.
     *
     * @param   id Download ID.
     * @param   delay Delay time.
     *
     */
    public void setDelay(int id, long delay) {
        // Does nothing when the id is not registered.
        DownloadRunnable task = tasks.get(id);
        if (task != null) {
            task.setTimeout(delay);
        }
    }
}

/*
 * Queues download tasks while the backing Android service is not started and hands them to the
 * dispatcher from DownloadFacade once it is. submitTask either stores a task in pendingTasks and
 * calls the startService(Context, ServiceConnection) overload, or, when started is true, flushes
 * the queue and then dispatches the new task, so queued tasks go out first. The two-argument start
 * and stop overloads are empty here and left to subclasses, and markStopped clears started.
 * Foreground state is kept in foreground and changed through the weakly held Service.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.impls.DownloadTaskDispatcher;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.util.DownloadFlags;

import StringKeys.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDownloadService implements DownloadServiceContract {

    private static final String TAG = "zn";
    /**
     * Held weakly so this object does not keep the Service alive; every use checks get() for null
     * again.
     */
    private WeakReference<Service> serviceRef;

    // 持有待处理的下载任务
    public final SparseArray<List<DownloadTask>> pendingTasks = new SparseArray<>();

    /**
     * Set true only after startForeground returns, and set false before stopForeground is tried;
     * volatile so any reading thread sees the latest write.
     */
    public volatile boolean foreground;
    public volatile boolean started = false;
    /**
     * Set once submitTask has issued a start under the flagged path, so later submissions only
     * reschedule delayedStarter; nothing in this class resets it.
     */
    public volatile boolean startRequested = false;
    /**
     * Bound to the main looper, so delayedStarter runs on the main thread whatever thread called
     * submitTask.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void setService(WeakReference<Service> service) {
        serviceRef = service;
    }

    /**
     * 实现类需要实现该方法来启动具体服务
     */
    public void startService(Context context, ServiceConnection serviceConnection) {
        // 各子类实现
    }

    public void stopService(Context context, ServiceConnection serviceConnection) {
        // 默认空实现，由子类实现
    }

    @Override
    public boolean isForeground() {
        DownloadLogger.e(TAG, StringDecoder.decode("", "") + foreground);
        return foreground;
    }

    @Override
    public void startService() {
        // Calls the two-argument overload with the application context and no connection, and does
        // nothing if started is already true.
        if (!started) {
            if (DownloadLogger.isDebug()) {
                DownloadLogger.d(TAG, StringDecoder.decode("", ""));
            }
            Context context = DownloadFacade.getAppContext();
            startService(context, null);
        }
    }



    /**
     * 延时任务，服务仍未启动时再次尝试启动服务
     */
    private Runnable delayedStarter = new Runnable() {
        @Override
        public void run() {
            if (DownloadLogger.isDebug()) {
                DownloadLogger.d(TAG, StringDecoder.decode("", ""));
            }
            if (!started) {
                if (DownloadLogger.isDebug()) {
                    DownloadLogger.d(TAG, StringDecoder.decode("", ""));
                }
                Context context = DownloadFacade.getAppContext();
                startService(context, null);
            }
        }
    };

    /**
     * 提交下载任务到待执行队列，同时需保证进程存活
     */
    @Override
    public void submitTask(DownloadTask task) {
        // A null task is ignored and nothing is queued or started.
        if (task == null) {
            return;
        }
        // Not started yet: the task is queued first so it waits for flushPendingTasks.
        if (!started) {
            if (DownloadLogger.isDebug()) {
                DownloadLogger.d(TAG, StringDecoder.decode("",
                        ""));
            }
            // With this flag on, the first submission starts the service and sets startRequested;
            // later ones before start only push delayedStarter back by 10 ms.
            if (DownloadFlags.isEnabled(262144)) {
                addPendingTask(task);
                if (!startRequested) {
                    if (DownloadLogger.isDebug()) {
                        DownloadLogger.d(TAG, StringDecoder.decode("", ""));
                    }
                    Context context = DownloadFacade.getAppContext();
                    startService(context, null);
                    startRequested = true;
                } else {
                    mainHandler.removeCallbacks(delayedStarter);
                    mainHandler.postDelayed(delayedStarter, 10);
                }
            } else {
                // With the flag off, each submission while not started calls startService again.
                addPendingTask(task);
                Context context = DownloadFacade.getAppContext();
                startService(context, null);
            }
        } else {
            DownloadLogger.d(TAG, StringDecoder.decode("", ""));
            // Flushing first sends queued tasks to the dispatcher ahead of this one.
            flushPendingTasks();
            DownloadTaskDispatcher idGeneratorDefault = DownloadFacade.getIdGeneratorDefault();
            // With no dispatcher the task is neither dispatched nor queued.
            if (idGeneratorDefault != null) {
                DownloadLogger.d(TAG, StringDecoder.decode("", "")
                        + task.getDownloadId());
                idGeneratorDefault.dispatch(task);
            }
        }
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        // 默认空实现
    }

    @Override
    public void markStopped() {
        // Only started is cleared; foreground and startRequested keep their values.
        started = false;
    }

    @Override
    public void setListener(ServiceListener listener) {
        // 默认空实现
    }

    @Override
    public IBinder onBind(Intent intent) {
        DownloadLogger.d(TAG, StringDecoder.decode("", ""));
        // Each bind gets a new plain Binder that carries no interface.
        return new Binder();
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void onTaskRemoved(DownloadTask task) {
        // 默认空实现
    }

    @Override
    public void startForeground2(final int id, final Notification notification) {
        // If no Service was set or it has been collected, only a warning is logged.
        if (serviceRef != null && serviceRef.get() != null) {
            StringBuilder builder = new StringBuilder();
            android.support.v4.media.a_2.a("WTY0tCYBDwxPJSepJykEXgorMeZvZw==\n", "KkJVxlJHYH4=\n", builder, id,
                    "UVq8JNqXIbwYWvJh\n", "fXrPQajhSN8=\n");
            DownloadLogger.e(TAG, builder.append(serviceRef.get())
                    .append(StringDecoder.decode("", ""))
                    .append(started).toString());
            try {
                serviceRef.get().startForeground(id, notification);
                // Reached only when startForeground does not throw; on an exception the trace is
                // printed and foreground keeps its old value.
                foreground = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DownloadLogger.w(TAG, StringDecoder.decode(
                    "",
                    ""));
        }
    }

    @Override
    public void stopForeground2(boolean remove) {
        if (serviceRef != null && serviceRef.get() != null) {
            DownloadLogger.e(TAG, StringDecoder.decode("", "")
                    + serviceRef.get()
                    + StringDecoder.decode("", "") + started);
            try {
                // Cleared before the call, so foreground reads false even if stopForeground
                // throws.
                foreground = false;
                serviceRef.get().stopForeground(remove);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceDestroy() {
        // 清理操作默认空
    }

    /**
     * 提交任务到待处理队
     */
    public void addPendingTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        int downloadId = task.getDownloadId();
        // The lock keeps an add from interleaving with the snapshot taken in flushPendingTasks.
        synchronized (pendingTasks) {
            DownloadLogger.d(TAG, StringDecoder.decode("", "")
                    + pendingTasks.size()
                    + StringDecoder.decode("", "") + downloadId);
            // Tasks are grouped by download id; a second task with id 7 is appended to the same
            // list, after the first.
            List<DownloadTask> tasks = pendingTasks.get(downloadId);
            if (tasks == null) {
                tasks = new ArrayList<>();
                pendingTasks.put(downloadId, tasks);
            }
            DownloadLogger.d(TAG, StringDecoder.decode("",
                    "") + tasks.size());
            tasks.add(task);
            DownloadLogger.d(TAG, StringDecoder.decode("",
                    "") + pendingTasks.size());
        }
    }

    /**
     * 将待执行任务刷入实际执行队列
     */
    public void flushPendingTasks() {
        SparseArray<List<DownloadTask>> tasksClone;
        synchronized (pendingTasks) {
            DownloadLogger.d(TAG, StringDecoder.decode("",
                    "") + pendingTasks.size());
            // The copy and clear happen under the lock and dispatch happens outside it, so tasks
            // added meanwhile wait for the next flush.
            tasksClone = pendingTasks.clone();
            pendingTasks.clear();
        }
        DownloadTaskDispatcher idGeneratorDefault = DownloadFacade.getIdGeneratorDefault();
        // Without a dispatcher the snapshot is dropped, since the queue was already cleared.
        if (idGeneratorDefault != null) {
            // Ids are visited in SparseArray key order and tasks within one id in the order they
            // were added.
            for (int i = 0; i < tasksClone.size(); i++) {
                List<DownloadTask> taskList = tasksClone.get(tasksClone.keyAt(i));
                if (taskList != null) {
                    for (DownloadTask task : taskList) {
                        DownloadLogger.d(TAG, StringDecoder.decode("", "")
                                + task.getDownloadId());
                        idGeneratorDefault.dispatch(task);
                    }
                }
            }
        }
    }

    @Override
    public void setLogLevel(int level) {
        DownloadLogger.setLogLevel(level);
    }

    public static String getTag() {
        return TAG;
    }
}

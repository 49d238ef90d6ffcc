/*
 * Routes each task id to one of two lazily built DefaultDownloadProxy instances. It remembers per
 * id which one took the task, so later lookups, resumes and cancels reach the same proxy.
 * tryDownload records the choice and submits; the by-id calls then read that record. It also keeps
 * a per-id notification visibility flag that defaults to visible.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.depend.DownloadNotifier;
import com.ss.android.socialbase.downloader.impls.DefaultDownloadProxy;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

/**
 * Hands each task to the proxy that runs it: the one of this process, or the one of the independent download process
 * when the task asks for it and the host has installed it.
 */
public class DownloadDispatcher {
    /**
     * Built eagerly when the class loads, so getInstance needs no lock.
     */
    private static final DownloadDispatcher INSTANCE = new DownloadDispatcher();
    /**
     * Both proxies are created on first use with double-checked locking; volatile lets other
     * threads see a fully built proxy once it is set.
     */
    private volatile DownloadTask2 localProxy;
    private volatile DownloadTask2 independentProxy;
    /**
     * Maps an id to whether its task went to the independent proxy; each SparseArray is read and
     * written under its own lock.
     */
    private final SparseArray<Boolean> independentIds = new SparseArray<>();
    private final SparseArray<Boolean> notificationVisible = new SparseArray<>();

    public static DownloadDispatcher getInstance() {
        return INSTANCE;
    }

    public DownloadTask2 getProxy(boolean independent) {
        // Without the installed callback, a request for the independent proxy falls back to the
        // local one.
        if (independent && DownloadFacade.isCallbackInstalled()) {
            if (independentProxy == null) {
                synchronized (this) {
                    if (independentProxy == null) {
                        independentProxy = new DefaultDownloadProxy(true);
                    }
                }
            }
            return independentProxy;
        }
        if (localProxy == null) {
            synchronized (this) {
                if (localProxy == null) {
                    localProxy = new DefaultDownloadProxy();
                }
            }
        }
        return localProxy;
    }

    public DownloadTask2 getProxy(int id) {
        Boolean independent;
        synchronized (independentIds) {
            independent = independentIds.get(id);
        }
        // Ids never submitted through tryDownload have no record and map to the local proxy.
        return getProxy(independent != null && independent);
    }

    public void tryDownload(DownloadTask task) {
        DownloadInfo info = task.getDownloadInfo();
        // Recorded as false when no callback is installed, so later by-id calls reach the proxy
        // actually used.
        boolean independent = info.isNeedIndependentProcess() && DownloadFacade.isCallbackInstalled();
        synchronized (independentIds) {
            independentIds.put(info.getId(), independent);
        }
        getProxy(independent).submitTask(task);
    }

    public DownloadInfo getDownloadInfo(int id) {
        return getProxy(id).getDownloadInfo(id);
    }

    public DownloadNotifier getNotifier(int id) {
        return DownloadFacade.getIdGeneratorDefault().getNotifier(id);
    }

    public int getDownloadStatus(int id) {
        DownloadInfo info = getDownloadInfo(id);
        // An unknown id gives status 0.
        return info == null ? 0 : info.getStatus();
    }

    public void resumeDownload(int id) {
        getProxy(id).resume(id);
    }

    public void cancelDownload(int id) {
        getProxy(id).cancel(id);
    }

    /** Whether the task's progress notification may show (the independent process hides its own while bound). */
    public void setNotificationVisible(int id, boolean visible) {
        synchronized (notificationVisible) {
            notificationVisible.put(id, visible);
        }
    }

    public boolean isNotificationVisible(int id) {
        synchronized (notificationVisible) {
            Boolean visible = notificationVisible.get(id);
            // A missing entry counts as visible, so only an explicit false hides the notification.
            return visible == null || visible;
        }
    }
}

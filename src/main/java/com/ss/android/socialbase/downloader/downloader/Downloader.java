/*
 * Gives the host one process-wide entry point to the download engine. with(context) returns a new
 * DownloadTask to configure and start, and the id-based methods read and control tasks afterwards.
 * Most calls forward to the shared DownloadDispatcher: per-task calls pick a proxy by the task id,
 * and calls across tasks use getProxy(false). The singleton itself holds only host-side state: a
 * default save directory, a reserve-Wi-Fi listener, and one main-thread listener per task id
 * guarded by its own lock. The first getInstance or with call is what hands DownloadFacade its
 * context.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ConnectionMode;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationListener;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.io.File;
import java.util.List;

/** The engine's entry: starts tasks (with(context)...download()) and controls and reads them by id. */
public class Downloader {
    /**
     * volatile so that the double-checked lock in getInstance never hands a partly built instance
     * to another thread.
     */
    private static volatile Downloader instance;
    /**
     * Null until setDefaultSavePath receives a non-empty path; nothing else here assigns it.
     */
    private File globalSaveDir;
    private File globalSaveTempDir;
    private volatile ReserveWifiStatusListener reserveWifiStatusListener;
    /**
     * Maps a task id to the listener set through setMainThreadListener. The object is kept so that
     * removeTaskMainListener can give the proxy the same listener and hashCode it registered.
     * Every access holds this map's own monitor.
     */
    private final SparseArray<IDownloadListener> mainListeners = new SparseArray<>();

    private Downloader() {
    }

    /**
     * Creates the singleton lazily with double-checked locking. Only the first call that creates
     * it passes its context to DownloadFacade; the contexts given to later calls are not used
     * here.
     */
    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    // The facade gets its context before instance becomes non-null, so any thread
                    // that reads a non-null instance also sees that earlier write.
                    DownloadFacade.setContext(context);
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    /**
     * Makes sure the singleton and facade context exist, then returns a fresh DownloadTask on
     * every call; the getInstance result is not needed here.
     */
    public static DownloadTask with(Context context) {
        getInstance(context);
        return new DownloadTask(context);
    }

    /** Sets the engine up with the builder's values; with {@code cover}, over those of an engine set up already. */
    public static void initOrCover(DownloaderBuilder builder, boolean cover) {
        if (cover) {
            DownloadFacade.configure(builder);
        } else {
            DownloadFacade.init(builder);
        }
    }

    /**
     * No dispatcher is cached in this class; each call fetches DownloadDispatcher's shared
     * instance again.
     */
    private static DownloadDispatcher dispatcher() {
        return DownloadDispatcher.getInstance();
    }

    public DownloadInfo getDownloadInfo(int id) {
        return dispatcher().getDownloadInfo(id);
    }

    /**
     * A null or empty url or savePath returns null without computing an id. Otherwise the pair is
     * turned into the same id that getDownloadId(url, savePath) returns, and that id is looked up.
     */
    public DownloadInfo getDownloadInfo(String url, String savePath) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
            return null;
        }
        return getDownloadInfo(DownloadFacade.getDownloadId(url, savePath));
    }

    public List<DownloadInfo> getDownloadInfoList(String url) {
        return dispatcher().getProxy(false).getDownloadInfoList(url);
    }

    public int getStatus(int id) {
        DownloadInfo info = getDownloadInfo(id);
        // Returns 0 when there is no DownloadInfo for the id.
        return info == null ? 0 : info.getStatus();
    }

    public boolean isDownloading(int id) {
        // Per-task calls like this one pass the id to getProxy, so the proxy chosen for that task
        // receives the call.
        return dispatcher().getProxy(id).isDownloading(id);
    }

    public void pause(int id) {
        dispatcher().getProxy(id).pause(id);
    }

    public void resume(int id) {
        dispatcher().getProxy(id).resume(id);
    }

    public void restart(int id) {
        dispatcher().getProxy(id).restart(id);
    }

    public void cancel(int id) {
        dispatcher().getProxy(id).cancel(id);
    }

    public void pauseAll() {
        // Like the other calls that span tasks, this goes through getProxy(false) rather than a
        // per-task proxy.
        dispatcher().getProxy(false).pauseAll();
    }

    /** Cancels the task and removes its stored data and files. */
    public void clearDownloadData(int id) {
        dispatcher().getProxy(id).clearDownloadData(id, true);
    }

    public void restartAllFailedDownloadTasks(List<String> mimeTypes) {
        dispatcher().getProxy(false).restartAllFailedTasks(mimeTypes);
    }

    public void restartAllPauseReserveOnWifiDownloadTasks(List<String> mimeTypes) {
        // Forwards to restartAllPausedTasks with the same mime-type list.
        dispatcher().getProxy(false).restartAllPausedTasks(mimeTypes);
    }

    public List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String mimeType) {
        return dispatcher().getProxy(false).getDownloadingDownloadInfosWithMimeType(mimeType);
    }

    public List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String mimeType) {
        return dispatcher().getProxy(false).getUnCompletedDownloadInfosWithMimeType(mimeType);
    }

    public List<DownloadInfo> getSuccessedDownloadInfosWithMimeType(String mimeType) {
        return dispatcher().getProxy(false).getSuccessfulDownloadInfosWithMimeType(mimeType);
    }

    public DownloadNotificationListener getDownloadNotificationEventListener(int id) {
        return dispatcher().getProxy(id).getNotificationListener(id);
    }

    public IDownloadFileUriProvider getDownloadFileUriProvider(int id) {
        return dispatcher().getProxy(id).getFileUriProvider(id);
    }

    public void setDefaultSavePath(String path) {
        // A null or empty path is ignored and the previous directory is kept; the directory is
        // neither checked nor created here.
        if (!TextUtils.isEmpty(path)) {
            globalSaveDir = new File(path);
        }
    }

    public File getGlobalSaveDir() {
        return globalSaveDir;
    }

    public File getGlobalSaveTempDir() {
        return globalSaveTempDir;
    }

    public void setReserveWifiStatusListener(ReserveWifiStatusListener listener) {
        reserveWifiStatusListener = listener;
    }

    public ReserveWifiStatusListener getReserveWifiStatusListener() {
        return reserveWifiStatusListener;
    }

    /** Cancels the task; true also deletes its file. */
    public void cancel(int id, boolean deleteFile) {
        dispatcher().getProxy(id).cancel(id, deleteFile);
    }

    public boolean canResume(int id) {
        return dispatcher().getProxy(id).canResume(id);
    }

    public int getDownloadId(String url, String savePath) {
        // Computed by DownloadFacade from url and savePath alone, so the id is available even
        // before any task with that pair exists.
        return DownloadFacade.getDownloadId(url, savePath);
    }

    public boolean isDownloadServiceForeground(int id) {
        // The id only selects the proxy; the answer comes from isServiceForeground on that proxy
        // and takes no task id.
        return dispatcher().getProxy(id).isServiceForeground();
    }

    /** The task finished, but its file is gone. */
    public boolean isDownloadSuccessAndFileNotExist(DownloadInfo info) {
        // Looks for the file named getName() under getSavePath(). A null info gives false, and any
        // status other than SUCCEEDED gives false even when the file is missing.
        return info != null && info.getStatus() == DownloadStatus.SUCCEEDED && !new File(info.getSavePath(), info.getName()).exists();
    }

    /** Sets the task's one main-thread listener of the ad layer, replacing the one set before. */
    public void setMainThreadListener(int id, IDownloadListener listener) {
        // Uses notifyStatus true.
        setMainThreadListener(id, listener, true);
    }

    /**
     * A null listener returns at once and leaves any existing registration in place. Otherwise the
     * previous listener for the id is first taken out of the map and the proxy. The new one is
     * then stored and registered with its hashCode as the key, ConnectionMode.DEFAULT and false
     * for autoRemove.
     */
    public void setMainThreadListener(int id, IDownloadListener listener, boolean notifyStatus) {
        if (listener == null) {
            return;
        }
        removeTaskMainListener(id);
        synchronized (mainListeners) {
            mainListeners.put(id, listener);
        }
        dispatcher().getProxy(id).addTaskListener(id, listener.hashCode(), listener, ConnectionMode.DEFAULT, false, notifyStatus);
    }

    /**
     * Takes and clears the map entry under the lock but calls the proxy after releasing it. An id
     * with no main listener does nothing. The unregister call repeats the hashCode, mode and flag
     * used at registration so that the proxy can match it.
     */
    public void removeTaskMainListener(int id) {
        IDownloadListener listener;
        synchronized (mainListeners) {
            listener = mainListeners.get(id);
            mainListeners.remove(id);
        }
        if (listener != null) {
            dispatcher().getProxy(id).removeTaskListener(id, listener.hashCode(), listener, ConnectionMode.DEFAULT, false);
        }
    }
}

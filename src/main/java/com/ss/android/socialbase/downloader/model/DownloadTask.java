/*
 * Gathers everything one download needs before it goes to DownloadDispatcher. The fluent option
 * setters write plain options into a DownloadInfo, while listeners, hooks, completion handlers and
 * a JSON settings object stay on the task itself. Listeners sit in three hash-keyed maps chosen by
 * ConnectionMode, and each map is locked on itself. download() assigns the id from the task key
 * (or the URL) plus the save path, then registers the JSON settings with DownloadConfig under that
 * id, then dispatches the task; settings passed to downloadSetting after that are not registered.
 */
package com.ss.android.socialbase.downloader.model;

import android.content.Context;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ConnectionMode;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.AppInfoProvider;
import com.ss.android.socialbase.downloader.depend.ChunkCountCalculator;
import com.ss.android.socialbase.downloader.depend.DownloadNotifier;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationListener;
import com.ss.android.socialbase.downloader.depend.DownloadStatusCallback;
import com.ss.android.socialbase.downloader.depend.IDownloadDepend;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.ChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskHandler;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A download as the caller describes it (Downloader.with(context).url(..)....download()): the task's options go into
 * its DownloadInfo, its listeners and hooks stay with the task while it runs.
 */
public class DownloadTask {
    /**
     * Receives every option the fluent setters write. The DownloadInfo constructor or
     * setDownloadInfo replaces it as a whole, so options set on the previous object do not carry
     * over.
     */
    private DownloadInfo downloadInfo = new DownloadInfo();
    /**
     * Each of the three maps is keyed by the caller's int hash, and every read and write in this
     * class locks on the map itself.
     */
    private final SparseArray<IDownloadListener> mainThreadListeners = new SparseArray<>();
    private final SparseArray<IDownloadListener> subThreadListeners = new SparseArray<>();
    private final SparseArray<IDownloadListener> notificationListeners = new SparseArray<>();
    /**
     * The hooks below are held for the engine to fetch; this class stores them but never calls
     * them.
     */
    private IDownloadDepend depend;
    private DownloadStatusCallback monitorDepend;
    private DownloadNotificationListener notificationEventListener;
    private ChunkCountCalculator chunkStrategy;
    private ChunkAdjustCalculator chunkAdjustCalculator;
    private DownloadTaskHandler retryDelayTimeCalculator;
    private IDownloadFileUriProvider fileUriProvider;
    private AppInfoProvider diskSpaceHandler;
    private DownloadNotifier notificationClickCallback;
    /**
     * Only download() reads this: it registers the object with DownloadConfig under the task id
     * and saves its text on the DownloadInfo.
     */
    private JSONObject downloadSetting;
    /**
     * Acts as an insertion-ordered set. setDownloadCompleteHandlers skips nulls and handlers that
     * are already present (compared by equals), and readers get a copy taken under the list's
     * lock.
     */
    private final List<DownloadCompleteHandler> downloadCompleteHandlers = new ArrayList<>();

    /**
     * Hands the context to DownloadFacade; the task starts with a fresh, empty DownloadInfo.
     */
    public DownloadTask(Context context) {
        DownloadFacade.setContext(context);
    }

    /**
     * Adopts an existing DownloadInfo in place of the fresh one. The chained constructor still
     * passes a null context to DownloadFacade.setContext.
     */
    public DownloadTask(DownloadInfo downloadInfo) {
        this((Context) null);
        this.downloadInfo = downloadInfo;
    }

    /** Fills in the id and starts the task; gives the download id. */
    public int download() {
        // An id of 0 means no id has been assigned yet. The key is the taskKey when one is set and
        // the URL otherwise, so two tasks with the same key and save path call getDownloadId with
        // the same arguments.
        if (downloadInfo.getId() == 0) {
            String key = downloadInfo.getTaskKey() != null ? downloadInfo.getTaskKey() : downloadInfo.getUrl();
            downloadInfo.setId(DownloadFacade.getDownloadId(key, downloadInfo.getSavePath()));
        }
        // This must run after the id is settled, otherwise the settings would be registered under
        // 0. The saved string lets DownloadConfig.obtain(DownloadInfo) rebuild the settings when
        // its table has no entry for the id.
        if (downloadSetting != null) {
            DownloadConfig.addTaskSetting(downloadInfo.getId(), downloadSetting);
            downloadInfo.setDownloadSettingString(downloadSetting.toString());
        }
        // The whole task is dispatched, listeners and hooks included, not just its DownloadInfo.
        DownloadDispatcher.getInstance().tryDownload(this);
        return downloadInfo.getId();
    }

    public int getDownloadId() {
        return downloadInfo.getId();
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    // Listeners, by the thread they are told on.

    private SparseArray<IDownloadListener> listeners(ConnectionMode mode) {
        // PRIMARY maps to the sub-thread map and SECONDARY to the notification map. DEFAULT, any
        // other mode, and even a null mode fall through to the main-thread map.
        if (mode == ConnectionMode.PRIMARY) {
            return subThreadListeners;
        }
        return mode == ConnectionMode.SECONDARY ? notificationListeners : mainThreadListeners;
    }

    public void addListener(int hash, IDownloadListener listener, ConnectionMode mode) {
        // A null listener is ignored. A listener whose hash is already in the map replaces the
        // earlier one, so two distinct listeners with equal hashes cannot both be kept.
        if (listener == null) {
            return;
        }
        SparseArray<IDownloadListener> target = listeners(mode);
        synchronized (target) {
            target.put(hash, listener);
        }
    }

    public void removeListener(int hash, ConnectionMode mode) {
        SparseArray<IDownloadListener> target = listeners(mode);
        synchronized (target) {
            // Removing a hash that is not present leaves the map unchanged.
            target.remove(hash);
        }
    }

    /** The listeners of one kind, as a copy. */
    public List<IDownloadListener> getListeners(ConnectionMode mode) {
        // The copy is taken under the map's lock, so callers can iterate it while listeners are
        // added or removed. It follows SparseArray order, which is ascending hash, not the order
        // the listeners were added.
        SparseArray<IDownloadListener> target = listeners(mode);
        List<IDownloadListener> list = new ArrayList<>();
        synchronized (target) {
            for (int i = 0; i < target.size(); i++) {
                list.add(target.valueAt(i));
            }
        }
        return list;
    }

    /** Takes over the listeners of another task for the same download. */
    public void copyListenersFrom(DownloadTask other) {
        // Every mode other than PRIMARY and SECONDARY resolves to the main-thread map, so that map
        // may be walked more than once. That only re-puts the same keys. The other task's
        // listeners are added under their original hashes, replacing any of this task's listeners
        // that use the same hash.
        for (ConnectionMode mode : ConnectionMode.values()) {
            SparseArray<IDownloadListener> from = other.listeners(mode);
            synchronized (from) {
                for (int i = 0; i < from.size(); i++) {
                    addListener(from.keyAt(i), from.valueAt(i), mode);
                }
            }
        }
    }

    public DownloadTask mainThreadListener(IDownloadListener listener) {
        if (listener != null) {
            // Keyed by the listener's own hashCode, so adding the same listener twice keeps a
            // single entry, and removeListener(listener.hashCode(), ConnectionMode.DEFAULT) takes
            // it out.
            addListener(listener.hashCode(), listener, ConnectionMode.DEFAULT);
        }
        return this;
    }

    public DownloadTask notificationListener(IDownloadListener listener) {
        if (listener != null) {
            // SECONDARY routes the listener into the notification map.
            addListener(listener.hashCode(), listener, ConnectionMode.SECONDARY);
        }
        return this;
    }

    // The options, kept in the DownloadInfo.

    public DownloadTask url(String url) {
        // Each option setter writes straight into the current DownloadInfo and returns this for
        // chaining; no value is checked here.
        downloadInfo.setUrl(url);
        return this;
    }

    public DownloadTask backUpUrls(List<String> urls) {
        downloadInfo.setBackUpUrls(urls);
        return this;
    }

    public DownloadTask name(String name) {
        downloadInfo.setName(name);
        return this;
    }

    public DownloadTask title(String title) {
        downloadInfo.setTitle(title);
        return this;
    }

    public DownloadTask savePath(String savePath) {
        // The save path and the task key (or the URL) are the two inputs download() uses to derive
        // the id.
        downloadInfo.setSavePath(savePath);
        return this;
    }

    public DownloadTask onlyWifi(boolean onlyWifi) {
        downloadInfo.setOnlyWifi(onlyWifi);
        return this;
    }

    public DownloadTask extraHeaders(List<NameValuePair> headers) {
        downloadInfo.setExtraHeaders(headers);
        return this;
    }

    public DownloadTask retryCount(int retryCount) {
        downloadInfo.setRetryCount(retryCount);
        return this;
    }

    public DownloadTask backUpUrlRetryCount(int count) {
        downloadInfo.setBackUpUrlRetryCount(count);
        return this;
    }

    public DownloadTask showNotification(boolean show) {
        downloadInfo.setShowNotification(show);
        return this;
    }

    public DownloadTask extra(String extra) {
        downloadInfo.setExtra(extra);
        return this;
    }

    public DownloadTask mimeType(String mimeType) {
        downloadInfo.setMimeType(mimeType);
        return this;
    }

    public DownloadTask minProgressTimeMsInterval(int interval) {
        downloadInfo.setMinProgressTimeMsInterval(interval);
        return this;
    }

    public DownloadTask maxProgressCount(int count) {
        downloadInfo.setMaxProgressCount(count);
        return this;
    }

    public DownloadTask force(boolean force) {
        downloadInfo.setForce(force);
        return this;
    }

    public DownloadTask autoResumed(boolean autoResumed) {
        downloadInfo.setAutoResumed(autoResumed);
        return this;
    }

    public DownloadTask showNotificationForAutoResumed(boolean show) {
        downloadInfo.setShowNotificationForAutoResumed(show);
        return this;
    }

    public DownloadTask needHttpsToHttpRetry(boolean need) {
        downloadInfo.setNeedHttpsToHttpRetry(need);
        return this;
    }

    public DownloadTask packageName(String packageName) {
        downloadInfo.setPackageName(packageName);
        return this;
    }

    public DownloadTask md5(String md5) {
        downloadInfo.setMd5(md5);
        return this;
    }

    public DownloadTask expectFileLength(long length) {
        downloadInfo.setExpectFileLength(length);
        return this;
    }

    public DownloadTask needRetryDelay(boolean need) {
        downloadInfo.setNeedRetryDelay(need);
        return this;
    }

    public DownloadTask retryDelayTimeArray(String array) {
        downloadInfo.setRetryDelayTimeArray(array);
        return this;
    }

    public DownloadTask needDefaultHttpServiceBackUp(boolean need) {
        downloadInfo.setNeedDefaultHttpServiceBackUp(need);
        return this;
    }

    public DownloadTask needReuseFirstConnection(boolean need) {
        downloadInfo.setNeedReuseFirstConnection(need);
        return this;
    }

    public DownloadTask needReuseChunkRunnable(boolean need) {
        downloadInfo.setNeedReuseChunkRunnable(need);
        return this;
    }

    public DownloadTask needIndependentProcess(boolean need) {
        downloadInfo.setNeedIndependentProcess(need);
        return this;
    }

    public DownloadTask enqueueType(EnqueueType type) {
        downloadInfo.setEnqueueType(type);
        return this;
    }

    public DownloadTask headConnectionAvailable(boolean available) {
        downloadInfo.setHeadConnectionAvailable(available);
        return this;
    }

    public DownloadTask needChunkDowngradeRetry(boolean need) {
        downloadInfo.setNeedChunkDowngradeRetry(need);
        return this;
    }

    public DownloadTask iconUrl(String iconUrl) {
        downloadInfo.setIconUrl(iconUrl);
        return this;
    }

    public DownloadTask needSDKMonitor(boolean need) {
        downloadInfo.setNeedSDKMonitor(need);
        return this;
    }

    public DownloadTask monitorScene(String scene) {
        downloadInfo.setMonitorScene(scene);
        return this;
    }

    public DownloadTask extraMonitorStatus(int[] status) {
        downloadInfo.setExtraMonitorStatus(status);
        return this;
    }

    public DownloadTask executorGroup(int group) {
        downloadInfo.setExecutorGroup(group);
        return this;
    }

    public DownloadTask throttleNetSpeed(long speed) {
        downloadInfo.setThrottleNetSpeed(speed);
        return this;
    }

    public DownloadTask distinctDirectory(boolean distinct) {
        downloadInfo.setDistinctDirectory(distinct);
        return this;
    }

    public DownloadTask taskKey(String taskKey) {
        // When set, the task key replaces the URL as the string download() passes to
        // getDownloadId.
        downloadInfo.setTaskKey(taskKey);
        return this;
    }

    public DownloadTask setAutoInstall(boolean autoInstall) {
        downloadInfo.setAutoInstall(autoInstall);
        return this;
    }

    // The hooks, kept with the task.

    public DownloadTask depend(IDownloadDepend depend) {
        this.depend = depend;
        return this;
    }

    public IDownloadDepend getDepend() {
        return depend;
    }

    public DownloadTask monitorDepend(DownloadStatusCallback monitorDepend) {
        this.monitorDepend = monitorDepend;
        return this;
    }

    public DownloadStatusCallback getMonitorDepend() {
        return monitorDepend;
    }

    public DownloadTask notificationEventListener(DownloadNotificationListener listener) {
        this.notificationEventListener = listener;
        return this;
    }

    public DownloadNotificationListener getNotificationEventListener() {
        return notificationEventListener;
    }

    public DownloadTask chunkStategy(ChunkCountCalculator strategy) {
        this.chunkStrategy = strategy;
        return this;
    }

    public ChunkCountCalculator getChunkStrategy() {
        return chunkStrategy;
    }

    public DownloadTask chunkAdjustCalculator(ChunkAdjustCalculator calculator) {
        this.chunkAdjustCalculator = calculator;
        return this;
    }

    public DownloadTask retryDelayTimeCalculator(DownloadTaskHandler calculator) {
        this.retryDelayTimeCalculator = calculator;
        return this;
    }

    public DownloadTask fileUriProvider(IDownloadFileUriProvider provider) {
        this.fileUriProvider = provider;
        return this;
    }

    public IDownloadFileUriProvider getFileUriProvider() {
        return fileUriProvider;
    }

    public DownloadTask diskSpaceHandler(AppInfoProvider handler) {
        this.diskSpaceHandler = handler;
        return this;
    }

    public DownloadTask notificationClickCallback(DownloadNotifier callback) {
        this.notificationClickCallback = callback;
        return this;
    }

    public DownloadNotifier getNotifier() {
        return notificationClickCallback;
    }

    public DownloadTask downloadSetting(JSONObject setting) {
        // Only stored here; the object reaches DownloadConfig when download() runs.
        this.downloadSetting = setting;
        return this;
    }

    public List<DownloadCompleteHandler> getDownloadCompleteHandlers() {
        synchronized (downloadCompleteHandlers) {
            // Callers get a snapshot, so handlers added later do not show up in a list that was
            // already returned.
            return new ArrayList<>(downloadCompleteHandlers);
        }
    }

    public void setDownloadCompleteHandlers(List<DownloadCompleteHandler> handlers) {
        synchronized (downloadCompleteHandlers) {
            for (DownloadCompleteHandler handler : handlers) {
                // The list argument itself must be non-null. Entries are only ever added, never
                // replaced, so passing the same list twice adds nothing new.
                if (handler != null && !downloadCompleteHandlers.contains(handler)) {
                    downloadCompleteHandlers.add(handler);
                }
            }
        }
    }
}

/*
 * Tracks each started DownloadTask by download id in a locked SparseArray. It turns the public
 * start, pause, cancel, resume and restart calls into the subclass hooks doDownload, doStop and
 * isRunning. startDownload first checks the incoming info against the task store: it joins a
 * running task, takes over a finished file, carries breakpoint bytes over, or resets a forced
 * task. Every status change then passes through onStatusChanged, which stores the info and hands
 * it to the three listener groups, the per-id proxy, the monitors and, on failure, the retry
 * manager. Read methods look at the in-memory task first and fall back to the store.
 */
package com.ss.android.socialbase.downloader.impls;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ConnectionMode;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.ChunkCountCalculator;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationListener;
import com.ss.android.socialbase.downloader.depend.DownloadNotifier;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskStore;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorUtils;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The engine of this process: keeps the tasks that were started, runs them (through the subclass's threads), stores
 * their state and tells their listeners each change of status.
 */
public abstract class DownloadEngine implements DownloadCache, DownloadTaskDispatcher {
    private static final String TAG = "DownloadEngine";
    /**
     * Started tasks keyed by download id. Every access in this class synchronizes on this array.
     * Entries are removed only by cancel, so a paused or finished task stays in memory with its
     * listeners.
     */
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();
    /**
     * Bound to the main looper so that DEFAULT-mode listeners are called on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Runs the task on a download thread. */
    protected abstract void doDownload(DownloadTask task);

    /** Stops the task's thread; {@code cancel} drops it instead of pausing it. */
    protected abstract void doStop(int id, boolean cancel);

    /**
     * Whether the subclass is running the id right now; startDownload, pause, resume and the
     * status queries all check it.
     */
    protected abstract boolean isRunning(int id);

    /**
     * The shared persistent store, read whenever no task for an id is in memory.
     */
    private DownloadTaskStore store() {
        return DownloadFacade.getTaskStore();
    }

    /**
     * Null when the id was never started in this process or has since been canceled.
     */
    protected DownloadTask getTask(int id) {
        synchronized (tasks) {
            return tasks.get(id);
        }
    }

    /** The started task of the id, or a task over its stored info; null when there is neither. */
    private DownloadTask taskOrStored(int id) {
        DownloadTask task = getTask(id);
        if (task != null) {
            return task;
        }
        // The wrapper built from the store is not put in the map, so it carries no listeners and
        // later getTask calls still miss it.
        DownloadInfo info = store().getDownloadInfo(id);
        return info == null ? null : new DownloadTask(info);
    }

    /**
     * The dispatcher hook takes the same path as a direct start, with all of startDownload's
     * checks.
     */
    @Override
    public void dispatch(DownloadTask task) {
        startDownload(task);
    }

    @Override
    public void startDownload(DownloadTask task) {
        // A task with no info has no id and is dropped silently.
        if (task == null || task.getDownloadInfo() == null) {
            return;
        }
        DownloadInfo info = task.getDownloadInfo();
        int id = info.getId();
        DownloadTask running = getTask(id);
        // Joins only when a different task object holds the id and its thread is still running;
        // passing the same object again, or one whose thread has stopped, goes on and starts it
        // afresh.
        if (running != null && running != task && isRunning(id)) {
            // the same download is under way: the new caller only listens to it
            running.copyListenersFrom(task);
            return;
        }
        DownloadInfo stored = store().getDownloadInfo(id);
        // The stored record is consulted only when it is a different object and the caller did not
        // ask for force; forced starts ignore it and are reset below.
        if (stored != null && stored != info && !info.isForce()) {
            // Example: a stored status of SUCCEEDED, with the file savePath/name present on disk,
            // makes the task take over the stored info, enter the map and report SUCCEEDED without
            // any download.
            if (stored.getStatus() == DownloadStatus.SUCCEEDED && new File(stored.getSavePath(), stored.getName()).exists()) {
                task.setDownloadInfo(stored);
                synchronized (tasks) {
                    tasks.put(id, task);
                }
                onStatusChanged(task, DownloadStatus.SUCCEEDED, null);
                return;
            }
            // Example: a stored curBytes of 4096, a temp file of at least 4096 bytes and the same
            // URL make the new info resume at 4096 with the stored total and eTag. Any mismatch
            // leaves the new info with its own progress.
            if (stored.isBreakpointAvailable() && TextUtils.equals(stored.getUrl(), info.getUrl())) {
                info.setCurBytes(stored.getCurBytes());
                info.setTotalBytes(stored.getTotalBytes());
                info.seteTag(stored.geteTag());
            }
        }
        // A forced start clears progress and deletes the temp file, but reset is skipped while the
        // id's thread runs, so its temp file is not deleted during the download.
        if (info.isForce() && !isRunning(id)) {
            info.reset();
        }
        // The task enters the map before any callback, so listeners and getTask calls made during
        // PREPARE find it.
        synchronized (tasks) {
            tasks.put(id, task);
        }
        info.setStatus(DownloadStatus.PREPARE);
        onStatusChanged(task, DownloadStatus.PREPARE, null);
        // The subclass gets the task only after the PREPARE callbacks have run.
        doDownload(task);
    }

    /**
     * Stores the task's new status and tells its listeners: main-thread ones on the main looper (on this thread when
     * DownloadFacade's callback sync is on), the others and the notification ones at once. A failure is also handed
     * to the task's depend and to the retry manager.
     */
    public void onStatusChanged(final DownloadTask task, final int status, final BaseException error) {
        final DownloadInfo info = task.getDownloadInfo();
        // The status is set on the info object itself, so the in-memory task shows it at once even
        // when the store write below is skipped.
        info.setStatus(status);
        if (error != null) {
            info.setFailedException(error);
        }
        // Progress writes are throttled. A DOWNLOADING change with bytes already counted is stored
        // only when canNotifyProgress says minProgressTimeMsInterval has passed. Example: with an
        // interval of 1000 ms, a notify mark 300 ms ago and curBytes 5000, nothing is written, yet
        // every listener below is still told. Every other status, and a DOWNLOADING change at zero
        // bytes, is always stored.
        if (status != DownloadStatus.DOWNLOADING || info.getCurBytes() == 0 || info.canNotifyProgress()) {
            store().updateDownloadInfo(info);
        }
        DownloadLogger.debug(TAG, "status " + status + " of " + info.getId());
        // PRIMARY listeners run synchronously on the calling thread, before any other group.
        for (IDownloadListener listener : task.getListeners(ConnectionMode.PRIMARY)) {
            tell(listener, status, info, error);
        }
        // SECONDARY listeners are skipped while the dispatcher reports no visible notification for
        // the id.
        if (DownloadDispatcher.getInstance().isNotificationVisible(info.getId())) {
            for (IDownloadListener listener : task.getListeners(ConnectionMode.SECONDARY)) {
                tell(listener, status, info, error);
            }
        }
        // The DEFAULT list is fetched now; the posted runnable later walks that same list object,
        // with the status and error captured here.
        final List<IDownloadListener> mainListeners = task.getListeners(ConnectionMode.DEFAULT);
        if (!mainListeners.isEmpty()) {
            Runnable tellMain = new Runnable() {
                @Override
                public void run() {
                    for (IDownloadListener listener : mainListeners) {
                        tell(listener, status, info, error);
                    }
                }
            };
            // With callback sync on, main-mode listeners run on the calling thread like the
            // others; otherwise they run later on the main thread, possibly after this method has
            // returned.
            if (DownloadFacade.isCallbackSyncEnabled()) {
                tellMain.run();
            } else {
                mainHandler.post(tellMain);
            }
        }
        // The per-id proxy is told every status, after the PRIMARY and SECONDARY listeners.
        DownloadDispatcher.getInstance().getProxy(info.getId()).dispatchStatusChanged(info.getId(), status);
        // tells the task's depend and the monitors of the statuses they watch
        DownloadMonitorUtils.reportStatus(task, error, status);
        // Failures reach the retry manager last, after all listeners and monitors have seen them.
        if (status == DownloadStatus.FAILED) {
            DownloadRetryManager.getInstance().handleDownloadInfo(info);
        }
    }

    /**
     * Maps a status to its one callback; statuses outside the seven cases call nothing. Any
     * Throwable from a listener is caught and printed, so it never reaches onStatusChanged, and
     * the remaining listeners and steps still run.
     */
    private static void tell(IDownloadListener listener, int status, DownloadInfo info, BaseException error) {
        try {
            switch (status) {
                case DownloadStatus.PREPARE:
                    listener.onPrepare(info);
                    break;
                case DownloadStatus.START:
                    listener.onStart(info);
                    break;
                case DownloadStatus.DOWNLOADING:
                    listener.onProgress(info);
                    break;
                case DownloadStatus.PAUSED:
                    listener.onPause(info);
                    break;
                case DownloadStatus.SUCCEEDED:
                    listener.onSuccessed(info);
                    break;
                case DownloadStatus.FAILED:
                    listener.onFailed(info, error);
                    break;
                case DownloadStatus.CANCELED:
                    listener.onCanceled(info);
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public DownloadNotifier getNotifier(int id) {
        // Only an in-memory task has a notifier; an id that exists only in the store gives null.
        DownloadTask task = getTask(id);
        return task == null ? null : task.getNotifier();
    }

    @Override
    public DownloadInfo getDownloadInfo(int id) {
        // The in-memory info wins, so progress that the throttled store update has not yet written
        // is still seen.
        DownloadTask task = getTask(id);
        if (task != null) {
            return task.getDownloadInfo();
        }
        return store().getDownloadInfo(id);
    }

    @Override
    public void pause(int id) {
        DownloadTask task = getTask(id);
        // A task that is not in memory, or not running, is left as is and no PAUSED is sent.
        if (task == null || !isRunning(id)) {
            return;
        }
        // The thread is stopped first, then PAUSED is stored and reported.
        doStop(id, false);
        onStatusChanged(task, DownloadStatus.PAUSED, null);
    }

    @Override
    public void pauseAll() {
        // Ids are copied under the lock and paused after it is released, so the lock is not held
        // while pause runs listener callbacks. pause itself skips tasks that are not running.
        List<Integer> ids = new ArrayList<>();
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                ids.add(tasks.keyAt(i));
            }
        }
        for (int id : ids) {
            pause(id);
        }
    }

    /**
     * Deletes the files as well by default.
     */
    @Override
    public void cancel(int id) {
        cancel(id, true);
    }

    @Override
    public void cancel(int id, boolean deleteFiles) {
        // Falls back to the stored info, so an id that was never started in this process can still
        // be canceled and its files deleted.
        DownloadTask task = taskOrStored(id);
        // The thread is stopped even when no info exists for the id.
        doStop(id, true);
        if (task == null) {
            return;
        }
        if (deleteFiles) {
            // Files are deleted first and reset then clears the counters, so the CANCELED record
            // stored below has zero progress.
            DownloadUtils.deleteFiles(task.getDownloadInfo(), true);
            task.getDownloadInfo().reset();
        }
        // CANCELED is reported while the task is still in the map, and only then is the task
        // removed.
        onStatusChanged(task, DownloadStatus.CANCELED, null);
        synchronized (tasks) {
            tasks.remove(id);
        }
    }

    @Override
    public void clearDownloadData(int id, boolean deleteFiles) {
        // cancel runs first and writes the CANCELED info to the store through onStatusChanged; the
        // stored task data is removed only after that write.
        cancel(id, deleteFiles);
        store().removeDownloadTaskData(id);
    }

    @Override
    public void resume(int id) {
        // resume never restarts a running id.
        if (isRunning(id)) {
            return;
        }
        DownloadTask task = taskOrStored(id);
        if (task == null) {
            return;
        }
        DownloadInfo info = task.getDownloadInfo();
        // A finished task is not started again. getStatus reports a waiting retry delay as FAILED,
        // so such a task does resume.
        if (info.getStatus() == DownloadStatus.SUCCEEDED) {
            return;
        }
        // Force is cleared so that startDownload keeps the existing progress instead of resetting
        // it.
        info.setForce(false);
        // Counts every resume call that reaches a start, whether the task was paused or failed.
        info.setPausedResumeCount(info.getPausedResumeCount() + 1);
        startDownload(task);
    }

    @Override
    public void restart(int id) {
        // Unlike resume, restart goes ahead even while the id is running, and stops the thread
        // first.
        DownloadTask task = taskOrStored(id);
        if (task == null) {
            return;
        }
        doStop(id, true);
        DownloadInfo info = task.getDownloadInfo();
        // Progress and the retry counter go back to zero and the temp file is deleted before the
        // new start. With force off, startDownload may still take over a stored finished file when
        // the store returns a different info object, because reset leaves the target file in
        // place.
        info.reset();
        info.setCurRetryTime(0);
        info.setForce(false);
        startDownload(task);
    }

    @Override
    public boolean canResume(int id) {
        // Example: a paused info with curBytes 0 can resume; curBytes 5000 with a 3000-byte temp
        // file cannot, unless the id is running. A finished task never can.
        DownloadInfo info = getDownloadInfo(id);
        return info != null && info.getStatus() != DownloadStatus.SUCCEEDED && (isRunning(id) || info.isFileDataValid());
    }

    @Override
    public void restartAllFailedTasks(List<String> mimeTypes) {
        // resume does the filtering and counting, so a failed task that is already running is
        // skipped there.
        for (DownloadInfo info : matching(mimeTypes)) {
            if (info.getStatus() == DownloadStatus.FAILED) {
                resume(info.getId());
            }
        }
    }

    @Override
    public void restartAllPausedTasks(List<String> mimeTypes) {
        for (DownloadInfo info : matching(mimeTypes)) {
            // Picks only tasks whose raw status is PAUSED and that carry pauseReserveOnWifi; the
            // flag is cleared before the resume, so the next call does not pick them again.
            if (info.statusInPause() && info.isPauseReserveOnWifi()) {
                info.stopPauseReserveOnWifi();
                resume(info.getId());
            }
        }
    }

    private List<DownloadInfo> matching(List<String> mimeTypes) {
        List<DownloadInfo> result = new ArrayList<>();
        // A null list from the store gives an empty result.
        List<DownloadInfo> all = store().getAllDownloadInfo();
        if (all == null) {
            return result;
        }
        for (DownloadInfo info : all) {
            // A null filter takes every mime type. A list filter needs the info's mime type to be
            // in the list, so a null mime type matches only a list that holds null.
            if (info != null && (mimeTypes == null || mimeTypes.contains(info.getMimeType()))) {
                // Each match is swapped for the in-memory info when one exists, so callers see
                // live progress.
                result.add(getDownloadInfo(info.getId()));
            }
        }
        return result;
    }

    private List<DownloadInfo> withMimeType(String mimeType, boolean downloadingOnly) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : matching(Collections.singletonList(mimeType))) {
            // Example: with downloadingOnly true, only statuses that DownloadStatus.isDownloading
            // accepts are kept; with false, everything not SUCCEEDED is kept, including paused,
            // failed and canceled tasks.
            boolean active = DownloadStatus.isDownloading(info.getStatus());
            if (downloadingOnly ? active : info.getStatus() != DownloadStatus.SUCCEEDED) {
                result.add(info);
            }
        }
        return result;
    }

    @Override
    public List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String mimeType) {
        return withMimeType(mimeType, true);
    }

    @Override
    public List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String mimeType) {
        return withMimeType(mimeType, false);
    }

    @Override
    public boolean isDownloading(int id) {
        DownloadInfo info = getDownloadInfo(id);
        // Needs both a running thread and a status that DownloadStatus.isDownloading accepts.
        return isRunning(id) && info != null && DownloadStatus.isDownloading(info.getStatus());
    }

    @Override
    public boolean isInDownloadQueue(int id) {
        // Only the subclass's running state counts; the stored status is not looked at.
        return isRunning(id);
    }

    @Override
    public void addTaskListener(int id, int hash, IDownloadListener listener, ConnectionMode mode, boolean autoRemove) {
        // By default a paused or finished status is replayed to the new listener.
        addTaskListener(id, hash, listener, mode, autoRemove, true);
    }

    @Override
    public void addTaskListener(int id, int hash, IDownloadListener listener, ConnectionMode mode, boolean autoRemove, boolean notifyStatus) {
        // For an id not in memory, a task is made from the stored info and kept in the map, so
        // later lookups by id find this task and its listeners. An id unknown to the store is
        // ignored.
        DownloadTask task = getTask(id);
        if (task == null) {
            DownloadInfo info = store().getDownloadInfo(id);
            if (info == null) {
                return;
            }
            task = new DownloadTask(info);
            synchronized (tasks) {
                tasks.put(id, task);
            }
        }
        task.addListener(hash, listener, mode);
        if (notifyStatus) {
            final IDownloadListener target = listener;
            final DownloadInfo info = task.getDownloadInfo();
            final int status = info.getStatus();
            // Only PAUSED, SUCCEEDED, FAILED and CANCELED are replayed, so a late listener learns
            // an outcome it missed. A task that is preparing or downloading gets no replay, and
            // the listener waits for the next change.
            if (status == DownloadStatus.PAUSED || status == DownloadStatus.SUCCEEDED
                    || status == DownloadStatus.FAILED || status == DownloadStatus.CANCELED) {
                Runnable tellNow = new Runnable() {
                    @Override
                    public void run() {
                        // The error is the info's stored failure. It can be null, since that field
                        // is transient and toJson does not carry it.
                        tell(target, status, info, info.getFailedException());
                    }
                };
                // Only DEFAULT-mode listeners are posted to the main thread, and not when callback
                // sync is on; other modes hear the replay on the calling thread before this method
                // returns.
                if (mode == ConnectionMode.DEFAULT && !DownloadFacade.isCallbackSyncEnabled()) {
                    mainHandler.post(tellNow);
                } else {
                    tellNow.run();
                }
            }
        }
    }

    @Override
    public void removeTaskListener(int id, int hash, IDownloadListener listener, ConnectionMode mode, boolean autoRemove) {
        DownloadTask task = getTask(id);
        if (task != null) {
            // Removal uses only the hash and the mode; nothing happens for an id not in memory.
            task.removeListener(hash, mode);
        }
    }

    @Override
    public ChunkCountCalculator getChunkCallback(int id) {
        // The chunk strategy, file URI provider and notification listener live only on in-memory
        // tasks; an id that exists only in the store gives null.
        DownloadTask task = getTask(id);
        return task == null ? null : task.getChunkStrategy();
    }

    @Override
    public IDownloadFileUriProvider getFileUriProvider(int id) {
        DownloadTask task = getTask(id);
        return task == null ? null : task.getFileUriProvider();
    }

    @Override
    public DownloadNotificationListener getNotificationListener(int id) {
        DownloadTask task = getTask(id);
        return task == null ? null : task.getNotificationEventListener();
    }

    @Override
    public void setNotificationListener(int id, DownloadNotificationListener listener) {
        // Has no effect for an id not in memory.
        DownloadTask task = getTask(id);
        if (task != null) {
            task.notificationEventListener(listener);
        }
    }

    @Override
    public void setThrottleNetSpeed(int id, long speed) {
        // The speed is set on the in-memory info or on the info the store returns; this method
        // does not write it to the store.
        DownloadInfo info = getDownloadInfo(id);
        if (info != null) {
            info.setThrottleNetSpeed(speed);
        }
    }

    /** A finished task whose file is gone: it is failed again, so that it can be downloaded anew. */
    @Override
    public void updateTaskFlag(int id, boolean fileMissing) {
        DownloadInfo info = getDownloadInfo(id);
        // A fileMissing of false changes nothing.
        if (info != null && fileMissing) {
            info.setStatus(DownloadStatus.FAILED);
            // The status is set before reset, which leaves it alone and only clears progress and
            // deletes the temp file; the result is then stored.
            info.reset();
            store().updateDownloadInfo(info);
        }
    }
}

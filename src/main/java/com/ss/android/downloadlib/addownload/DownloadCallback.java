/*
 * Connects one download item, made of a model, a controller and an event config, to a downloader
 * task, and relays that task's state to the registered status listeners. start() caches the config
 * and controller under downloadId and launches a background QueryTask. The task looks up an
 * existing DownloadInfo by URL, save path or file name, and its main-thread result decides what
 * listeners see and where downloadListener is attached. performAction routes a click through a
 * compliance check, a quick-app attempt, or restartDownload/restartFromState, which end in
 * resumeDownload. Progress arrives as message 3 on the main-looper handler, and removing the last
 * listener stops all tracking.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.DefaultStatusChangeListener;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.MainHandlerProvider;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.AdRecordStore;
import com.ss.android.downloadlib.addownload.cache.DownloadDurationReporter;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;
import com.ss.android.downloadlib.addownload.cache.InstallStatus;
import com.ss.android.downloadlib.addownload.compliance.AppComplianceManager;
import com.ss.android.downloadlib.addownload.compliance.ComplianceCallback;
import com.ss.android.downloadlib.addownload.compliance.ComplianceRequester;
import com.ss.android.downloadlib.addownload.intercept.InterceptorChain;
import com.ss.android.downloadlib.addownload.intercept.MainInterceptorChain;
import com.ss.android.downloadlib.callback.DownloadAdScheduler;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.AsyncTaskUtils;
import com.ss.android.downloadlib.util.ComplianceHelper;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.downloadlib.util.LogUtils;
import com.ss.android.downloadlib.util.OpenAppUtils;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.downloadlib.util.SafeHandler;
import com.ss.android.downloadlib.util.SystemPropertyUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.depend.DeleteCallback;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import h4.StringDecoder;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DownloadCallback implements AdDownloadApi, SafeHandler.MessageCallback {
    private static final String TAG = "";

    /**
     * Held weakly so a caller's Context is not kept alive by this object; getContext falls back to
     * the SDK context once it is cleared or was never set.
     */
    private WeakReference<Context> contextRef;
    /**
     * Main-looper handler that calls back into handleMessage; downloadListener and eventSender
     * post through it, and removeStatusListener flushes it when tracking stops.
     */
    private final SafeHandler eventHandler = new SafeHandler(Looper.getMainLooper(), this);
    /**
     * True when the event config's download scene is 0; set in setEventConfig, it selects the
     * compliance path in resumeDownload and is passed to handleDownloadClick.
     */
    private boolean isMainScene;
    /**
     * At most one query is live: startQuery cancels an unfinished one before creating a new one,
     * and removeStatusListener cancels it when the last listener goes.
     */
    private QueryTask queryTask;
    /**
     * Wall-clock time in milliseconds at which the last status listener was removed.
     */
    private long idleSince;
    /**
     * Optional; when set it is passed as the third query argument, so the lookup uses the name
     * instead of the URL.
     */
    private String fileName;

    /**
     * Set by start() and cleared when the listener map becomes empty; handleMessage drops every
     * message while it is false.
     */
    private boolean running;
    /**
     * Created lazily by getShortInfo and reset to null when tracking stops.
     */
    private DownloadShortInfo shortInfo;
    /**
     * Latest known task state; null means no task is known. It is replaced by the query result, by
     * message 3, or by a synthetic info built from the model's URL.
     */
    private DownloadInfo downloadInfo;
    /**
     * Keyed by caller tag, with Integer.MIN_VALUE reserved for the default listener; values may be
     * the listener itself or a Weak/SoftReference to it, so listeners are always read through
     * DownloadTaskHandler.getStatusChangeListeners.
     */
    private final Map<Integer, Object> statusListeners = new ConcurrentHashMap();
    /**
     * Turns downloader callbacks into messages on eventHandler; it is registered with the
     * Downloader as the task's main-thread listener.
     */
    private final IDownloadListener downloadListener = new DownloadTaskHandler.MessageForwarder(eventHandler);
    /**
     * One-shot: performClickAction uses it once and then drops it.
     */
    private SoftReference<OnItemClickListener> itemClickListener;
    /**
     * Model id of the bound item; stays -1 until a model or id is bound, and keys every
     * AdDownloadCache entry written here.
     */
    private long downloadId = -1;
    /**
     * One-shot: handleComplianceDialog2 clears it after the dialog has been shown.
     */
    private SoftReference<IDownloadButtonClickListener> complianceListener;
    private DownloadModel downloadModel = null;
    private DownloadEventConfig eventConfig = null;
    private DownloadController downloadController = null;
    /**
     * Bound to the current downloadId through bindTask before each start or click.
     */
    private DownloadTaskHandler downloadStateManager = new DownloadTaskHandler(this);
    /**
     * Gates the real start: its completion callbacks return early once it reports isStarted.
     */
    private AdDownloadStarter eventSender = new AdDownloadStarter(eventHandler);
    /**
     * Read once when the object is built; it picks which setMainThreadListener overload is used.
     */
    private final boolean optionEnabled = DownloadConfig.getInstance().optBoolean(StringDecoder.a("", ""));

    @Override
    public AdDownloadApi setFileName(String name) {
        if (!TextUtils.isEmpty(name)) {
            this.fileName = name;
        }
        return this;
    }

    @Override
    public AdDownloadApi setComplianceListener(IDownloadButtonClickListener listener) {
        if(listener == null) {
            complianceListener = null;
        } else {
            complianceListener = new SoftReference<>(listener);
        }
        return this;
    }

    @Override
    public long getIdleSince() {
        return idleSince;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void performAction(int types) {
        if (types != 1 && types != 2) {
            throw new IllegalArgumentException(StringDecoder.a("", ""));
        }
        // Rebinding first lets the state manager's checks below see the current model id.
        downloadStateManager.bindTask(this.downloadId);
        if (AdDownloadCache.getInstance().getDownloadBundle(this.downloadId).isInvalid()) {
            Logger2.getInstance().reportWarning(StringDecoder.a("", ""));
        }
        if (downloadStateManager.isAutoInstallAllowed(types, downloadModel)) {
            // The check is asynchronous, so the download action runs later from one of the two
            // callbacks.
            ComplianceRequester.getInstance().verify(downloadStateManager.task, new ComplianceCallback() {
                    @Override
                    public void onSuccess(String url) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.putOpt(StringDecoder.a("", ""), 1);
                            jsonObject.putOpt(StringDecoder.a("", ""), url);
                            // True means the compliance flow handled the click: 1 is recorded and
                            // event 0 is sent. Otherwise 0 and event 1 are recorded and the normal
                            // action for the type runs.
                            if (ComplianceHelper.handleCompliance(DownloadCallback.this.getContext(), DownloadCallback.this.downloadStateManager.task, url, jsonObject, true, types)) {
                                jsonObject.putOpt(StringDecoder.a("", ""), 1);
                                ComplianceRequester.getInstance().sendErrorEvent(0, DownloadCallback.this.downloadStateManager.task, jsonObject);
                            } else {
                                jsonObject.putOpt(StringDecoder.a("", ""), 0);
                                ComplianceRequester.getInstance().sendErrorEvent(1, DownloadCallback.this.downloadStateManager.task, jsonObject);
                                switch (types) {
                                    case 1:
                                        LogUtils.log(TAG, StringDecoder.a("", "") + DownloadCallback.this.downloadId + StringDecoder.a("", ""), null);
                                        DownloadCallback.this.restartDownload(true);
                                        break;
                                    case 2:
                                        LogUtils.log(TAG, StringDecoder.a("", "") + DownloadCallback.this.downloadId + StringDecoder.a("", ""), null);
                                        DownloadCallback.this.restartFromState(true);
                                        break;
                                }
                            }
                        } catch (Exception ex) {
                            // Any exception while filling the JSON or handling compliance is only
                            // reported; no download action follows.
                            Logger2.getInstance().reportThrowable(ex, StringDecoder.a("", ""));
                        }

                    }

                    @Override
                    public void onFailure() {
                        switch (types) {
                            case 1:
                                LogUtils.log(TAG, StringDecoder.a("", "") + DownloadCallback.this.downloadId + StringDecoder.a("", ""), null);
                                DownloadCallback.this.restartDownload(true);
                                break;
                            case 2:
                                LogUtils.log(TAG, StringDecoder.a("", "") + DownloadCallback.this.downloadId + StringDecoder.a("", ""), null);
                                DownloadCallback.this.restartFromState(true);
                                break;
                        }
                    }
                });
        } else if (!downloadStateManager.handleDownloadClick(getContext(), types, isMainScene)) {
            // The quick app is tried first; the download step runs only when it did not open.
            boolean openQuicklyApp = tryOpenQuickApp(types);
            switch (types) {
                case 1:
                    if (!openQuicklyApp) {
                        LogUtils.log(TAG, StringDecoder.a("", "") + downloadId + StringDecoder.a("", ""), null);
                        restartDownload(true);
                    }
                    break;
                case 2:
                    if (!openQuicklyApp) {
                        LogUtils.log(TAG, StringDecoder.a("", "") + downloadId + StringDecoder.a("", ""), null);
                        restartFromState(true);
                    }
                    break;
            }
        }
    }

    @Override
    public void start() {
        this.running = true;
        // The config and controller are cached under downloadId so other components can look them
        // up by model id.
        AdDownloadCache.getInstance().putEventConfig(this.downloadId, getEventConfig());
        AdDownloadCache.getInstance().putController(this.downloadId, getDownloadController());
        this.downloadStateManager.bindTask(this.downloadId);
        startQuery();
        // The default listener is kept under the reserved key Integer.MIN_VALUE
        if (DownloadSdk.getSettings().optInt(StringDecoder.a("", ""),1) == 1) {
            if (statusListeners.get(Integer.MIN_VALUE) == null) {
                addStatusListener(Integer.MIN_VALUE, new DefaultStatusChangeListener());
            }
        }
    }

    @Override
    public boolean removeStatusListener(int tag) {
        if (tag == 0) {
            this.statusListeners.clear();
        } else {
            this.statusListeners.remove(tag);
        }
        if (this.statusListeners.isEmpty()) {
            this.running = false;
            this.idleSince = System.currentTimeMillis();
            if (downloadInfo != null) {
                // Detaches the main-thread listener so the downloader stops sending callbacks for
                // this task.
                Downloader.getInstance(DownloadSdk.getContext()).removeTaskMainListener(downloadInfo.getId());
            }
            if (this.queryTask != null && this.queryTask.getStatus() != AsyncTask.Status.FINISHED) {
                this.queryTask.cancel(true);
            }
            this.downloadStateManager.resetEventState(this.downloadInfo);
            LogUtils.log(TAG, StringDecoder.a("", "") + (this.downloadInfo == null ? "" : this.downloadInfo.getUrl()), null);
            // Drops queued status messages and posted runnables, such as a pending
            // notifyInstalled, so nothing stale arrives after the reset.
            this.eventHandler.removeCallbacksAndMessages(null);
            this.shortInfo = null;
            downloadInfo = null;
            return true;
        } else {
            // Only the reserved default listener remains, so any pending callback is dispatched to
            // it.
            if (this.statusListeners.size() == 1 && this.statusListeners.containsKey(Integer.MIN_VALUE)) {
                this.downloadStateManager.dispatchPendingCallback(this.downloadInfo);
            }
        }
        return false;
    }

    @Override
    public AdDownloadApi setItemClickListener(OnItemClickListener listener) {
        if(listener == null) {
           this.itemClickListener = null;
        } else {
            itemClickListener = new SoftReference<>(listener);
        }
        return this;
    }

    /**
     * False when no compliance listener was set. Otherwise the possibly collected referent is
     * passed to DownloadHelper.isAdClickable.
     */
    public boolean handleComplianceDialogPresence() {
        if(complianceListener == null) {
            return false;
        }
        return DownloadHelper.isAdClickable(downloadModel, complianceListener.get());
    }

    @Override
    public void cancelOrDelete(boolean cancel) {
        if (this.downloadInfo != null) {
            if (cancel) {
                DeleteCallback callback = AppDownloadManager.getInstance().getCallback();
                if (callback != null) {
                    callback.onDelete(downloadInfo);
                }
                Downloader.getInstance(DownloadFacade.getAppContext()).cancel(downloadInfo.getId(), true);
            } else {
                Intent intent = new Intent(DownloadSdk.getContext(), DownloadHandlerService.class);
                intent.setAction(StringDecoder.a("", ""));
                intent.putExtra(StringDecoder.a("", ""), downloadInfo.getId());
                DownloadSdk.getContext().startService(intent);
            }
        }
    }

    /**
     * With no listeners it returns early, leaving downloadInfo's status untouched. Otherwise
     * listeners get onIdle and the info is marked CANCELED, which handleQueryResult later treats
     * as "no task".
     */
    public void notifyIdle() {
        if (this.statusListeners.size() == 0) {
            return;
        }
        for (DownloadStatusChangeListener listener : DownloadTaskHandler.getStatusChangeListeners(statusListeners)) {
            listener.onIdle();
        }
        if (this.downloadInfo != null) {
            this.downloadInfo.setStatus(DownloadStatus.CANCELED);
        }
    }

    public void notifyInstalled() {
        // Posted to the main-looper handler so listeners run on the main thread; a stop that
        // flushes the handler first drops it.
        this.eventHandler.post(new Runnable() {
            @Override
            public void run() {
                for (com.ss.android.download.api.download.DownloadStatusChangeListener listener : DownloadTaskHandler.getStatusChangeListeners(DownloadCallback.this.statusListeners)) {
                    listener.onInstalled(DownloadCallback.this.getShortInfo());
                }
            }
        });
    }

    public boolean isDownloading() {
        // True for any known task whose status is not INITIALIZE.
        return downloadInfo != null && downloadInfo.getStatus() != DownloadStatus.INITIALIZE;
    }

    @Override
    public AdDownloadApi setCheckCallbackHelper(Context context) {
        return setContext(context);
    }

    @Override
    public AdDownloadApi bindDownloadId(long modelId) {
        if (modelId != 0) {
            DownloadModel model = AdDownloadCache.getInstance().getModel(modelId);
            if (model != null) {
                downloadModel = model;
                this.downloadId = modelId;
                downloadStateManager.bindTask(downloadId);
            }
        } else {
            Logger2.getInstance().reportWarning(false, StringDecoder.a("", ""));
        }
        return this;
    }

    @Override
    public AdDownloadApi bindModel(DownloadModel model) {
        return setDownloadModel(model);
    }

    @Override
    public AdDownloadApi bindController(DownloadController controller) {
        return setDownloadController(controller);
    }

    @Override
    public AdDownloadApi bindEventConfig(DownloadEventConfig config) {
       return  setEventConfig(config);
    }

    @Override
    public AdDownloadApi setStatusListener(int tag, DownloadStatusChangeListener listener) {
        return addStatusListener(tag, listener);
    }

    /**
     * Query arguments are URL, package name and an optional file name; queryDownloadInfo reads
     * index 0 and index 2.
     */
    private void startQuery() {
        if (this.queryTask != null && this.queryTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.queryTask.cancel(true);
        }
        this.queryTask = new QueryTask();
        if (!TextUtils.isEmpty(fileName)) {
            AsyncTaskUtils.execute(this.queryTask, new String[]{downloadModel.getDownloadUrl(), downloadModel.getPackageName(), fileName});
        } else {
            AsyncTaskUtils.execute(this.queryTask, new String[]{downloadModel.getDownloadUrl(), downloadModel.getPackageName()});
        }
    }

    /**
     * Maps type 1 to action 5 and type 2 to action 4 (otherwise -1). Returns true only when the
     * quick-app URL is available and the action was handed to DownloadActionHandler; otherwise it
     * sends a negative quick-app event.
     */
    private boolean tryOpenQuickApp(int flags) {
        if (!this.canOpenQuickApp()) {
            return false;
        }

        int extra = -1;
        String quickAppUrl = this.downloadModel.getQuickAppModel().getUrl();
        switch (flags) {
            case 1:
                extra = 5;
                break;
            case 2:
                extra = 4;
                break;
            default:
                break;
        }

        // Ad models are tagged with funnel type 3 before the open attempt.
        if (downloadModel instanceof AdDownloadModel) {
            ((AdDownloadModel) downloadModel).setFunnelType(3);
        }

        boolean open = OpenAppUtils.isPackageAvailable(DownloadSdk.getContext(), quickAppUrl);
        if (open) {
            AdEventReporter.getInstance().sendClickEvent(this.downloadId, flags);
            Message message = Message.obtain();
            message.what = extra;
            message.obj = this.downloadModel.getId();

            DownloadActionHandler.getInstance().checkAndHandle(this, extra, this.downloadModel);
            return true;
        }
        AdEventReporter.getInstance().sendQuickAppEvent(this.downloadId, false, 0);
        return false;
    }

    public boolean canOpenQuickApp() {
        // A non-zero setting disables quick apps. Otherwise the model needs a quick-app URL, the
        // task must be pending per DownloadActionHandler, and some activity must resolve an intent
        // built for that URL.
        if (DownloadSdk.getSettings().optInt(StringDecoder.a("", ""),0) != 0) {
            return false;
        }
        return downloadModel.getQuickAppModel() != null && !TextUtils.isEmpty(downloadModel.getQuickAppModel().getUrl()) && DownloadActionHandler.isPending(downloadInfo) && PackageUtils.canResolveIntent(getContext(), new Intent(StringDecoder.a("", ""), Uri.parse(downloadModel.getQuickAppModel().getUrl())));
    }

    private void performClickAction() {
        // The item listener is used once and then dropped; without it the SDK's default ad config
        // starts the item.
        if (itemClickListener != null && itemClickListener.get() != null) {
            itemClickListener.get().onItemClick(downloadModel, getEventConfig(), getDownloadController());
            itemClickListener = null;
        } else {
            DownloadSdk.getDefaultAdConfig().start(getContext(), this.downloadModel, getDownloadController(), getEventConfig());
        }
    }

    private boolean shouldRestart() {
        // True means a fresh download should be started instead of controlling the existing task.
        // With the flag set: no task, SUCCEEDED with no bytes, INITIALIZE, CANCELED, or a
        // file-missing error (exceptions count as false). Without it: true for no task or a
        // non-resumable, unfinished task. Example: flag off, PAUSED and resumable gives false, so
        // the existing task is controlled.
        if (DownloadConfig.getInstance().optBoolean(StringDecoder.a("", ""))) {
            if (this.downloadInfo == null) {
                return true;
            } else if (this.downloadInfo.getStatus() == DownloadStatus.SUCCEEDED && this.downloadInfo.getCurBytes() <= 0) {
                return true;
            } else {
                if (this.downloadInfo.getStatus() == DownloadStatus.INITIALIZE || this.downloadInfo.getStatus() == DownloadStatus.CANCELED) {
                    return true;
                } else {
                    try {
                        return DownloadUtils.isFileMissingError(this.downloadInfo.getStatus(), this.downloadInfo.getSavePath(), this.downloadInfo.getName());
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
        } else if (this.downloadInfo == null) {
            return true;
        } else {
            if (this.downloadInfo.getStatus() == DownloadStatus.SUCCEEDED || Downloader.getInstance(DownloadSdk.getContext()).canResume(this.downloadInfo.getId())) {
                return this.downloadInfo.getStatus() == DownloadStatus.INITIALIZE;
            } else {
                return true;
            }
        }
    }

    private void resumeOrStart() {
        LogUtils.log(TAG, StringDecoder.a("", ""), null);
        // Link mode or a finished task goes to the click action. Every other case goes to
        // resumeDownload with false, so restartDownload's flag only affects the click event it
        // sends.
        if (this.downloadStateManager.isLinkModeOrFinished(downloadInfo)) {
            LogUtils.log(TAG, StringDecoder.a("", ""), null);
            performClickAction();
        } else {
            LogUtils.log(TAG, StringDecoder.a("", ""), null);
            resumeDownload(false);
        }
    }

    private void resumeDownload(boolean shouldReserve) {
        // Either starts fresh through prepareAndDownload or forwards the existing task's status.
        // The else branch relies on shouldRestart returning true whenever downloadInfo is null.
        LogUtils.log(TAG, StringDecoder.a("", ""), null);
        if (shouldRestart()) {
            DownloadTaskInfo info = AdDownloadCache.getInstance().getDownloadBundle(this.downloadId);
            // In the main scene a pending compliance dialog is shown first. The download then
            // starts only if the dialog was shown and the controller auto-downloads on card show.
            if (isMainScene) {
                if (handleComplianceDialogPresence()) {
                    if (handleComplianceDialog2(false)) {
                        if (info.controller != null && info.controller.isAutoDownloadOnCardShow()) {
                            prepareAndDownload(shouldReserve, true);
                        }
                    }
                } else {
                    prepareAndDownload(shouldReserve, true);
                }
            } else {
                // Outside the main scene an ad whose compliance dialog takes over the click stops
                // here without downloading.
                if (DownloadCallback.this.downloadModel.isAd() && info.controller != null && info.controller.enableShowComplianceDialog() && info.model != null && AppComplianceManager.getInstance().shouldShowDialog(info.model) && AppComplianceManager.getInstance().handleDownloadClick(info)) {
                    return;
                }
                prepareAndDownload(shouldReserve, true);
            }
        } else {
            LogUtils.log(TAG, StringDecoder.a("", "") + this.downloadInfo.getStatus(), null);
            if (this.downloadInfo != null && this.downloadModel != null) {
                this.downloadInfo.setOnlyWifi(downloadModel.isNeedWifi());
            }
            int status = this.downloadInfo.getStatus();
            // This local is the downloader's task id, which is distinct from the model id held in
            // the field of the same name.
            final int downloadId = this.downloadInfo.getId();
            DownloadAdInfo record = AdDownloadCache.getInstance().findRecordByDownloadInfo(this.downloadInfo);
            // Paused or failed tasks are resumed. The record stores the retry time and current
            // byte count, and eventSender runs first; its callback forwards the status unless
            // eventSender has already started.
            if (status == DownloadStatus.PAUSED || status == DownloadStatus.FAILED) {
                this.downloadStateManager.reportStatusEvent(this.downloadInfo, shouldReserve);
                if (record != null) {
                    record.setRetryTime(System.currentTimeMillis());
                    record.setStartTime(this.downloadInfo.getCurBytes());
                }
                this.downloadInfo.setDownloadFromReserveWifi(false);
                eventSender.setConfig(new DownloadTaskInfo(this.downloadId, downloadModel, getEventConfig(), getDownloadController()));
                eventSender.startDownload(downloadId, this.downloadInfo.getCurBytes(), this.downloadInfo.getTotalBytes(), new Callback2() {
                    @Override
                    public void onComplete() {
                        if (DownloadCallback.this.eventSender.isStarted()) {
                            return;
                        }
                        DownloadCallback.this.dispatchStatusChange(downloadId, status, DownloadCallback.this.downloadInfo);
                    }
                });
                if (status == DownloadStatus.PAUSED) {
                    // When this per-record setting is 1, a toast is shown 500 ms later on the main
                    // handler.
                    if (DownloadSettings.resolveConfig(record).getInt(StringDecoder.a("", ""), 0) == 1) {
                        MainHandlerProvider.getInstance().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DownloadSdk.getDefaultDialogFactory().showToast(13, DownloadSdk.getContext(), DownloadCallback.this.downloadModel, StringDecoder.a("", ""),null,0);
                            }
                        }, 500);
                    }
                }
            } else if (WifiReserveManager.isReservableStatus(status)) {
                if (!this.downloadModel.enablePause()) {
                    return;
                }
                // Marking eventSender as started makes any pending eventSender callback return
                // without acting.
                eventSender.setStarted(true);
                DownloadAdScheduler.getInstance().scheduleCheck(AdDownloadCache.getInstance().getRecord(this.downloadId));
                int type = DownloadSettings.resolveConfig(record).getInt(StringDecoder.a("", ""), 0);
                // Setting 1 selects MainInterceptorChain, which can also delete the task through
                // cancelOrDelete(true). Otherwise InterceptorChain is used. Each proceed step
                // re-reads the info when needed and reports; on Wi-Fi with pause-reserve set it
                // lifts the reservation and sends an event instead of pausing.
                if (type == 1) {
                    MainInterceptorChain.getInstance().dispatch(record, status, new com.ss.android.downloadlib.addownload.intercept.DownloadCallback() {
                        @Override
                        public void proceed(DownloadAdInfo info) {
                            if (DownloadCallback.this.downloadInfo == null && DownloadConfig.getInstance().optBoolean(StringDecoder.a("", ""))) {
                                DownloadCallback.this.downloadInfo = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(downloadId);
                            }
                            DownloadCallback.this.downloadStateManager.reportStatusEvent(DownloadCallback.this.downloadInfo, shouldReserve);
                            if (DownloadCallback.this.downloadInfo != null && DownloadUtils.isWifiConnected(DownloadSdk.getContext()) && DownloadCallback.this.downloadInfo.isPauseReserveOnWifi()) {
                                DownloadCallback.this.downloadInfo.stopPauseReserveOnWifi();
                                AdEventReporter.getInstance().sendSimpleEvent(StringDecoder.a("", ""), record);
                            } else {
                                DownloadCallback.this.dispatchStatusChange(downloadId, status, DownloadCallback.this.downloadInfo);
                            }
                        }
                    }, new com.ss.android.downloadlib.addownload.store.DeleteCallback() {
                        @Override
                        public void delete() {
                            cancelOrDelete(true);
                        }
                    });
                } else {
                    InterceptorChain.getInstance().dispatch(record, status, new com.ss.android.downloadlib.addownload.intercept.DownloadCallback() {
                        @Override
                        public void proceed(DownloadAdInfo info) {
                            if (DownloadCallback.this.downloadInfo == null && DownloadConfig.getInstance().optBoolean(StringDecoder.a("", ""))) {
                                DownloadCallback.this.downloadInfo = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(downloadId);
                            }
                            DownloadCallback.this.downloadStateManager.reportStatusEvent(DownloadCallback.this.downloadInfo, shouldReserve);
                            if (DownloadCallback.this.downloadInfo != null && DownloadUtils.isWifiConnected(DownloadSdk.getContext()) && DownloadCallback.this.downloadInfo.isPauseReserveOnWifi()) {
                                DownloadCallback.this.downloadInfo.stopPauseReserveOnWifi();
                                AdEventReporter.getInstance().sendEvent(StringDecoder.a("", ""), record);
                            } else {
                                DownloadCallback.this.dispatchStatusChange(downloadId, status, DownloadCallback.this.downloadInfo);
                            }
                        }
                    });
                }
            } else {
                // Any other status is reported and passed straight to the download manager.
                this.downloadStateManager.reportStatusEvent(this.downloadInfo, shouldReserve);
                dispatchStatusChange(this.downloadInfo.getId(), status, downloadInfo);
            }
        }
    }

    public void restartDownload(boolean shouldReserve) {
        // A true flag sends click event type 1 before resuming.
        if (shouldReserve) {
            AdEventReporter.getInstance().sendClickEvent(this.downloadId, 1);
        }
        this.resumeOrStart();
    }

    public void restartFromState(boolean shouldReserve) {
        // Equivalent to prepareAndStart, whose optional notification cleanup runs before
        // resumeDownload.
        this.prepareAndStart(shouldReserve);
    }

    public void prepareAndDownload(boolean shouldReserve, boolean forceReserve) {
        // Sends click event type 2 when asked. The model's file path is set to the external
        // download dir unless the checked properties are set or the controller enables a new
        // activity; apps targeting Android 13 check three properties.
        if (shouldReserve) {
            AdEventReporter.getInstance().sendClickEvent(this.downloadId, 2);
        }
        if (!PackageUtils.isAndroid13Target()) {
            if (!SystemPropertyUtils.isPropertySet(StringDecoder.a("", "")) && !getDownloadController().enableNewActivity()) {
                downloadModel.setFilePath(downloadStateManager.getExternalDownloadDir());
            }
        } else {
            if (!SystemPropertyUtils.isPropertySet(StringDecoder.a("", "")) && !SystemPropertyUtils.isPropertySet(StringDecoder.a("", "")) && !SystemPropertyUtils.isPropertySet(StringDecoder.a("", "")) && !getDownloadController().enableNewActivity()) {
                downloadModel.setFilePath(downloadStateManager.getExternalDownloadDir());
            }
        }

        // With a model config value of 0 the path must be verified first; on denial nothing is
        // scheduled and only a log is written.
        if (DownloadSettings.getModelConfigInt(this.downloadModel) == 0) {
            LogUtils.log(TAG, StringDecoder.a("", ""), null);
            downloadStateManager.verifyDownloadPath(new PermissionCallback() {
                @Override
                public void onGranted() {
                    LogUtils.log(TAG, StringDecoder.a("", ""), null);
                    DownloadCallback.this.scheduleDownload(forceReserve);
                }

                @Override
                public void onDenied(String path) {
                    LogUtils.log(TAG, StringDecoder.a("", ""), null);
                }
            });
        } else {
            this.scheduleDownload(forceReserve);
        }

    }

    private void prepareAndStart(boolean force) {
        // When this model setting is 1, the task's notification is removed before resuming.
        if (DownloadSettings.toDownloadConfig(this.downloadModel).getInt(StringDecoder.a("", "")) == 1) {
            if (this.downloadInfo != null) {
                NotificationTracker.getInstance().removeAndCancel(this.downloadInfo.getId());
            }
        }
        resumeDownload(force);
    }

    private void dispatchStatusChange(int id, int status, @NonNull DownloadInfo info) {
        // With the flag set, a status other than SUCCEEDED for an id the dispatcher no longer
        // knows starts a fresh download with no click event and no reserve. Every other case
        // passes the status to the download manager.
        if (DownloadConfig.getInstance().optBoolean(StringDecoder.a("", ""))) {
            if (status != DownloadStatus.SUCCEEDED && DownloadDispatcher.getInstance().getDownloadInfo(id) == null) {
                prepareAndDownload(false, false);
            } else {
                AppDownloadManager.getInstance().controlDownload(DownloadSdk.getContext(), id, status);
            }
        } else {
            AppDownloadManager.getInstance().controlDownload(DownloadSdk.getContext(), id, status);
        }
    }

    public DownloadCallback addStatusListener(int id, final DownloadStatusChangeListener listener) {
        // Null listeners are ignored, because the concurrent map cannot hold nulls. An existing
        // tag is replaced.
        if (listener != null) {
            // Settings decide whether the listener is held strongly, weakly or softly
            if (DownloadSdk.getSettings().optInt(StringDecoder.a("", "")) == 1) {
                this.statusListeners.put(id, listener);
            } else {
                if (DownloadSdk.getSettings().optInt(StringDecoder.a("", "")) == 1) {
                    this.statusListeners.put(id, new WeakReference(listener));
                } else {
                    this.statusListeners.put(id, new SoftReference(listener));
                }
            }
        }
        return this;
    }

    public DownloadCallback setContext(Context context) {
        // A null context keeps the previous reference but is still passed on to
        // DownloadSdk.initContext.
        if (context != null) {
            this.contextRef = new WeakReference<>(context);
        }
        DownloadSdk.initContext(context);
        return this;
    }

    public DownloadCallback setDownloadController(DownloadController controller) {
        // Reads downloadModel's config and extra, so a model must be bound first. It may switch
        // the controller to link mode or turn off its new-activity option, then caches it under
        // the current downloadId.
        downloadController = controller;
        if (DownloadSettings.toDownloadConfig(downloadModel).getInt(StringDecoder.a("", "")) == 1) {
            getDownloadController().setLinkMode(1);
        }
        if (DownloadConfig.getInstance().optBoolean(StringDecoder.a("", ""))) {
            JSONObject extra = downloadModel.getExtra();
            if (extra != null && extra.optInt(StringDecoder.a("", "")) > 0) {
                getDownloadController().setEnableNewActivity(false);
            }
        }
        AdDownloadCache.getInstance().putController(this.downloadId, getDownloadController());
        return this;
    }

    public DownloadCallback setEventConfig(DownloadEventConfig config) {
        // A null config falls back to a freshly built default on every read; the cache key is the
        // current downloadId, so the model should be bound first.
        eventConfig = config;
        isMainScene = getEventConfig().getDownloadScene() == 0;
        AdDownloadCache.getInstance().putEventConfig(this.downloadId, getEventConfig());
        return this;
    }

    public DownloadCallback setDownloadModel(DownloadModel model) {
        // Null is ignored. Ad models are only checked for a positive id and a log extra. A non-ad
        // AdDownloadModel with id 0 gets, when the flag is set, its URL's hashCode as its id,
        // which can be negative.
        if (model != null) {
            if (model.isAd()) {
                if (model.getId() <= 0 || TextUtils.isEmpty(model.getLogExtra())) {
                    Logger2.getInstance().reportWarning(StringDecoder.a("", ""));
                }
            } else if (model.getId() == 0 && model instanceof AdDownloadModel) {
                Logger2.getInstance().reportWarning(false, StringDecoder.a("", ""));
                if (DownloadConfig.getInstance().optBoolean(StringDecoder.a("", ""))) {
                    ((AdDownloadModel) model).setId(model.getDownloadUrl().hashCode());
                }
            }
            // Caching the model and adopting its id makes this id the key for the later cache
            // writes in start and the setters.
            AdDownloadCache.getInstance().putModel(model);
            downloadId = model.getId();
            downloadModel = model;
            // Ad models and their stored records are marked with extra value 3; the record is
            // saved only when its value differs.
            if (DownloadHelper.isAdModel(model)) {
                ((AdDownloadModel) model).setExtraValue(3L);
                DownloadAdInfo adModel = AdDownloadCache.getInstance().getRecord(downloadId);
                if (adModel != null && adModel.getExtraValue() != 3L) {
                    adModel.setExtraValue(3L);
                    AdRecordStore.getInstance().save(adModel);
                }
            }
        }

        return this;
    }

    @Override
    public void removeRecord() {
        // Removes every cache entry held under the current model id.
        AdDownloadCache.getInstance().removeById(this.downloadId);
    }

    private void scheduleDownload(boolean shouldReserve) {
        // eventSender gets the current task bundle and starts with zero offsets; its callback
        // starts the real task unless eventSender has already been marked started.
        eventSender.setConfig(new DownloadTaskInfo(downloadId, downloadModel, getEventConfig(), getDownloadController()));
        final boolean finalShouldReserve = shouldReserve;
        eventSender.startDownload(0, 0, 0, new Callback2() {
            @Override
            public void onComplete() {
                if (DownloadCallback.this.eventSender.isStarted()) {
                    return;
                }
                DownloadCallback.this.startDownloadTask(finalShouldReserve);
            }
        });
    }

    private void sendDownloadInfoMessage(DownloadInfo info) {
        // The synthetic info is delivered as message 3 so handleMessage applies it on the main
        // thread like real progress.
        Message msg = Message.obtain();
        msg.what = 3;
        msg.obj = info;
        this.eventHandler.sendMessage(msg);
    }

    /**
     * Looks up an existing task off the main thread and applies the result on the main thread; the
     * private constructor keeps creation inside startQuery.
     */
    public class QueryTask extends AsyncTask<String, Void, DownloadInfo> {
        private QueryTask() {
        }

        public DownloadInfo queryDownloadInfo(String... urlDetails) {
            // An empty URL yields null. Otherwise the Downloader is asked by name or URL plus the
            // model's file path, and AppDownloadManager is the fallback when that finds nothing.
            if (urlDetails != null && (urlDetails.length < 1 || !TextUtils.isEmpty(urlDetails[0]))) {
                DownloadInfo downloadInfo = null;

                String name = "";
                if (urlDetails.length >= 3 && !TextUtils.isEmpty(urlDetails[2])) {
                    name = urlDetails[2];
                }

                String url = urlDetails[0];

                if (DownloadCallback.this.downloadModel != null && !TextUtils.isEmpty(DownloadCallback.this.downloadModel.getFilePath())) {
                    if (!TextUtils.isEmpty(name)) {
                        int id = Downloader.getInstance(DownloadSdk.getContext()).getDownloadId(name, DownloadCallback.this.downloadModel.getFilePath());
                        downloadInfo = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(id);
                    } else {
                        downloadInfo = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(url, DownloadCallback.this.downloadModel.getFilePath());
                    }
                }

                if (downloadInfo == null) {
                    if (!TextUtils.isEmpty(name)) {
                        downloadInfo = AppDownloadManager.getInstance().findDownloadInfo(DownloadSdk.getContext(), name);
                    } else {
                        downloadInfo = AppDownloadManager.getInstance().findDownloadInfo(DownloadSdk.getContext(), url);
                    }
                }

                return downloadInfo;
            }

            return null;
        }

        @Override
        protected DownloadInfo doInBackground(String... url) {
            return queryDownloadInfo(url);
        }

        @Override
        protected void onPostExecute(DownloadInfo queryDownloadInfo) {
            handleQueryResult(queryDownloadInfo);
        }

        public void handleQueryResult(DownloadInfo handleQueryResult) {
            // Stops if the task was cancelled or no model is bound. A version check of the app
            // package feeds the duration report, and its installed flag picks between the two
            // branches below.
            super.onPostExecute(handleQueryResult);
            if (isCancelled() || DownloadCallback.this.downloadModel == null) {
                return;
            }
            try {
                InstallStatus pVersionCheck = PackageUtils.checkPackageVersion(DownloadCallback.this.downloadModel.getPackageName(), DownloadCallback.this.downloadModel.getVersionCode(), DownloadCallback.this.downloadModel.getVersionName());
                int matchStatus = pVersionCheck.getResultCode();
                DownloadDurationReporter.getInstance().reportDuration(DownloadCallback.this.downloadModel.getVersionCode(), matchStatus, AdDownloadCache.getInstance().findRecordByDownloadInfo(handleQueryResult));
                boolean installed = pVersionCheck.isInstalled();
                // A real task whose file is present, or whose app is installed, is adopted, unless
                // the current info was marked CANCELED, in which case the info is cleared. The old
                // main listener is removed before downloadListener is attached.
                if (handleQueryResult != null && handleQueryResult.getId() != 0 && (installed || !Downloader.getInstance(DownloadSdk.getContext()).isDownloadSuccessAndFileNotExist(handleQueryResult))) {
                    Downloader.getInstance(DownloadSdk.getContext()).removeTaskMainListener(handleQueryResult.getId());
                    if (DownloadCallback.this.downloadInfo != null && DownloadCallback.this.downloadInfo.getStatus() == DownloadStatus.CANCELED) {
                        DownloadCallback.this.downloadInfo = null;
                    } else {
                        DownloadCallback.this.downloadInfo = handleQueryResult;
                        if (DownloadCallback.this.optionEnabled) {
                            Downloader.getInstance(DownloadSdk.getContext()).setMainThreadListener(DownloadCallback.this.downloadInfo.getId(), DownloadCallback.this.downloadListener, false);
                        } else {
                            Downloader.getInstance(DownloadSdk.getContext()).setMainThreadListener(DownloadCallback.this.downloadInfo.getId(), DownloadCallback.this.downloadListener);
                        }
                    }
                    DownloadCallback.this.downloadStateManager.notifyListeners(DownloadCallback.this.downloadInfo, DownloadCallback.this.getShortInfo(), DownloadTaskHandler.getStatusChangeListeners(DownloadCallback.this.statusListeners));
                } else {
                    // A succeeded task whose file is gone is treated as absent: its notification
                    // is cancelled and the info cleared.
                    if (handleQueryResult != null && Downloader.getInstance(DownloadSdk.getContext()).isDownloadSuccessAndFileNotExist(handleQueryResult)) {
                        NotificationTracker.getInstance().removeAndCancel(handleQueryResult.getId());
                        DownloadCallback.this.downloadInfo = null;
                    }

                    // Any still-known task gets its main listener re-attached.
                    if (DownloadCallback.this.downloadInfo != null) {
                        Downloader.getInstance(DownloadSdk.getContext()).removeTaskMainListener(DownloadCallback.this.downloadInfo.getId());
                        if (DownloadCallback.this.optionEnabled) {
                            Downloader.getInstance(DownloadCallback.this.getContext()).setMainThreadListener(DownloadCallback.this.downloadInfo.getId(), DownloadCallback.this.downloadListener, false);
                        } else {
                            Downloader.getInstance(DownloadCallback.this.getContext()).setMainThreadListener(DownloadCallback.this.downloadInfo.getId(), DownloadCallback.this.downloadListener);
                        }
                    }

                    if (installed) {
                        // Installed app without a usable task: a synthetic SUCCEEDED info built
                        // from the model URL lets listeners show the installed state.
                        DownloadCallback.this.downloadInfo = new DownloadInfo.Builder(DownloadCallback.this.downloadModel.getDownloadUrl()).build();
                        DownloadCallback.this.downloadInfo.setStatus(DownloadStatus.SUCCEEDED);
                        DownloadCallback.this.downloadStateManager.notifyListeners(DownloadCallback.this.downloadInfo, DownloadCallback.this.getShortInfo(), DownloadTaskHandler.getStatusChangeListeners(DownloadCallback.this.statusListeners));
                    } else {
                        // Neither task nor install: listeners are reset to idle and the info
                        // cleared.
                        Iterator<DownloadStatusChangeListener> iterator = DownloadTaskHandler.getStatusChangeListeners(DownloadCallback.this.statusListeners).iterator();
                        while (iterator.hasNext()) {
                            DownloadStatusChangeListener listener = iterator.next();
                            listener.onIdle();
                        }
                        DownloadCallback.this.downloadInfo = null;
                    }

                }

                // Reports the resulting info; any exception in this handler is only printed.
                DownloadCallback.this.downloadStateManager.reportEventOnce(DownloadCallback.this.downloadInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public interface DownloadIdCallback {
        void onDownloadId(long id);
    }

    public interface Callback2 {
        /**
         * Passed to eventSender.startDownload; the implementations here return early once
         * eventSender is marked started.
         */
        void onComplete();
    }

    @NonNull
    private DownloadEventConfig getEventConfig() {
        // Returns a default config built on each call while none is set; it is not stored.
        return eventConfig == null ? new AdDownloadEventConfig.Builder().build() : eventConfig;
    }

    @NonNull
    private DownloadController getDownloadController() {
        // Lazily creates and keeps a default controller, so later reads and cache writes share one
        // instance.
        if (downloadController == null) {
            downloadController = new AdDownloadController();
        }
        return downloadController;
    }

    private Context getContext() {
        // Falls back to the SDK context when no context was set or the reference was cleared.
        if (this.contextRef != null && this.contextRef.get() != null) {
            return this.contextRef.get();
        } else {
            return DownloadSdk.getContext();
        }

    }

    private DownloadShortInfo getShortInfo() {
        // Lazily created so callers never get null; reset when tracking stops.
        if (this.shortInfo == null) {
            this.shortInfo = new DownloadShortInfo();
        }
        return shortInfo;
    }

    public boolean handleComplianceDialog2(boolean exceptionTrigger) {
        // Returns false when the listener is unset or collected. False shows the regular
        // compliance dialog and true the market-failure dialog. The listener is dropped only after
        // a successful call, and an exception returns false and keeps it.
        if (complianceListener == null || complianceListener.get() == null) {
            Logger2.getInstance().reportError(StringDecoder.a("", ""));
            return false;
        }
        try {
            if (!exceptionTrigger) {
                complianceListener.get().handleComplianceDialog(true);
            } else {
                complianceListener.get().handleMarketFailedComplianceDialog();
            }
            complianceListener = null;
            return true;
        } catch (Exception exception) {
            Logger2.getInstance().reportError(StringDecoder.a("", ""));
            return false;
        }
    }

    private void startDownloadTask(boolean shouldReserve) {
        // Listeners hear onDownloadStart before the task is started.
        for (DownloadStatusChangeListener listener : DownloadTaskHandler.getStatusChangeListeners(statusListeners)) {
            listener.onDownloadStart(downloadModel, getDownloadController());
        }
        int startState = this.downloadStateManager.startDownload(DownloadSdk.getContext(), downloadListener);
        LogUtils.log(TAG, StringDecoder.a("", "") + startState, null);
        // A start state of 0 means the start failed: a synthetic FAILED info goes through message
        // 3, and an error event with code 2 is sent.
        if (startState == 0) {
            DownloadInfo _info = new DownloadInfo.Builder(downloadModel.getDownloadUrl()).build();
            _info.setStatus(DownloadStatus.FAILED);
            this.sendDownloadInfoMessage(_info);
            AdEventReporter.getInstance().sendDownloadErrorEvent(downloadId, new BaseException(2, StringDecoder.a("", "")));
            Logger2.getInstance().reportError(StringDecoder.a("", ""));
        } else {
            // With no known task, or with the flag set, a reserve request makes the state manager
            // ensure an info callback; otherwise the existing task's status is reported.
            if (downloadInfo == null || DownloadConfig.getInstance().optBoolean(StringDecoder.a("", ""))) {
                if (shouldReserve) {
                    this.downloadStateManager.ensureInfoCallback();
                }
            } else {
                this.downloadStateManager.reportStatusEvent(downloadInfo, false);
            }
        }
        // In fallback mode, based on whether a task is downloading, the item's click action also
        // runs.
        if (this.downloadStateManager.isFallbackMode(this.isDownloading())) {
            LogUtils.log(TAG, StringDecoder.a("", "") + startState, null);
            performClickAction();
        }
    }

    // Message 3 carries the latest DownloadInfo for this task
    @Override
    public void handleMessage(Message msg) {
        // Messages are ignored before start() and after the last listener is removed; only what ==
        // 3 is handled.
        if (msg != null && running) {
            if (msg.what == 3) {
               // The info is stored before the state manager handles the message, so later reads
               // of downloadInfo see this update.
               downloadInfo = (DownloadInfo) msg.obj;
                this.downloadStateManager.handleDownloadMessage(msg, this.getShortInfo(), statusListeners);
            }
        }
    }
}

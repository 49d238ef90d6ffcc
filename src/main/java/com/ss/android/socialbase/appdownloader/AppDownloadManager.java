/*
 * Keeps one shared instance that sets up the downloader library, keeps its broadcast receivers
 * registered, and turns an AppDownloadBuilder into a started DownloadTask. The public init stores
 * the optional callbacks and then runs a private one-time setup: it initialises DownloadFacade,
 * installs the default hook, registers the receivers and hooks retries into
 * RetryJobSchedulerService. enqueue normalises headers, works out the title, MIME type, save path
 * and download id, merges the per-task settings, builds the task and starts it, either at once or
 * after a notification-permission prompt. The lookup methods look for an existing DownloadInfo for
 * a URL, first across several directories and then among redirected records. Receiver state lives
 * in static flags guarded by the downloadReceiver lock, and a scheduled future periodically drops
 * and re-adds the registrations.
 */
package com.ss.android.socialbase.appdownloader;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Environment;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.device.DeviceInfo;
import com.ss.android.socialbase.appdownloader.depend.AppConfig;
import com.ss.android.socialbase.appdownloader.depend.AppDownloadHandler;
import com.ss.android.socialbase.appdownloader.depend.AppListener;
import com.ss.android.socialbase.appdownloader.depend.DeleteCallback;
import com.ss.android.socialbase.appdownloader.depend.DownloadDepend;
import com.ss.android.socialbase.appdownloader.depend.NotificationParams;
import com.ss.android.socialbase.appdownloader.depend.PermissionCallback;
import com.ss.android.socialbase.appdownloader.depend.TaskParams;
import com.ss.android.socialbase.appdownloader.depend.WifiStatusListener;
import com.ss.android.socialbase.appdownloader.impl.DefaultDownloadHook;
import com.ss.android.socialbase.appdownloader.notification.AppNotificationListener;
import com.ss.android.socialbase.appdownloader.notification.NotificationIconCache;
import com.ss.android.socialbase.appdownloader.notification.PermissionChecker;
import com.ss.android.socialbase.downloader.constants.ManufacturerKeys;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadEventListener;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationListener;
import com.ss.android.socialbase.downloader.depend.IDownloadDepend;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.NotificationCallback;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.impls.DownloadRetryManager;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorUtils;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import StringKeys.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Created only through getInstance; every collaborator and listener set on it is stored in plain
 * fields and read back by other parts of the downloader.
 */
public class AppDownloadManager {
    /**
     * Set in the static initializer and exposed through getTag so the anonymous classes below log
     * under the same tag.
     */
    private static final String TAG;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    private static volatile AppDownloadManager instance;
    private String savePath;
    private String notificationChannelId;
    private AppConfig appConfig;
    private DeleteCallback callback;
    private AppDownloadHandler handler;
    private DownloadEventListener listener;
    private WifiStatusListener reserveListener;
    private DownloadDepend depend;
    /**
     * One receiver object is registered for every filter and also serves as the lock for the
     * receiver flags below.
     */
    private DownloadReceiver downloadReceiver = new DownloadReceiver();
    /**
     * Set by registerReceivers and cleared by unregisterReceivers; its guard stops a second
     * registration of the same filters.
     */
    private static boolean receiverRegistered;
    /**
     * Set by registerPackageReceiver and cleared by unregisterReceivers.
     */
    private static boolean receiverPackageRegistered;
    /**
     * Lets the private init run its setup once; it becomes true only after every setup step has
     * returned.
     */
    private static boolean initialized;
    private boolean started = false;
    private AppListener appListener;
    private NotificationCallback notificationCallback;
    private TaskParams taskParams;
    /**
     * Handle to the pending re-registration, kept so that scheduling again cancels the earlier one
     * first.
     */
    private Future retryFuture;
    /**
     * Seconds between re-registrations, read from global config; zero or less turns scheduling
     * off.
     */
    private int retryIntervalSeconds;

    private AppDownloadManager() {
    }

    // Re-registers the receivers once the configured delay has passed.
    private void scheduleDelayedRetry() {
        // The interval is read again on every call and defaults to 60 when the key is absent. With
        // 60 the runnable fires after 60 seconds; with 0 or less the method returns early and
        // leaves any earlier future as it is.
        retryIntervalSeconds = DownloadConfig.getGlobal().optInt(StringDecoder.decode("", ""), 60);
        DownloadLogger.debug(TAG,StringDecoder.decode("","")+retryIntervalSeconds);
        if(retryIntervalSeconds<=0) {
            return;
        }
        // Cancelling the old future keeps at most one pending re-registration scheduled by this
        // method; cancel(true) may interrupt a run already in progress, and any error here is only
        // printed.
        if(retryFuture!=null) {
            try {
                retryFuture.cancel(true);
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        }
        retryFuture = DownloadFacade.schedule(new Runnable() {
            @Override
            public void run() {
                DownloadLogger.debug(AppDownloadManager.getTag(), StringDecoder.decode("",""));
                // Unregistering first clears receiverRegistered, so registerReceivers gets past
                // its early-return guard and registers again.
                AppDownloadManager.this.unregisterReceivers();
                AppDownloadManager.this.registerReceivers();
            }
        }, retryIntervalSeconds, TimeUnit.SECONDS);
    }

    /**
     * Double-checked locking: the unsynchronised first check keeps later calls lock-free, and the
     * second check inside the lock stops two threads from both creating an instance.
     */
    public static AppDownloadManager getInstance() {
        if (instance == null) {
            synchronized (AppDownloadManager.class) {
                if (instance == null) {
                    instance = new AppDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers the shared receiver twice: once for three plain actions and once for an action
     * restricted to a data scheme, so the second filter matches only intents whose data URI has
     * that scheme.
     */
    private void registerReceivers() {
        synchronized (downloadReceiver) {
            try {
                // Returning here exits the synchronized block and skips the debug log below.
                if (receiverRegistered) return;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(StringDecoder.decode("", ""));
                intentFilter.addAction(StringDecoder.decode("", ""));
                intentFilter.addAction(StringDecoder.decode("", ""));
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction(StringDecoder.decode("", ""));
                intentFilter2.addDataScheme(StringDecoder.decode("", ""));
                DownloadFacade.getAppContext().registerReceiver(downloadReceiver, intentFilter);
                DownloadFacade.getAppContext().registerReceiver(downloadReceiver, intentFilter2);
                // The flag is set only after both registerReceiver calls return; if either throws,
                // it stays false.
                receiverRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DownloadLogger.debug(TAG, StringDecoder.decode("", "") + receiverRegistered);
    }

    public void registerPackageReceiver() {
        // Gated by a global config value that defaults to 1; a value of zero or less only logs and
        // registers nothing.
        if(DownloadConfig.getGlobal().optInt(StringDecoder.decode("", ""),1)>0) {
            synchronized (downloadReceiver) {
                try {
                    // This return still runs the finally block, so a call made while already
                    // registered still reschedules the delayed re-registration.
                    if (receiverPackageRegistered) return;
                    try {
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction(StringDecoder.decode("", ""));
                        intentFilter.addAction(StringDecoder.decode("", ""));
                        intentFilter.addDataScheme(StringDecoder.decode("", ""));
                        DownloadFacade.getAppContext().registerReceiver(downloadReceiver, intentFilter);
                        receiverPackageRegistered = true;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } finally {
                    // Every call that passes the config gate schedules a new delayed
                    // re-registration and replaces any pending one.
                    scheduleDelayedRetry();
                }
            }
            DownloadLogger.debug(TAG, StringDecoder.decode("", "") + receiverRegistered);
        }else{
            DownloadLogger.debug(TAG,StringDecoder.decode("",""));
        }
    }

    public AppDownloadHandler getHandler() {
        return handler;
    }

    /**
     * One unregisterReceiver call removes every filter this receiver object was registered with.
     */
    public void unregisterReceivers() {
        synchronized (downloadReceiver) {
            try {
                if (receiverRegistered) {
                    DownloadFacade.getAppContext().unregisterReceiver(downloadReceiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both flags are reset even if unregistering threw, so the next register calls will
            // try again.
            receiverRegistered = false;
            receiverPackageRegistered = false;
        }
        DownloadLogger.debug(TAG, StringDecoder.decode("", ""));
    }

    /**
     * Runs only for a non-null context and only until initialized is set. Facade setup comes
     * before the hook and the receivers, because registerReceivers gets its Context from
     * DownloadFacade. If a step throws, initialized stays false and a later call repeats the
     * setup.
     */
    private void init(final Context context) {
        if (context != null && !initialized) {
            ManufacturerKeys.setKey(StringDecoder.decode("", ""));
            DownloadFacade.init(context);
            DownloadFacade.setDownloadHandlerCallback(new DefaultDownloadHook());
            registerReceivers();
            registerDownloadCallback();
            initialized = true;
        }
    }

    public DeleteCallback getCallback() {
        return callback;
    }

    /**
     * Hands the path to the Downloader instance; it does not change this class's own savePath
     * field, which setSavePath manages.
     */
    public void setDefaultSavePath(String path) {
        Downloader.getInstance(DownloadFacade.getAppContext()).setDefaultSavePath(path);
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Returns true only when DownloadAppUtils.installOrNotify returns exactly 1 for this id; any
     * other result gives false.
     */
    public static boolean isTaskRestorable(Context context, int id) {
        return DownloadAppUtils.installOrNotify(context, id, true) == 1;
    }

    /**
     * Maps the task's current status to the opposite action: canceled or failed restarts,
     * succeeded goes to installOrNotify, paused resumes, and any active or waiting state pauses.
     * Other statuses do nothing. Exceptions are printed and swallowed, so the caller never sees a
     * failure.
     */
    public void controlDownload(Context context, int id, int status) {
        switch (status) {
            case DownloadStatus.CANCELED:
            case DownloadStatus.FAILED:
                try {
                    Downloader.getInstance(context).restart(id);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case DownloadStatus.SUCCEEDED:
                try {
                    DownloadAppUtils.installOrNotify(context, id, true);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case DownloadStatus.PAUSED:
                try {
                    Downloader.getInstance(context).resume(id);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case DownloadStatus.PREPARE:
            case DownloadStatus.START:
            case DownloadStatus.CONNECTED:
            case DownloadStatus.DOWNLOADING:
            case DownloadStatus.RETRY:
            case DownloadStatus.RETRY_DELAY:
            case DownloadStatus.WAITING_WIFI:
                try {
                    Downloader.getInstance(context).pause(id);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Returns the download id, or 0 when the builder or its context is null, the URL is empty, the
     * save path or title comes out empty, or anything below throws.
     */
    public int enqueue(AppDownloadBuilder appDownloadBuilder) {
        if (appDownloadBuilder == null || appDownloadBuilder.getContext() == null) {
            return 0;
        }
        try {
            List<NameValuePair> headers = normalizeHeaders(appDownloadBuilder.getDownloadInfos());
            String url = appDownloadBuilder.getUrl();
            if (TextUtils.isEmpty(url)) {
                return 0;
            }
            final int sdkVersion = appDownloadBuilder.getSdkVersion();
            // sdkVersion is passed on to startDownload, where it is stored as the anti-hijack
            // error code. A value of 0 also marks the save path as redirected, which is what
            // findRedirectedDownloadInfo later looks for.
            final boolean savePathRedirected = sdkVersion == 0;
            // Uses getReferer when it is non-empty; otherwise DownloadAppUtils.resolveFileName
            // derives the name from the URL, app name, getUserAgent value and the redirect flag.
            String title = !TextUtils.isEmpty(appDownloadBuilder.getReferer()) ? appDownloadBuilder.getReferer() : DownloadAppUtils.resolveFileName(url, appDownloadBuilder.getAppName(), appDownloadBuilder.getUserAgent(), savePathRedirected);
            // Keeps the last 255 characters, so the file suffix survives. A 300-character name
            // loses its first 45 characters.
            if (title.length() > 255) {
                title = title.substring(title.length() - 255);
            }
            // The visible task title prefers the app name and falls back to the file name computed
            // above.
            final String taskTitle = TextUtils.isEmpty(appDownloadBuilder.getAppName()) ? title : appDownloadBuilder.getAppName();
            String mimeType = appDownloadBuilder.getUserAgent();
            // Same rule as resolveFileName below: a name ending in the fixed suffix whose
            // getUserAgent value fails isApkMimeType gets a fixed MIME type instead.
            if (title.endsWith(StringDecoder.decode("", "")) && !DownloadAppUtils.isApkMimeType(appDownloadBuilder.getUserAgent())) {
                mimeType = StringDecoder.decode("", "");
            }
            String savePath = !TextUtils.isEmpty(appDownloadBuilder.getSavePath()) ? appDownloadBuilder.getSavePath() : DownloadAppUtils.getDownloadDirectory();
            if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(title)) {
                return 0;
            }
            String taskKey = appDownloadBuilder.getTaskKey();
            // The id is derived from the task key, or the URL when the key is empty, together with
            // the save path, so the same key in two directories gives two different ids.
            int downloadId = DownloadFacade.getDownloadId(TextUtils.isEmpty(taskKey) ? url : taskKey, savePath);
            // When this per-task flag is set and a record already exists for the id, the builder's
            // extra JSON is replaced by the settings stored on that record. A parse failure is
            // ignored and the builder's own JSON is kept.
            if (DownloadConfig.obtain(appDownloadBuilder.getExtraJson()).optBoolean(StringDecoder.decode("", ""))) {
                DownloadInfo downloadInfo = Downloader.getInstance(DownloadFacade.getAppContext()).getDownloadInfo(downloadId);
                if (downloadInfo != null) {
                    try {
                        appDownloadBuilder.setExtraJson(new JSONObject(downloadInfo.getDownloadSettingString()));
                    } catch (Throwable e) {
                    }
                }
            }
            // Must come before the DownloadConfig.obtain(downloadId) calls below, which read the
            // settings registered here.
            DownloadConfig.addTaskSetting(downloadId, appDownloadBuilder.getExtraJson());
            boolean force = appDownloadBuilder.isNotifyEnabled();
            // Forces the download when the config value (default 1) is 1, the builder did not
            // already force it, a file with this name already exists in savePath, and the
            // downloader has no record for this id, meaning a file on disk that no record claims.
            if (DownloadConfig.obtain(downloadId).optInt(StringDecoder.decode("", ""), 1) == 1 && !force && DownloadUtils.isFileExists(savePath, title) && Downloader.getInstance(appDownloadBuilder.getContext()).getDownloadInfo(downloadId) == null) {
                force = true;
            }
            IDownloadListener statusListener = appDownloadBuilder.getStatusListener();
            // A default notification listener is built only when the caller supplied none and
            // progress or cleanup is enabled; a notifier from the builder takes precedence over
            // one built from the task's fields.
            if (statusListener == null && (appDownloadBuilder.isProgressEnabled() || appDownloadBuilder.isCleanupEnabled())) {
                if (appDownloadBuilder.getNotifier() != null) {
                    statusListener = new AppNotificationListener(appDownloadBuilder.getNotifier());
                } else {
                    statusListener = new AppNotificationListener(appDownloadBuilder.getContext(), downloadId, taskTitle, savePath, title, appDownloadBuilder.getDescription());
                }
            }
            IDownloadDepend downloadInterceptor = appDownloadBuilder.getInterceptor();
            if (downloadInterceptor == null) {
                // The fallback depend reads handler when an error happens, not when the task is
                // built, so a handler set later through init is still used.
                downloadInterceptor = new IDownloadDepend() {
                    @Override
                    public void onError(DownloadInfo downloadInfo, BaseException baseException, int i) {
                        if (AppDownloadManager.this.handler != null) {
                            AppDownloadManager.this.handler.onError(downloadInfo, baseException, i);
                        }
                    }
                };
            }
            // Global completion handlers are added to the builder's listener list, which is then
            // handed to the task after it is built.
            List<DownloadCompleteHandler> globalHandlers = DownloadFacade.getDownloadCompleteHandlers();
            if (!globalHandlers.isEmpty()) {
                for (DownloadCompleteHandler completeHandler : globalHandlers) {
                    appDownloadBuilder.addListener(completeHandler);
                }
            }
            String description = appDownloadBuilder.getDescription();
            // The description is parsed as a JSON object and two boolean flags are added. If it is
            // not valid JSON, the catch leaves description as the original string without the
            // flags.
            try {
                JSONObject extraObject;
                if (!TextUtils.isEmpty(description)) {
                    extraObject = new JSONObject(description);
                } else {
                    extraObject = new JSONObject();
                }
                extraObject.put(StringDecoder.decode("", ""), appDownloadBuilder.isAutoDownload());
                extraObject.put(StringDecoder.decode("", ""), appDownloadBuilder.isCleanupEnabled());
                description = extraObject.toString();
            } catch (Throwable e) {
            }
            boolean showNotification = appDownloadBuilder.isProgressEnabled() || appDownloadBuilder.isCleanupEnabled();
            // optInt without a default returns 0 for a missing key, so the icon is preloaded only
            // when the per-task value is present and at least 1.
            if (showNotification && DownloadConfig.obtain(downloadId).optInt(StringDecoder.decode("", "")) >= 1) {
                NotificationIconCache.getInstance().loadIcon(downloadId, appDownloadBuilder.getChannelId());
            }
            // Each task option takes exactly the builder getter passed to it here, for example
            // onlyWifi takes isHiddenNotification and md5 takes getMimeType. Changing a builder
            // field affects whichever option it is chained to in this call.
            final DownloadTask downloadTask = Downloader.with(appDownloadBuilder.getContext()).url(url).backUpUrls(appDownloadBuilder.getPermissionList()).name(title).title(taskTitle).savePath(savePath).onlyWifi(appDownloadBuilder.isHiddenNotification()).extraHeaders(headers).depend(downloadInterceptor).retryCount(appDownloadBuilder.getMaxRetry()).backUpUrlRetryCount(appDownloadBuilder.getRetryCount()).showNotification(showNotification).extra(description).mimeType(mimeType).minProgressTimeMsInterval(appDownloadBuilder.getBufferSize()).maxProgressCount(appDownloadBuilder.getPriority())
                    .mainThreadListener(appDownloadBuilder.getDownloadListener()).notificationListener(statusListener).notificationEventListener(createNotificationListener(appDownloadBuilder.getCallback())).force(force).autoResumed(appDownloadBuilder.isResumeEnabled()).showNotificationForAutoResumed(appDownloadBuilder.isResumeAllowed()).chunkStategy(appDownloadBuilder.getDownloadStrategy()).chunkAdjustCalculator(appDownloadBuilder.getExecutor()).needHttpsToHttpRetry(appDownloadBuilder.isCacheEnabled()).packageName(appDownloadBuilder.getBaseUrl()).md5(appDownloadBuilder.getMimeType()).expectFileLength(appDownloadBuilder.getTimeoutMillis()).needRetryDelay(appDownloadBuilder.isNotificationVisible()).retryDelayTimeArray(appDownloadBuilder.getFileName()).needDefaultHttpServiceBackUp(appDownloadBuilder.isRangeSupported()).needReuseFirstConnection(appDownloadBuilder.isWifiOnly()).needReuseChunkRunnable(appDownloadBuilder.isMeteredAllowed()).needIndependentProcess(appDownloadBuilder.isSilentMode()).enqueueType(appDownloadBuilder.getEnqueueType()).monitorDepend(appDownloadBuilder.getProgressMonitor()).retryDelayTimeCalculator(appDownloadBuilder.getTaskHandler()).headConnectionAvailable(appDownloadBuilder.isAutoRetry())
                    .fileUriProvider(appDownloadBuilder.getUriProvider())
                    .diskSpaceHandler(appDownloadBuilder.getAppInfoProvider()).needChunkDowngradeRetry(appDownloadBuilder.isForceRedownload()).notificationClickCallback(appDownloadBuilder.getCleanupHandler()).downloadSetting(appDownloadBuilder.getExtraJson()).iconUrl(appDownloadBuilder.getChannelId()).needSDKMonitor(appDownloadBuilder.isEnabled()).monitorScene(appDownloadBuilder.getMonitorScene()).extraMonitorStatus(appDownloadBuilder.getRetryCodes()).executorGroup(appDownloadBuilder.getMaxParallel()).throttleNetSpeed(appDownloadBuilder.getFileLength()).distinctDirectory(appDownloadBuilder.isOpenAfterInstall()).taskKey(appDownloadBuilder.getTaskKey()).setAutoInstall(appDownloadBuilder.isPauseOnNetworkChange());
            // Completion handlers are set only when the list is non-empty, leaving the task's
            // default otherwise.
            if (!(downloadTask == null || appDownloadBuilder.getListeners().isEmpty())) {
                downloadTask.setDownloadCompleteHandlers(appDownloadBuilder.getListeners());
            }
            if (downloadTask != null) {
                // The prompt appears only when notifications are shown, scheduling is enabled, a
                // live activity is present and permission is missing. Both outcomes start the
                // download, so the prompt only delays the start until the user answers.
                if (!(!showNotification || !appDownloadBuilder.isScheduleEnabled() || appDownloadBuilder.getActivity() == null || appDownloadBuilder.getActivity().isFinishing() || PermissionChecker.hasPermission())) {
                    PermissionChecker.requestPermission(appDownloadBuilder.getActivity(), new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            DownloadLogger.debug(AppDownloadManager.getTag(), StringDecoder.decode("", "") + taskTitle);
                            AppDownloadManager.this.startDownload(downloadTask, sdkVersion, savePathRedirected);
                        }

                        @Override
                        public void onDenied() {
                            DownloadLogger.debug(AppDownloadManager.getTag(), StringDecoder.decode("", "") + taskTitle);
                            AppDownloadManager.this.startDownload(downloadTask, sdkVersion, savePathRedirected);
                        }
                    });
                } else {
                    DownloadLogger.debug(TAG, StringDecoder.decode("", "") + taskTitle);
                    startDownload(downloadTask, sdkVersion, savePathRedirected);
                    // The returned info is not used.
                    downloadTask.getDownloadInfo();
                }
            }
            // Returned even while a permission prompt is pending, so the caller can get an id
            // before the task has started.
            return downloadId;
        } catch (Throwable e) {
            // Any failure is reported to the builder's monitor as error 1003 before 0 is returned.
            DownloadMonitorUtils.sendDependMonitor(appDownloadBuilder.getProgressMonitor(), null, new BaseException(1003, DownloadUtils.buildErrorMessage(e, StringDecoder.decode("", ""))), 0);
            DownloadLogger.error(TAG, String.format(StringDecoder.decode("", ""), e));
            return 0;
        }
    }

    /**
     * Starts the task and then writes the anti-hijack code and the redirect flag onto its
     * DownloadInfo; nothing is written when the info is null. The redirect flag is written only
     * when it is true, so a false value never overwrites an existing one.
     */
    private void startDownload(DownloadTask downloadTask, int antiHijackErrorCode, boolean savePathRedirected) {
        if (downloadTask != null) {
            downloadTask.download();
            DownloadInfo downloadInfo = downloadTask.getDownloadInfo();
            if (downloadInfo != null) {
                downloadInfo.setAntiHijackErrorCode(antiHijackErrorCode);
            }
            if (downloadInfo != null && savePathRedirected) {
                downloadInfo.setSavePathRedirected(savePathRedirected);
            }
        }
    }

    /**
     * Copies every entry with a non-empty name and value into new pairs and drops the rest. It
     * then appends the device-info header carrying DeviceInfo.deviceInfo unless a kept entry
     * already uses that exact, case-sensitive name. A null or empty list therefore yields just
     * that one header.
     */
    private List<NameValuePair> normalizeHeaders(List<NameValuePair> list) {
        List<NameValuePair> arrayList = new ArrayList<>();
        boolean hasDeviceInfoHeader = false;
        if (!(list == null || list.size() <= 0)) {
            for (NameValuePair nameValuePair : list) {
                String value;
                if (!(nameValuePair == null || TextUtils.isEmpty(nameValuePair.getName()) || TextUtils.isEmpty(nameValuePair.getValue()))) {
                    value = nameValuePair.getValue();
                    String name = nameValuePair.getName();
                    if (nameValuePair.getName().equals(StringDecoder.decode("", ""))) {
                        hasDeviceInfoHeader = true;
                    }
                    arrayList.add(new NameValuePair(name, value));
                }
            }
        }
        if (!hasDeviceInfoHeader) {
            arrayList.add(new NameValuePair(StringDecoder.decode("", ""), DeviceInfo.deviceInfo));
        }
        return arrayList;
    }

    /**
     * Despite its name, this returns a MIME type: the given one unchanged, unless the name is
     * non-empty, ends with the fixed suffix and isApkMimeType rejects the type, in which case a
     * fixed type is returned.
     */
    public String resolveFileName(String name, String mimeType) {
        if (!(TextUtils.isEmpty(name) || !name.endsWith(StringDecoder.decode("", "")) || DownloadAppUtils.isApkMimeType(mimeType)
        )) {
            mimeType = StringDecoder.decode("", "");
        }
        return mimeType;
    }

    /**
     * Returns null when no params are given. Events 1, 3, 5, 6 and 7 go to onStatusEvent with the
     * info's status and download time, 8 to onPackageEvent, 9 to handleEvent with the app context,
     * 10 to onInfoEvent, and any other event is ignored. Events 1, 3 and 5 to 8 read downloadInfo
     * directly, so they need a non-null info.
     */
    private DownloadNotificationListener createNotificationListener(final NotificationParams notificationParams) {
        if (notificationParams == null) {
            return null;
        }
        return new DownloadNotificationListener() {
            @Override
            public void onNotificationEvent(int event, DownloadInfo downloadInfo, String text, String extraText) {
                if (event != 1 && event != 3) {
                    switch (event) {
                        case 5:
                        case 6:
                        case 7:
                            break;
                        case 8:
                            notificationParams.onPackageEvent(event, downloadInfo.getPackageName(), text, extraText);
                            return;
                        case 9:
                            notificationParams.handleEvent(DownloadFacade.getAppContext(), text);
                            return;
                        case 10:
                            notificationParams.onInfoEvent(downloadInfo);
                            return;
                        default:
                            return;
                    }
                }
                notificationParams.onStatusEvent(event, text, downloadInfo.getStatus(), downloadInfo.getDownloadTime());
            }

            @Override
            public boolean intercept(boolean autoInstall) {
                return notificationParams.intercept(autoInstall);
            }

            @Override
            public String getName() {
                return notificationParams.getName();
            }
        };
    }

    /**
     * Looks in the global save dir, then the app's external downloads dir, then the public
     * downloads dir, then the internal files dir, and the first match wins. If none matches and a
     * global flag is set, it falls back to redirected records. Any throwable yields null.
     */
    public DownloadInfo findDownloadInfo(Context context, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return null;
        }
        try {
            DownloadInfo findDownloadInfoInDir = findDownloadInfoInDir(context, url, getGlobalSaveDir());
            if (findDownloadInfoInDir == null) {
                // getExternalFilesDir can return null, for example when external storage is
                // unavailable; findDownloadInfoInDir turns a null directory into a null result, so
                // the search moves on.
                findDownloadInfoInDir = findDownloadInfoInDir(context, url, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
            }
            if (findDownloadInfoInDir == null) {
                findDownloadInfoInDir = findDownloadInfoInDir(context, url, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            }
            if (findDownloadInfoInDir == null) {
                findDownloadInfoInDir = findDownloadInfoInDir(context, url, context.getFilesDir());
            }
            boolean redirectLookupEnabled = DownloadConfig.getGlobal().optBoolean(StringDecoder.decode("", ""));
            if (findDownloadInfoInDir == null && redirectLookupEnabled) {
                findDownloadInfoInDir = findRedirectedDownloadInfo(context, url);
            }
            return findDownloadInfoInDir;
        } catch (Throwable e) {
            DownloadLogger.debug(TAG, String.format(StringDecoder.decode("", ""), e.getMessage()));
            return null;
        }
    }

    private DownloadInfo findDownloadInfoInDir(Context context, String url, File file) {
        if (context == null || TextUtils.isEmpty(url) || file == null) {
            return null;
        }
        return Downloader.getInstance(context).getDownloadInfo(url, file.getAbsolutePath());
    }

    /**
     * Returns the first non-null record for the URL that carries the redirect flag, which
     * startDownload sets when sdkVersion is 0.
     */
    private DownloadInfo findRedirectedDownloadInfo(Context context, String url) {
        List<DownloadInfo> downloadInfoList = Downloader.getInstance(context).getDownloadInfoList(url);
        if (downloadInfoList != null) {
            for (DownloadInfo downloadInfo : downloadInfoList) {
                if (downloadInfo != null && downloadInfo.isSavePathRedirected()) {
                    return downloadInfo;
                }
            }
        }
        return null;
    }

    /**
     * An empty path is ignored and the previous value kept.
     */
    public void setSavePath(String savePath) {
        if (!TextUtils.isEmpty(savePath)) {
            this.savePath = savePath;
        }
    }

    public void setReserveListener(WifiStatusListener listener) {
        this.reserveListener = listener;
    }

    /**
     * Both listing methods filter by the same fixed MIME type string.
     */
    public List<DownloadInfo> getDownloadingInfos(Context context) {
        return Downloader.getInstance(context).getDownloadingDownloadInfosWithMimeType(StringDecoder.decode("", ""));
    }

    public List<DownloadInfo> getUncompletedInfos(Context context) {
        return Downloader.getInstance(context).getUnCompletedDownloadInfosWithMimeType(StringDecoder.decode("", ""));
    }

    /**
     * Null arguments leave the previously stored values in place; savePath is accepted but never
     * stored. Later calls still update the callbacks even though the private init returns at once
     * after the first successful run.
     */
    @Deprecated
    public void init(Context context, String savePath, AppConfig appConfig, DeleteCallback deleteCallback, AppDownloadHandler appDownloadHandler) {
        if (appConfig != null) {
            this.appConfig = appConfig;
        }
        if (deleteCallback != null) {
            callback = deleteCallback;
        }
        if (appDownloadHandler != null) {
            handler = appDownloadHandler;
        }
        init(context);
    }

    public void setAppListener(AppListener appListener) {
        this.appListener = appListener;
    }

    public void setWifiStatusListener(ReserveWifiStatusListener wifiStatusListener) {
        Downloader.getInstance(DownloadFacade.getAppContext()).setReserveWifiStatusListener(wifiStatusListener);
    }

    public void setNotificationCallback(NotificationCallback notificationCallback) {
        this.notificationCallback = notificationCallback;
    }

    public void setListener(DownloadEventListener listener) {
        this.listener = listener;
    }

    /**
     * Every retry the retry manager reports is passed on unchanged to RetryJobSchedulerService for
     * scheduling.
     */
    private void registerDownloadCallback() {
        DownloadRetryManager.setListener(new DownloadRetryManager.RetryListener() {
            @Override
            public void onRetry(DownloadInfo info, long delayTime, boolean fromServiceManager, int reason) {
                RetryJobSchedulerService.scheduleRetry(info, delayTime, fromServiceManager, reason);
            }
        });
    }

    public static String getTag() {
        return TAG;
    }

    public NotificationCallback getNotificationCallback() {
        return notificationCallback;
    }

    public AppListener getAppListener() {
        return appListener;
    }

    public DownloadDepend getDepend() {
        return depend;
    }

    public File getGlobalSaveDir() {
        return Downloader.getInstance(DownloadFacade.getAppContext()).getGlobalSaveDir();
    }

    public String getSavePath() {
        return savePath;
    }

    public String getNotificationChannelId() {
        return notificationChannelId;
    }

    public DownloadEventListener getListener() {
        return listener;
    }

    /**
     * Enabled when the global value equals 1; a missing key counts as 1.
     */
    public boolean isNotificationEnabled() {
        return DownloadConfig.getGlobalJson().optInt(StringDecoder.decode("", ""), 1) == 1;
    }

    public TaskParams getTaskParams() {
        return taskParams;
    }

    /**
     * Read back from the Downloader rather than a field, so it returns what setWifiStatusListener
     * stored; it is separate from the reserveListener field.
     */
    public ReserveWifiStatusListener getWifiStatusListener() {
        return Downloader.getInstance(DownloadFacade.getAppContext()).getReserveWifiStatusListener();
    }

    public WifiStatusListener getReserveListener() {
        return reserveListener;
    }

    static {
        TAG = "";
    }
}

/*
 * Collects the options for one app download in a mutable object. The constructor fixes the context
 * and URL, each chainable setter overwrites one field and returns the same instance, and the
 * matching getters let the downloading code read the options back. Nothing is validated or copied
 * on the way in, so lists, arrays and JSON objects handed in stay shared with the caller. Several
 * fields start with non-zero defaults, which hold until a setter replaces them. The list of
 * completion handlers is the one collection the builder manages itself, under a lock on that list.
 */
package com.ss.android.socialbase.appdownloader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.appdownloader.depend.NotificationParams;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.AppInfoProvider;
import com.ss.android.socialbase.downloader.depend.DownloadNotifier;
import com.ss.android.socialbase.downloader.depend.IDownloadDepend;
import com.ss.android.socialbase.downloader.depend.DownloadStatusCallback;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.ChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.depend.ChunkCountCalculator;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskHandler;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.notification.BaseNotification;

import decoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Only addListener synchronizes. Every other setter writes a plain field, so configuring one
 * builder from several threads gives no ordering or visibility guarantee between them.
 */
public class AppDownloadBuilder {
    private boolean progressEnabled;
    private IDownloadListener statusListener;
    private boolean notificationVisible;
    private IDownloadListener downloadListener;
    /**
     * Kept by reference from setDownloadInfos, so later changes the caller makes to the list show
     * through getDownloadInfos.
     */
    private List<NameValuePair> downloadInfos;
    private String fileName;
    private boolean resumeAllowed;
    private int retryCount;
    private List<String> permissionList;
    private boolean openAfterInstall;
    private boolean silentMode;
    /**
     * Read through getRetryCodes as the same array reference, so writes into the returned array
     * change what other readers of this builder see.
     */
    private int[] retryCodes;
    private String baseUrl;
    private boolean wifiOnly;
    private String referer;
    private DownloadTaskHandler taskHandler;
    private boolean resumeEnabled;
    private int maxParallel;
    private long timeoutMillis;
    private JSONObject extraJson;
    private String title;
    private long fileLength;
    private BaseNotification notifier;
    private IDownloadFileUriProvider uriProvider;
    private int priority;
    private ChunkAdjustCalculator executor;
    private boolean forceRedownload;
    private boolean cleanupEnabled;
    private int sdkVersion;
    private String savePath;
    private IDownloadDepend interceptor;
    private boolean scheduleEnabled;
    private String appName;
    private String description;
    private DownloadStatusCallback progressMonitor;
    private AppInfoProvider appInfoProvider;
    private String mimeType;
    private DownloadNotifier cleanupHandler;
    private String channelId;
    private String cookie;
    private NotificationParams notificationParams;
    private ChunkCountCalculator downloadStrategy;
    private Activity activity;
    private boolean meteredAllowed;
    /**
     * These defaults stay in force until a setter runs: notifications on, cache off, automatic
     * download on and the notification not hidden.
     */
    private boolean notifyEnabled = true;
    private boolean cacheEnabled = false;
    private boolean autoDownload = true;
    private boolean hiddenNotification = false;
    /**
     * Starts as a decoded default that setUserAgent can replace with any value, null included.
     */
    private String userAgent = StringDecoder.decode("", "");
    /**
     * Starts at 5. setMaxRetry stores any int with no bounds check, so zero or negative values are
     * kept as given.
     */
    private int maxRetry = 5;
    private boolean rangeSupported = true;
    /**
     * Stays ENQUEUE_NONE unless setEnqueueType supplies another type. A null passed there is
     * stored as well.
     */
    private EnqueueType enqueueType = EnqueueType.ENQUEUE_NONE;
    /**
     * Starts at 150. setBufferSize stores whatever it is given without checking it.
     */
    private int bufferSize = 150;
    private boolean autoRetry = true;
    /**
     * Created at construction so that addListener always has a list to lock and add to, and
     * getListeners does not return null.
     */
    private List<DownloadCompleteHandler> downloadListeners = new ArrayList<>();
    private boolean pauseOnNetworkChange = true;
    private boolean enabled = true;
    /**
     * Holds the application context taken in the constructor, not the context the caller passed.
     */
    private Context context;
    private String url;
    private String monitorScene;
    private String taskKey;

    /**
     * Keeps only context.getApplicationContext(), so a builder created from an Activity does not
     * keep a reference to that Activity. The URL is stored as given and has no setter, so it stays
     * fixed for the builder's lifetime.
     */
    public AppDownloadBuilder(@NonNull Context context, @NonNull String downloadUrl) {
        this.context = context.getApplicationContext();
        this.url = downloadUrl;
    }

    public String getAppName() {
        return this.appName;
    }

    public ChunkAdjustCalculator getExecutor() {
        return this.executor;
    }

    public BaseNotification getNotifier() {
        return this.notifier;
    }

    public boolean isForceRedownload() {
        return this.forceRedownload;
    }

    public boolean isHiddenNotification() {
        return this.hiddenNotification;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public List<NameValuePair> getDownloadInfos() {
        return this.downloadInfos;
    }

    public IDownloadListener getDownloadListener() {
        return this.downloadListener;
    }

    public IDownloadListener getStatusListener() {
        return this.statusListener;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public String getCookie() {
        return this.cookie;
    }

    public boolean isNotifyEnabled() {
        return this.notifyEnabled;
    }

    public ChunkCountCalculator getDownloadStrategy() {
        return this.downloadStrategy;
    }

    public boolean isAutoDownload() {
        return this.autoDownload;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    /**
     * Returns the URL passed to the constructor, unchanged.
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Each setter from here on writes one field and returns this, so calls can be chained, for
     * example new AppDownloadBuilder(ctx, url).setTitle(t).setWifiOnly(true).setMaxRetry(3).
     */
    public AppDownloadBuilder setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public AppDownloadBuilder setPauseOnNetworkChange(boolean pause) {
        this.pauseOnNetworkChange = pause;
        return this;
    }

    public AppDownloadBuilder setResumeAllowed(boolean allowed) {
        this.resumeAllowed = allowed;
        return this;
    }

    public AppDownloadBuilder setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public AppDownloadBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AppDownloadBuilder setSilentMode(boolean silent) {
        this.silentMode = silent;
        return this;
    }

    public AppDownloadBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public AppDownloadBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public AppDownloadBuilder setScheduleEnabled(boolean scheduleEnabled) {
        this.scheduleEnabled = scheduleEnabled;
        return this;
    }

    public AppDownloadBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public AppDownloadBuilder setCookie(@NonNull String cookie) {
        this.cookie = cookie;
        return this;
    }

    public AppDownloadBuilder setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public AppDownloadBuilder setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public AppDownloadBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public AppDownloadBuilder setResumeEnabled(boolean resumeEnabled) {
        this.resumeEnabled = resumeEnabled;
        return this;
    }

    /**
     * Returns void rather than the builder, so it cannot sit inside a setter chain and must be
     * called as a separate statement.
     */
    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public AppDownloadBuilder setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public AppDownloadBuilder setNotificationVisible(boolean visible) {
        this.notificationVisible = visible;
        return this;
    }

    public AppDownloadBuilder setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public AppDownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public AppDownloadBuilder setRangeSupported(boolean rangeSupported) {
        this.rangeSupported = rangeSupported;
        return this;
    }

    public AppDownloadBuilder setReferer(String referer) {
        this.referer = referer;
        return this;
    }

    public AppDownloadBuilder setCleanupEnabled(boolean cleanupEnabled) {
        this.cleanupEnabled = cleanupEnabled;
        return this;
    }

    public AppDownloadBuilder setHiddenNotification(boolean hidden) {
        this.hiddenNotification = hidden;
        return this;
    }

    public AppDownloadBuilder setOpenAfterInstall(boolean open) {
        this.openAfterInstall = open;
        return this;
    }

    public AppDownloadBuilder setMeteredAllowed(boolean allowed) {
        this.meteredAllowed = allowed;
        return this;
    }

    public AppDownloadBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * Kept apart from retryCount, which setRetryCount writes. The two values are stored and read
     * through separate getters and never affect each other here.
     */
    public AppDownloadBuilder setMaxRetry(int retry) {
        this.maxRetry = retry;
        return this;
    }

    public AppDownloadBuilder setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        return this;
    }

    public AppDownloadBuilder setMaxParallel(int maxParallel) {
        this.maxParallel = maxParallel;
        return this;
    }

    public AppDownloadBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AppDownloadBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public AppDownloadBuilder setDownloadInfos(List<NameValuePair> list) {
        this.downloadInfos = list;
        return this;
    }

    public AppDownloadBuilder setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
        return this;
    }

    public AppDownloadBuilder setNotifyEnabled(boolean enabled) {
        this.notifyEnabled = enabled;
        return this;
    }

    public AppDownloadBuilder setDownloadListener(IDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public AppDownloadBuilder setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public AppDownloadBuilder setEnqueueType(EnqueueType type) {
        this.enqueueType = type;
        return this;
    }

    public AppDownloadBuilder setUriProvider(IDownloadFileUriProvider uriProvider) {
        this.uriProvider = uriProvider;
        return this;
    }

    public AppDownloadBuilder setAppInfoProvider(AppInfoProvider provider) {
        this.appInfoProvider = provider;
        return this;
    }

    /**
     * Stores the caller's JSONObject itself, so later puts on it by the caller are visible through
     * getExtraJson.
     */
    public AppDownloadBuilder setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
        return this;
    }

    /**
     * Adds a completion handler while holding the list's lock. A null handler is ignored, and a
     * handler already present (matched by equals through contains) is not added again, so adding
     * the same handler twice leaves one entry. Returns this even when nothing was added.
     */
    public AppDownloadBuilder addListener(DownloadCompleteHandler listener) {
        synchronized (this.downloadListeners) {
            if (listener != null) {
                if (!this.downloadListeners.contains(listener)) {
                    this.downloadListeners.add(listener);
                }
            }
        }
        return this;
    }

    public int getMaxParallel() {
        return this.maxParallel;
    }

    /**
     * Returns null until setFileName is called. No name is derived from the URL here.
     */
    public String getFileName() {
        return this.fileName;
    }

    public AppInfoProvider getAppInfoProvider() {
        return this.appInfoProvider;
    }

    public boolean isRangeSupported() {
        return this.rangeSupported;
    }

    public DownloadTaskHandler getTaskHandler() {
        return this.taskHandler;
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public Activity getActivity() {
        return this.activity;
    }

    /**
     * Always returns the application context captured in the constructor.
     */
    public Context getContext() {
        return this.context;
    }

    public boolean isAutoRetry() {
        return this.autoRetry;
    }

    public String getReferer() {
        return this.referer;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public List<String> getPermissionList() {
        return this.permissionList;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public boolean isNotificationVisible() {
        return this.notificationVisible;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getRetryCodes() {
        return this.retryCodes;
    }

    public String getDescription() {
        return this.description;
    }

    public long getFileLength() {
        return this.fileLength;
    }

    public boolean isMeteredAllowed() {
        return this.meteredAllowed;
    }

    public boolean isWifiOnly() {
        return this.wifiOnly;
    }

    public boolean isSilentMode() {
        return this.silentMode;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns ENQUEUE_NONE unless setEnqueueType replaced it.
     */
    public EnqueueType getEnqueueType() {
        return this.enqueueType;
    }

    public DownloadNotifier getCleanupHandler() {
        return this.cleanupHandler;
    }

    /**
     * Returns null until setSavePath is called. No default directory is filled in here.
     */
    public String getSavePath() {
        return this.savePath;
    }

    public boolean isCleanupEnabled() {
        return this.cleanupEnabled;
    }

    public boolean isScheduleEnabled() {
        return this.scheduleEnabled;
    }

    public boolean isOpenAfterInstall() {
        return this.openAfterInstall;
    }

    /**
     * Returns 5 unless setMaxRetry changed it.
     */
    public int getMaxRetry() {
        return this.maxRetry;
    }

    public boolean isPauseOnNetworkChange() {
        return this.pauseOnNetworkChange;
    }

    /**
     * Returns the notification parameters field.
     */
    public NotificationParams getCallback() {
        return this.notificationParams;
    }

    public boolean isResumeEnabled() {
        return this.resumeEnabled;
    }

    public int getPriority() {
        return this.priority;
    }

    public DownloadStatusCallback getProgressMonitor() {
        return this.progressMonitor;
    }

    public IDownloadDepend getInterceptor() {
        return this.interceptor;
    }

    public JSONObject getExtraJson() {
        return this.extraJson;
    }

    public boolean isResumeAllowed() {
        return this.resumeAllowed;
    }

    /**
     * Returns the live list, not a copy. Code that iterates it while another thread may call
     * addListener should hold the same lock that addListener takes on this list.
     */
    public List<DownloadCompleteHandler> getListeners() {
        return this.downloadListeners;
    }

    public AppDownloadBuilder setProgressEnabled(boolean progressEnabled) {
        this.progressEnabled = progressEnabled;
        return this;
    }

    public AppDownloadBuilder setMonitorScene(String monitorScene) {
        this.monitorScene = monitorScene;
        return this;
    }

    public String getMonitorScene() {
        return this.monitorScene;
    }

    public AppDownloadBuilder setTaskKey(String taskKey) {
        this.taskKey = taskKey;
        return this;
    }

    public String getTaskKey() {
        return this.taskKey;
    }

    public boolean isProgressEnabled() {
        return this.progressEnabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public IDownloadFileUriProvider getUriProvider() {
        return this.uriProvider;
    }

    public int getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * Returns 150 unless setBufferSize changed it.
     */
    public int getBufferSize() {
        return this.bufferSize;
    }
}

/*
 * Static hub for the downloader's shared configuration, services and thread pools, all kept in
 * static fields. A DownloaderBuilder passed to configure or init overrides only the values it
 * supplies. Most getters build a default lazily with double-checked locking on the class lock, and
 * init fills the same defaults eagerly, so either route ends with the same objects. init runs
 * once; it should follow setContext, or be called through init(Context), because receiver
 * registration and process-name caching read the stored context. Connection and HEAD requests try
 * service index 0 (default) and 1 (configured) in an order chosen by a mode code, returning the
 * first non-null result or rethrowing the last failure.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.appdownloader.DownloadReceiver;
import com.ss.android.socialbase.downloader.constants.DownloadLifecycleState;
import com.ss.android.socialbase.downloader.constants.ManufacturerKeys;
import com.ss.android.socialbase.downloader.depend.ChunkCountCalculator;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadLifecycleListener;
import com.ss.android.socialbase.downloader.depend.DownloadSettingProvider;
import com.ss.android.socialbase.downloader.depend.DownloadTaskEventListener;
import com.ss.android.socialbase.downloader.depend.GlobalDownloadListener;
import com.ss.android.socialbase.downloader.dispatch.NamedThreadFactory;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.impls.DownloadEngine;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorListener;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorUtils;
import com.ss.android.socialbase.downloader.monitor.NotificationClickCallback;
import com.ss.android.socialbase.downloader.network.DownloadConnection;
import com.ss.android.socialbase.downloader.network.DownloadDns;
import com.ss.android.socialbase.downloader.network.DownloadHeadHttpService;
import com.ss.android.socialbase.downloader.network.DownloadResponse;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import messages.ExceptionFormat;
import strings.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.json.JSONObject;

public class DownloadFacade {

    /**
     * Task store; replaced by the builder's download cache, otherwise a DefaultDownloadTaskStore
     * is created by getTaskStore or init.
     */
    private static volatile DownloadTaskStore taskStore;

    /**
     * True once setHttpService has left a non-null configured HTTP service in place; read through
     * a synchronized getter.
     */
    private static boolean httpServiceReady;

    private static DownloadHandlerCallback downloadHandler;

    /**
     * ID generator used by getDownloadId; a DefaultDownloadIdGenerator when none is supplied.
     */
    private static volatile DownloadIdGenerator downloadCacheStore;

    /**
     * Provider set by setCallbackProvider; getDownloadCache needs it to create the service
     * contract.
     */
    private static volatile ServiceProvider2 callbackProvider;

    /**
     * Global listeners; additions are made while holding the list's own monitor, and duplicates
     * are kept.
     */
    private static volatile List<GlobalDownloadListener> downloadListeners =
            new ArrayList<>();
    /**
     * DNS supplied through the builder and returned by getConfiguredDns; separate from dnsService,
     * the system-lookup default from getDownloadDns.
     */
    private static volatile DownloadDns downloadDns;
    private static DownloadMonitorListener monitorListener;

    /**
     * Always an application context, so no Activity is retained; only the first non-null context
     * passed to setContext is stored.
     */
    private static volatile Context appContext;
    /**
     * Settings source; when it or its settings are null, getSettingsJson returns the default
     * settings object.
     */
    private static volatile DownloadSettingProvider downloadSettings;
    private static volatile DownloadServiceContract downloadCache;
    /**
     * Service contract returned by getIdGenerator, defaulting to DefaultDownloadServiceContract.
     */
    private static volatile DownloadServiceContract chunkAdjustCalculator;

    private static volatile DownloadLaunchHandler dbHandler;

    private static volatile ChunkAdjustCalculator downloadInfoProvider;

    /**
     * Pool returned by getDefaultExecutor; the builder's CPU executor replaces it.
     */
    private static volatile ExecutorService defaultDownloadExecutor;

    /**
     * Builder's IO executor; getExecutor prefers it and falls back to getDefaultExecutor.
     */
    private static volatile ExecutorService defaultExecutor;

    /**
     * Optional pools; their getters fall back to getCpuExecutor while these are null.
     */
    private static volatile ExecutorService mixFrequentExecutor;
    private static volatile ExecutorService apkExecutor;
    private static volatile ExecutorService cpuExecutor;

    private static volatile NotificationClickCallback downloadNotifier;
    private static volatile DownloadTaskDao notificationCallback;

    private static volatile MonitorConfig monitorConfig;
    private static volatile TTNetHandler ttNetHandler;

    /**
     * Configured HTTP and HEAD services used for service index 1; they stay null unless set, and
     * then index 1 fails with code 1022.
     */
    private static volatile IDownloadHttpService httpService;
    private static volatile DownloadHeadHttpService headService;

    /**
     * Built-in services used for every index other than 1, created lazily.
     */
    private static volatile IDownloadHttpService defaultHttpService;
    private static volatile DownloadHeadHttpService networkService;

    private static volatile DownloadDns dnsService;

    /**
     * Single-threaded scheduler, so delayed tasks from schedule run one after another.
     */
    private static volatile ScheduledExecutorService scheduledExecutor;

    /**
     * Pool returned by getDownloadPoolExecutor, sized by ioCount; setChunkThreadExecutor or the
     * builder replaces it.
     */
    private static volatile ExecutorService chunkThreadExecutor;
    private static volatile ExecutorService ioExecutor;
    private static volatile DataInterceptor dataInterceptor;

    /**
     * Reads under the class lock, the same lock setDataInterceptor writes under.
     */
    public static synchronized DataInterceptor getDataInterceptor() {
        return dataInterceptor;
    }

    //多进程下载的控制
    private static volatile boolean downloadInMultiProcess = false;
    private static volatile DownloadReceiver downloadReceiver;

    private static volatile ChunkCountCalculator chunkCalculator;
    /**
     * Built once by getOkHttpClient; a dispatcher executor set after that point does not reach
     * this client.
     */
    private static volatile OkHttpClient okHttpClient = null;
    private static volatile ExecutorService okHttpDispatcherExecutor;
    private static volatile DownloadEngine idGenerator;

    /**
     * Filled at most once, by the first non-empty list passed through setDownloadCompleteHandlers.
     */
    private static final List<DownloadCompleteHandler> downloadCompleteHandlers =
            new ArrayList<>();

    /**
     * Guards against registering the receiver twice; releaseReceiver clears it so a later
     * registerReceiver can register again.
     */
    private static boolean receiverRegistered = false;

    /**
     * One thread more than the processor count, e.g. 4 cores give 5; also the upper bound init
     * applies to maxDownloadPoolSize.
     */
    private static final int cpuCount =
            Runtime.getRuntime().availableProcessors() + 1;

    private static final int cpuPoolSize = cpuCount;

    /**
     * Twice the processor count plus one, e.g. 4 cores give 9 threads for getDownloadPoolExecutor.
     */
    private static final int ioCount =
            Runtime.getRuntime().availableProcessors() * 2 + 1;

    private static final int defaultPoolSize = cpuPoolSize;

    /**
     * Zero until set; init clamps values that are zero, negative or above cpuCount down to
     * cpuCount, so 8 on a 4-core device becomes 5.
     */
    private static int maxDownloadPoolSize = 0;
    /**
     * Default 8192; a builder value replaces it only when larger than 1024.
     */
    private static int writeBufferSize = 8192;

    private static final List<DownloadLifecycleListener> downloadLifecycleListeners = new ArrayList<>();
    private static final List<DownloadTaskEventListener> downloadTaskListeners = new ArrayList<>();

    /**
     * Always overwritten by applyBuilder from the builder's flag, unlike most other settings.
     */
    private static boolean autoRefreshUnsuccess = true;
    private static volatile boolean callbackSyncEnabled = false;
    private static boolean expSwitchEnabled = false;

    /**
     * Zero means unset; the builder writes it only when it supplies a non-zero value.
     */
    private static int downloadExpSwitch = 0;

    /**
     * Set at the end of init; a second init call only logs a warning and returns.
     */
    private static volatile boolean initialized = false;

    private DownloadFacade() {}
    /**
     * Can be called any number of times; each call overlays only the non-null or non-zero builder
     * values and performs none of init's default filling or registration.
     */
    public static synchronized void configure(DownloaderBuilder builder) {
        applyBuilder(builder);
    }
    /**
     * Fixed pool of cpuPoolSize threads with an unbounded queue, so extra work waits instead of
     * being rejected; allowing core threads to time out lets every idle thread exit after 15
     * seconds.
     */
    public static ExecutorService getCpuExecutor() {
        if (cpuExecutor == null) {
            synchronized (DownloadFacade.class) {
                if (cpuExecutor == null) {
                    final ExecutorService threadPoolExecutor = new ThreadPoolExecutor(cpuPoolSize, cpuPoolSize,
                            15, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory(StringDecoder.decode("", ""), true));
                    // The cast is guarded, and if it fails the pool is still published, just
                    // without core-thread timeout.
                    try {
                        ((ThreadPoolExecutor) threadPoolExecutor).allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    cpuExecutor = threadPoolExecutor;
                }
            }
        }
        return cpuExecutor;
    }

    public static IDownloadHttpService getDefaultHttpService() {
        if (defaultHttpService == null) {
            synchronized (DownloadFacade.class) {
                if (defaultHttpService == null) {
                    defaultHttpService = new com.ss.android.socialbase.downloader.impls.DefaultDownloadHttpService();
                }
            }
        }

        return defaultHttpService;
    }

    /**
     * Precondition: setCallbackProvider must have been called before the first call, since the
     * provider is dereferenced here without a null check.
     */
    public static DownloadServiceContract getDownloadCache() {
        if (downloadCache == null) {
            synchronized (DownloadFacade.class) {
                if (downloadCache == null) {
                    downloadCache = callbackProvider.createServiceContract();
                }
            }
        }
        return downloadCache;
    }

    public static DownloadIdGenerator getDownloadCacheStore() {
        if (downloadCacheStore == null) {
            synchronized (DownloadFacade.class) {
                if (downloadCacheStore == null) {
                    downloadCacheStore = new com.ss.android.socialbase.downloader.impls.DefaultDownloadIdGenerator();
                }
            }
        }
        return downloadCacheStore;
    }

    /**
     * Returns the configured service with no default, so this may be null; downloadWithService
     * then throws code 1022 for index 1.
     */
    public static IDownloadHttpService getHeadHttpService() {
        return httpService;
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        if (scheduledExecutor == null) {
            synchronized (DownloadFacade.class) {
                if (scheduledExecutor == null) {
                    scheduledExecutor = new ScheduledThreadPoolExecutor(1,
                            new NamedThreadFactory(StringDecoder.decode("", ""), true));
                }
            }
        }
        return scheduledExecutor;
    }

    public static DownloadServiceContract getIdGenerator() {
        if (chunkAdjustCalculator == null) {
            synchronized (DownloadFacade.class) {
                if (chunkAdjustCalculator == null) {
                    chunkAdjustCalculator = new com.ss.android.socialbase.downloader.impls.DefaultDownloadServiceContract();
                }
            }
        }
        return chunkAdjustCalculator;
    }

    /**
     * The receiver object is created once and reused across register and release cycles.
     */
    private static void registerReceiver() {
        if (downloadReceiver == null) {
            downloadReceiver = new DownloadReceiver();
        }

        if (receiverRegistered) {
            return;
        }

        // Needs appContext set; without it the call throws inside this try, is only printed, and
        // the registered flag stays false.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode("", ""));

            appContext.registerReceiver(downloadReceiver, intentFilter);

            receiverRegistered = true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static DownloadTaskStore getTaskStore() {
        if (taskStore == null) {
            synchronized (DownloadFacade.class) {
                if (taskStore == null) {
                    taskStore = new com.ss.android.socialbase.downloader.impls.DefaultDownloadTaskStore();
                }
            }
        }
        return taskStore;
    }

    @NonNull
    public static JSONObject getSettingsJson() {
        // Falls back to the shared default settings when there is no provider or it returns null.
        if (downloadSettings == null || downloadSettings.getSettings() == null) {
            return ManufacturerKeys.DEFAULT_SETTINGS;
        }

        return downloadSettings.getSettings();
    }

    /**
     * Returns the builder rather than a client, so callers can add options; the client uses 30
     * second timeouts, retries and redirects, and is limited to HTTP/1.1.
     */
    public static OkHttpClient.Builder createHttpClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder = builder
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1));

        // Routes OkHttp's asynchronous calls onto the configured executor when one was set before
        // this call.
        if (okHttpDispatcherExecutor != null) {
            okhttp3.Dispatcher dispatcher = new okhttp3.Dispatcher(okHttpDispatcherExecutor);
            builder.dispatcher(dispatcher);
        }

        return builder;
    }

    public static ChunkAdjustCalculator getDownloadInfoProvider() {
        if (downloadInfoProvider == null) {
            synchronized (DownloadFacade.class) {
                if (downloadInfoProvider == null) {
                    downloadInfoProvider = new com.ss.android.socialbase.downloader.impls.DefaultChunkAdjustCalculator();
                }
            }
        }
        return downloadInfoProvider;
    }

    @NonNull
    public static DownloadMonitorListener getMonitorListener() {
        // Lazily installs a no-op listener, so the result is never null even after
        // setMonitorListener(null).
        if (monitorListener == null) {
            monitorListener = new DownloadMonitorListener() {
                @Override
                public void reportEvent(int downloadResult, String filePath, JSONObject extraInfo) {

                }

                @Override
                public void reportStatus(int downloadResult, String filePath, JSONObject extraInfo) {

                }
            };
        }

        return monitorListener;
    }

    public static DownloadHeadHttpService getNetworkService() {
        if (networkService == null) {
            synchronized (DownloadFacade.class) {
                if (networkService == null) {
                    networkService = new com.ss.android.socialbase.downloader.impls.DefaultDownloadHeadHttpService();
                }
            }
        }
        return networkService;
    }

    public static DownloadLaunchHandler getDownloadHandler() {
        if (dbHandler == null) {
            synchronized (DownloadFacade.class) {
                if (dbHandler == null) {
                    dbHandler = new com.ss.android.socialbase.downloader.impls.RetryCountAdjuster();
                }
            }
        }
        return dbHandler;
    }

    /**
     * Sized by defaultPoolSize, which equals cpuCount, not ioCount; the builder's DB executor
     * replaces it through setIoExecutor.
     */
    public static ExecutorService getIoExecutor() {
        if (ioExecutor == null) {
            synchronized (DownloadFacade.class) {
                if (ioExecutor == null) {
                    final ExecutorService threadPoolExecutor = new ThreadPoolExecutor(defaultPoolSize, defaultPoolSize,
                            15, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory(StringDecoder.decode("", ""), true));
                    try {
                        ((ThreadPoolExecutor) threadPoolExecutor).allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    ioExecutor = threadPoolExecutor;
                }
            }
        }

        return ioExecutor;
    }

    public static ExecutorService getDownloadPoolExecutor() {
        if (chunkThreadExecutor == null) {
            synchronized (DownloadFacade.class) {
                if (chunkThreadExecutor == null) {
                    final ExecutorService downloadPoolExecutor = new ThreadPoolExecutor(ioCount, ioCount,
                            15, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory(StringDecoder.decode("", ""), true));
                    try {
                        ((ThreadPoolExecutor) downloadPoolExecutor).allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    chunkThreadExecutor = downloadPoolExecutor;
                }
            }
        }

        return chunkThreadExecutor;
    }

    public static DownloadDns getDownloadDns() {
        if (dnsService == null) {
            synchronized (DownloadFacade.class) {
                if (dnsService == null) {
                    // Default DNS delegates each lookup to OkHttp's system resolver.
                    dnsService = new DownloadDns() {
                        @Override
                        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                            return Dns.SYSTEM.lookup(hostname);
                        }
                    };
                }
            }
        }

        return dnsService;
    }

    public static DownloadHeadHttpService getHeadService() {
        return headService;
    }

    /**
     * Null builder values and zero sizes leave the current settings as they are, so repeated calls
     * accumulate rather than reset.
     */
    private static void applyBuilder(DownloaderBuilder builder) {
        if (builder == null) {
            return;
        }

        if (builder.getContext() != null) {
            setContext(builder.getContext());
        }
        if (builder.getDownloadCache() != null) {
            setTaskStore(builder.getDownloadCache());
        }
        if (builder.getIdGenerator() != null) {
            setDownloadCacheStore(builder.getIdGenerator());
        }
        if (builder.getChunkCntCalculator() != null) {
            setChunkCalculator(builder.getChunkCntCalculator());
        }
        if (builder.getNotificationClickCallback() != null) {
            setDownloadNotifier(builder.getNotificationClickCallback());
        }
        // Only non-zero sizes pass here, and setMaxDownloadPoolSize drops negatives, so the field
        // keeps its earlier value otherwise.
        if (builder.getMaxDownloadPoolSize() != 0) {
            setMaxDownloadPoolSize(builder.getMaxDownloadPoolSize());
        }
        if (builder.getHttpService() != null) {
            setHttpService(builder.getHttpService());
        }
        if (builder.getHeadHttpService() != null) {
            setHeadService(builder.getHeadHttpService());
        }
        if (builder.getDownloadLaunchHandler() != null) {
            setDbHandler(builder.getDownloadLaunchHandler());
        }
        if (builder.getCPUThreadExecutor() != null) {
            setDefaultDownloadExecutor(builder.getCPUThreadExecutor());
        }
        if (builder.getIOThreadExecutor() != null) {
            setDefaultExecutor(builder.getIOThreadExecutor());
        }
        if (builder.getMixDefaultDownloadExecutor() != null) {
            setCpuExecutor(builder.getMixDefaultDownloadExecutor());
        }
        if (builder.getMixFrequentDownloadExecutor() != null) {
            setMixFrequentExecutor(builder.getMixFrequentDownloadExecutor());
        }
        if (builder.getMixApkDownloadExecutor() != null) {
            setApkExecutor(builder.getMixApkDownloadExecutor());
        }
        if (builder.getDBThreadExecutor() != null) {
            setIoExecutor(builder.getDBThreadExecutor());
        }
        if (builder.getChunkThreadExecutor() != null) {
            setChunkThreadExecutor(builder.getChunkThreadExecutor());
        }
        if (builder.getOkHttpDispatcherExecutor() != null) {
            setOkHttpDispatcherExecutor(builder.getOkHttpDispatcherExecutor());
        }
        // Expects a non-null list from the builder, since isEmpty is called on it directly.
        if (!builder.getDownloadCompleteHandlers().isEmpty()) {
            setDownloadCompleteHandlers(builder.getDownloadCompleteHandlers());
        }
        if (builder.getMonitorConfig() != null) {
            monitorConfig = builder.getMonitorConfig();
        }
        if (builder.getWriteBufferSize() > 1024) {
            writeBufferSize = builder.getWriteBufferSize();
        }
        if (builder.getChunkAdjustCalculator() != null) {
            setDownloadInfoProvider(builder.getChunkAdjustCalculator());
        }
        // Only ever switches multi-process mode on; a builder with the flag off does not clear an
        // earlier true.
        if (builder.isDownloadInMultiProcess()) {
            downloadInMultiProcess = true;
        }
        if (builder.getDownloadExpSwitch() != 0) {
            downloadExpSwitch = builder.getDownloadExpSwitch();
        }
        // A non-null setting source also reloads DownloadConfig through setDownloadSettings.
        if (builder.getDownloadSetting() != null) {
            setDownloadSettings(builder.getDownloadSetting());
        }
        if (builder.getDownloadDns() != null) {
            downloadDns = builder.getDownloadDns();
        }

        // Runs after the builder's own HTTP and HEAD services were applied, so a TTNet handler
        // always decides them: its services when enabled, the built-in defaults otherwise.
        if (builder.getTTNetHandler() != null) {
            ttNetHandler = builder.getTTNetHandler();

            // When enabled, the handler's services are passed to the setters, which ignore nulls,
            // so a null from the handler keeps whatever service was there before.
            if (ttNetHandler.isEnabled()) {
                setHttpService(ttNetHandler.getHttpService());
                setHeadService(ttNetHandler.getHeadService());
            } else {
                setHttpService(getDefaultHttpService());
                setHeadService(getNetworkService());
            }
        }

        setAutoRefreshUnsuccess(builder.needAutoRefreshUnSuccessTask());

        if (builder.getDownloadMonitorListener() != null) {
            setMonitorListener(builder.getDownloadMonitorListener());
        }
    }

    public static void initConstants() {
        // Fills the manufacturer strings only when unset, keeping the upper-case copy in step with
        // the value.
        if (TextUtils.isEmpty(ManufacturerKeys.manufacturer)) {
            ManufacturerKeys.manufacturer = StringDecoder.decode("", "");
            ManufacturerKeys.manufacturerUpper = ManufacturerKeys.manufacturer.toUpperCase();
        }
    }

    /**
     * The lock covers only the read; callers receive the live list itself.
     */
    public static List<GlobalDownloadListener> getDownloadListeners() {
        synchronized (downloadListeners) {
            return downloadListeners;
        }
    }

    public static DownloadTaskDao getTaskDao() {
        if (notificationCallback == null) {
            synchronized (DownloadFacade.class) {
                if (notificationCallback == null) {
                    notificationCallback = new com.ss.android.socialbase.downloader.impls.DefaultDownloadTaskDao();
                }
            }
        }
        return notificationCallback;
    }

    public static TTNetHandler getTTNetHandler() {
        if (ttNetHandler == null) {
            synchronized (DownloadFacade.class) {
                if (ttNetHandler == null) {
                    ttNetHandler = new TTNetHandler.DefaultImpl();
                }
            }
        }
        return ttNetHandler;
    }

    /**
     * Logs and reports whether setCallbackProvider has supplied a provider; getDownloadCache
     * depends on that.
     */
    public static boolean isCallbackInstalled() {
        DownloadLogger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (callbackProvider != null));
        return callbackProvider != null;
    }

    public static NotificationClickCallback getDownloadNotifier() {
        return downloadNotifier;
    }

    /**
     * Fixed pool of cpuCount threads, unbounded queue, idle threads released after 15 seconds;
     * this is also getExecutor's fallback.
     */
    public static ExecutorService getDefaultExecutor() {
        if (defaultDownloadExecutor == null) {
            synchronized (DownloadFacade.class) {
                if (defaultDownloadExecutor == null) {
                    final ExecutorService threadPoolExecutor = new ThreadPoolExecutor(cpuCount, cpuCount,
                            15, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory(StringDecoder.decode("", ""), true));
                    try {
                        ((ThreadPoolExecutor) threadPoolExecutor).allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    defaultDownloadExecutor = threadPoolExecutor;
                }
            }
        }

        return defaultDownloadExecutor;
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (DownloadFacade.class) {
                if (okHttpClient == null) {
                    okHttpClient = createHttpClientBuilder().build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * Runs once per process: later calls log and return. Builder values go in first, missing
     * services get defaults, the pool size is clamped and the receiver registered before process
     * handling and the manufacturer constants.
     */
    public static synchronized void init(DownloaderBuilder builder) {
        if (initialized) {
            DownloadLogger.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }

        // Captured before the builder is applied, so the proxy below is started only when this
        // builder newly turns multi-process on.
        boolean preMultiProcess = downloadInMultiProcess;

        applyBuilder(builder);

        if (taskStore == null) {
            taskStore = new com.ss.android.socialbase.downloader.impls.DefaultDownloadTaskStore();
        }
        if (chunkAdjustCalculator == null) {
            chunkAdjustCalculator = new com.ss.android.socialbase.downloader.impls.DefaultDownloadServiceContract();
        }
        // The service contract is created only if a provider is installed; otherwise it waits for
        // getDownloadCache.
        if (downloadCache == null && callbackProvider != null) {
            downloadCache = callbackProvider.createServiceContract();
        }
        if (downloadCacheStore == null) {
            downloadCacheStore = new com.ss.android.socialbase.downloader.impls.DefaultDownloadIdGenerator();
        }
        if (idGenerator == null) {
            idGenerator = new com.ss.android.socialbase.downloader.impls.DefaultDownloadEngine();
        }
        if (downloadInfoProvider == null) {
            downloadInfoProvider = new com.ss.android.socialbase.downloader.impls.DefaultChunkAdjustCalculator();
        }
        if (dbHandler == null) {
            dbHandler = new com.ss.android.socialbase.downloader.impls.RetryCountAdjuster();
        }
        if (notificationCallback == null) {
            notificationCallback = new com.ss.android.socialbase.downloader.impls.DefaultDownloadTaskDao();
        }
        // Example: on 4 cores cpuCount is 5, so an unset 0 or a requested 12 both end up as 5,
        // while 3 is kept.
        if (maxDownloadPoolSize <= 0 || maxDownloadPoolSize > cpuCount) {
            maxDownloadPoolSize = cpuCount;
        }

        registerReceiver();

        // Outside the exact main process, a newly enabled multi-process mode starts the proxy's
        // service instead of caching the process name.
        if (downloadInMultiProcess && !preMultiProcess && !DownloadUtils.isMainProcessExact()) {
            DownloadDispatcher.getInstance().getProxy(true).startService();
        } else if (DownloadUtils.isMainThread()) {
            Executor executor = getExecutor();
            if (executor != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Context context = getAppContext();
                        if (context != null) {
                            DownloadUtils.getCachedProcessName(context);
                        }
                    }
                });
            }
        } else {
            Context context = getAppContext();
            if (context != null) {
                DownloadUtils.getCachedProcessName(context);
            }
        }

        initConstants();

        initialized = true;
    }

    /** Sets up the engine with its defaults for the given context. */
    public static synchronized void init(Context context) {
        setContext(context);
        init((DownloaderBuilder) null);
    }

    /**
     * Lazily creates the DefaultDownloadEngine that init also fills in; both paths write the same
     * field.
     */
    public static DownloadEngine getIdGeneratorDefault() {
        if (idGenerator == null) {
            synchronized (DownloadFacade.class) {
                if (idGenerator == null) {
                    idGenerator = new com.ss.android.socialbase.downloader.impls.DefaultDownloadEngine();
                }
            }
        }
        return idGenerator;
    }


    private static void setDefaultExecutor(ExecutorService executor) {
        if (null != executor) defaultExecutor = executor;
    }

    private static void setMixFrequentExecutor(ExecutorService executor) {
        if (null != executor) mixFrequentExecutor = executor;
    }

    private static void setApkExecutor(ExecutorService executor) {
        if (null != executor) apkExecutor = executor;
    }

    /**
     * The flag is set before the service starts, so a concurrent or repeated call returns at once;
     * a failed start clears it again so a later call can retry.
     */
    public static synchronized void startDownloadService() {
        if (downloadInMultiProcess) {
            return;
        }

        downloadInMultiProcess = true;

        try {
            Intent intent = new Intent(getAppContext(), DownloadHandleService.class);
            intent.setAction(StringDecoder.decode("", ""));
            getAppContext().startService(intent);

            // Outside the exact main process the dispatcher's proxy service is started as well.
            if (!DownloadUtils.isMainProcessExact()) {
                DownloadDispatcher.getInstance().getProxy(true).startService();
            }

        } catch (Throwable e) {
            downloadInMultiProcess = false;
            e.printStackTrace();
        }
    }

    private static void setCpuExecutor(ExecutorService executor) {
        if (null != executor) cpuExecutor = executor;
    }

    private static void setIoExecutor(ExecutorService executor) {
        if (null != executor) ioExecutor = executor;
    }

    /**
     * Null and unregistered listeners are ignored.
     */
    public static void removeLifecycleListener(DownloadLifecycleListener listener) {
        synchronized (downloadLifecycleListeners) {
            if (listener != null && downloadLifecycleListeners.contains(listener)) {
                downloadLifecycleListeners.remove(listener);
            }
        }
    }

    /**
     * Listeners run while the list's lock is held, on the calling thread, and null entries are
     * skipped.
     */
    public static void notifyTaskEvent(DownloadTask t, int status) {
        synchronized (downloadTaskListeners) {
            for (DownloadTaskEventListener listener : downloadTaskListeners) {
                if (listener != null) {
                    listener.onTaskEvent(t, status);
                }
            }
        }
    }

    /**
     * Index 1 uses the configured HEAD service, any other index the built-in one; with writeLog
     * the call is timed and reported as success or failure in the finally block.
     */
    private static DownloadResponse downloadHeadWithService(String url, List<NameValuePair> headers, int idx
            , boolean writeLog, DownloadInfo downloadInfo) throws IOException, BaseException {
        DownloadHeadHttpService curNetworkService = null;
        if (idx == 1) {
            curNetworkService = getHeadService();
        } else {
            curNetworkService = getNetworkService();
        }

        // A missing configured service surfaces as BaseException 1022, which downloadHead catches
        // so it can move on to the next index.
        if (curNetworkService == null) {
            throw new BaseException(1022, new IOException(ExceptionFormat.format("", "", new StringBuilder(), idx)));
        }

        DownloadResponse response = null;
        IOException exception = null;
        long startTs = 0;
        boolean succeeded = false;

        try {
            if (writeLog) {
                startTs = System.currentTimeMillis();
            }

            response = curNetworkService.downloadHead(url, headers);
            succeeded = true;
            return response;
        } catch (IOException e) {
            exception = e;
            throw e;
        } finally {
            // Only IOExceptions are stored; other exceptions still propagate, but are reported
            // with a null exception.
            if (writeLog) {
                if (succeeded) {
                    DownloadMonitorUtils.reportDownloadError(response, url, null,
                            System.currentTimeMillis() - startTs, StringDecoder.decode("", ""), idx, null, downloadInfo);
                } else {
                    DownloadMonitorUtils.reportDownloadError(null, url, null,
                            System.currentTimeMillis() - startTs, StringDecoder.decode("", ""), idx, exception, downloadInfo);
                }
            }
        }
    }

    /**
     * Unregisters only when registration succeeded and a context exists, then clears the flag so
     * registerReceiver can run again.
     */
    public static synchronized void releaseReceiver() {
        try {
            if (receiverRegistered && downloadReceiver != null && appContext != null) {
                appContext.unregisterReceiver(downloadReceiver);
                receiverRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setOkHttpDispatcherExecutor(ExecutorService executor) {
        if (null != executor) {
            okHttpDispatcherExecutor = executor;
        }
    }

    public static void executeTask(Runnable runnable) {
        executeTask(runnable, false);
    }

    /**
     * forceDirect runs the task inline only off the main thread; on the main thread it always goes
     * to getExecutor, which never returns null. Null tasks are ignored.
     */
    public static void executeTask(Runnable runnable, boolean forceDirect) {
        if (runnable == null) {
            return;
        }

        if (forceDirect && !DownloadUtils.isMainThread()) {
            runnable.run();
        } else {
            getExecutor().execute(runnable);
        }
    }

    /**
     * Null listeners are dropped; the same listener may be added more than once.
     */
    public static void addDownloadListener(GlobalDownloadListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (downloadListeners) {
            downloadListeners.add(listener);
        }
    }

    private static void setMaxDownloadPoolSize(int maxDownloadPoolSize) {
        if (maxDownloadPoolSize > 0) {
            DownloadFacade.maxDownloadPoolSize = maxDownloadPoolSize;
        }
    }

    /**
     * Rejects null and duplicate listeners, unlike addDownloadListener.
     */
    public static void addLifecycleListener(DownloadLifecycleListener listener) {
        synchronized (downloadLifecycleListeners) {
            if (listener != null && !downloadLifecycleListeners.contains(listener)) {
                downloadLifecycleListeners.add(listener);
            }
        }
    }

    private static void setAutoRefreshUnsuccess(boolean needAutoRefreshUnSuccessTask) {
        autoRefreshUnsuccess = needAutoRefreshUnSuccessTask;
    }

    /**
     * START and STOP call their callbacks; any other state notifies nobody. Callbacks run under
     * the list's lock, so adding or removing lifecycle listeners from inside one would modify the
     * list mid-iteration.
     */
    public static void notifyLifecycle(DownloadLifecycleState state) {
        synchronized (downloadLifecycleListeners) {
            for (DownloadLifecycleListener listener : downloadLifecycleListeners) {
                if (listener != null) {
                    if (state == DownloadLifecycleState.START) {
                        listener.onStart();
                    } else if (state == DownloadLifecycleState.STOP) {
                        listener.onStop();
                    }
                }
            }
            // STOP drops every listener after notifying them, so a listener must register again to
            // hear the next START.
            if (state == DownloadLifecycleState.STOP) {
                downloadLifecycleListeners.clear();
            }
        }
    }

    public static synchronized boolean isDownloadInMultiProcess() {
        return downloadInMultiProcess;
    }

    public static void notifyTaskResult(DownloadTask t, int status) {
        synchronized (downloadTaskListeners) {
            for (DownloadTaskEventListener listener : downloadTaskListeners) {
                if (listener != null) {
                    listener.onTaskResult(t, status);
                }
            }
        }
    }

    private static void setDefaultDownloadExecutor(ExecutorService executor) {
        if (null != executor) {
            defaultDownloadExecutor = executor;
        }
    }

    /**
     * Off the main thread the task always runs inline, with no forceDirect option; from the main
     * thread it is queued on getIoExecutor.
     */
    public static void executeOnIo(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        if (!DownloadUtils.isMainThread()) {
            runnable.run();
        } else {
            getIoExecutor().execute(runnable);
        }
    }

    /**
     * The mode code picks the service order: a backup URL forces mode 1 (index 0 only), no
     * experiment switch forces mode 2 (index 1 only), otherwise the caller's code is used.
     * Example: needExpSwitch true, no backup URL, code 0 gives order 1 then 0.
     */
    public static DownloadConnection downloadWithConnection(boolean needExpSwitch, int curIndex, String ttUrl
            , String backUpUrl, List<NameValuePair> headers, int callErrCode
            , boolean writeLog, DownloadInfo downloadInfo) throws Exception {
        if (!TextUtils.isEmpty(backUpUrl)) {
            // The caller's header list is modified in place; a fresh list is made only when none
            // was passed.
            if (headers == null) {
                headers = new ArrayList<NameValuePair>();
            }

            headers.add(new NameValuePair(StringDecoder.decode("", ""), backUpUrl));

            callErrCode = 1;
        } else if (!needExpSwitch) {
            callErrCode = 2;
        }

        int[] preNetTypes = getNetTypeOrder(callErrCode);

        Exception lastException = null;
        // A null result or a failure moves on to the next index; the first non-null connection is
        // returned.
        for (int type : preNetTypes) {
            try {
                DownloadConnection result = downloadWithService(curIndex, ttUrl, backUpUrl, headers, type, writeLog, downloadInfo);
                if (result != null) {
                    return result;
                }
            } catch (Exception e) {
                lastException = e;

                // For an expired re-download that hits an HTTP forbidden error while the headers
                // contain the checked header, the error is thrown at once and no further index is
                // tried.
                if (downloadInfo != null && downloadInfo.isExpiredRedownload() && DownloadUtils.isHttpForbidden(lastException)) {
                    if (DownloadUtils.containsHeader(headers)) {
                        DownloadLogger.debug(StringDecoder.decode("", "") + lastException);
                        throw lastException;
                    }
                }
            }
        }

        // With every index failing, only the last exception reaches the caller; if all returned
        // null without failing, null is returned.
        if (lastException != null) {
            throw lastException;
        }

        return null;
    }

    /**
     * Uses mode 0 with no backup URL or logging. With needExpSwitch false only index 1 is tried,
     * so with no configured HTTP service this throws BaseException 1022.
     */
    public static DownloadConnection downloadWithConnection(boolean needExpSwitch, int curIndex, String url
            , List<NameValuePair> headers) throws Exception {
        return downloadWithConnection(needExpSwitch, curIndex, url, null, headers, 0, false, null);
    }

    /**
     * The first argument, the caller's curIndex, is passed to the service unchanged; idx chooses
     * the configured service for 1 and the built-in one otherwise.
     */
    private static DownloadConnection downloadWithService(int callErrCode, String originUrl, String url
            , List<NameValuePair> headers, int idx, boolean writeLog
            , DownloadInfo downloadInfo) throws BaseException, IOException {

        IDownloadHttpService curHttpService = null;
        if (idx == 1) {
            curHttpService = getHeadHttpService();
        } else {
            curHttpService = getDefaultHttpService();
        }

        if (curHttpService == null) {
            throw new BaseException(1022, new IOException(ExceptionFormat.format("", "", new StringBuilder(), idx)));
        }

        DownloadConnection connection = null;
        IOException exception = null;
        long startTs = 0;
        boolean succeeded = false;

        try {
            if (writeLog) {
                startTs = System.currentTimeMillis();
            }

            connection = curHttpService.downloadWithConnection(callErrCode, originUrl, headers);
            succeeded = true;
            return connection;
        } catch (IOException e) {
            exception = e;
            throw e;
        } finally {
            // Reports the connection on success or the stored IOException on failure, along with
            // both URLs and the elapsed time.
            if (writeLog) {
                if (succeeded) {
                    DownloadMonitorUtils.reportDownloadError(connection, originUrl, url,
                            System.currentTimeMillis() - startTs, StringDecoder.decode("", ""), idx, null, downloadInfo);
                } else {
                    DownloadMonitorUtils.reportDownloadError(null, originUrl, url,
                            System.currentTimeMillis() - startTs, StringDecoder.decode("", ""), idx, exception, downloadInfo);
                }
            }
        }
    }

    /**
     * Mode 0 gives order 1 then 0, so the configured HEAD service is tried first and the built-in
     * one is the fallback.
     */
    public static DownloadResponse downloadHead(String url, List<NameValuePair> headers)
            throws Exception {
        return downloadHead(url, headers, 0, false, null);
    }

    /**
     * Unlike downloadWithConnection there is no backup-URL or experiment-switch handling; the mode
     * comes straight from the caller, and any failure moves on to the next index.
     */
    public static DownloadResponse downloadHead(String url, List<NameValuePair> headers, int callErrCode
            , boolean writeLog, DownloadInfo downloadInfo) throws Exception {
        int[] preNetTypes = getNetTypeOrder(callErrCode);

        Exception lastException = null;

        for (int idx : preNetTypes) {
            try {
                DownloadResponse result = downloadHeadWithService(url, headers, idx, writeLog, downloadInfo);
                if (result != null) {
                    return result;
                }
            } catch (Exception e) {
                lastException = e;
            }
        }

        if (lastException != null) {
            throw lastException;
        }

        return null;
    }

    // Order in which the service indexes are tried for the given mode.
    private static int[] getNetTypeOrder(int callErrCode) {
        // Mode 1 gives only 0, mode 2 only 1, mode 3 gives 0 then 1, and every other value,
        // including 0, gives 1 then 0.
        switch (callErrCode) {
            case 1 :
                return new int[] {0};
            case 2 :
                return new int[] {1};
            case 3 :
                return new int[] {0, 1};
            default :
                return new int[] {1, 0};
        }
    }

    /**
     * Null is ignored; when the current task store is the default implementation, it is told that
     * the interceptor changed.
     */
    public static synchronized void setDataInterceptor(DataInterceptor dataInterceptor) {
        if (dataInterceptor != null) {
            DownloadFacade.dataInterceptor = dataInterceptor;

            if (taskStore instanceof com.ss.android.socialbase.downloader.impls.DefaultDownloadTaskStore) {
                ((com.ss.android.socialbase.downloader.impls.DefaultDownloadTaskStore) taskStore).onDataInterceptorChanged();
            }
        }
    }

    public static void setChunkThreadExecutor(ExecutorService executor) {
        if (null != executor) chunkThreadExecutor = executor;
    }

    // No-op: the handler is not stored.
    public static void setDownloadHandlerCallback(DownloadHandlerCallback handler) {
    }

    /**
     * Only the first non-empty list is accepted; the emptiness check happens before the lock, and
     * later lists are ignored.
     */
    private static void setDownloadCompleteHandlers(List<DownloadCompleteHandler> completeHandlers) {
        if (downloadCompleteHandlers.isEmpty()) {
            synchronized (downloadCompleteHandlers) {
                downloadCompleteHandlers.addAll(completeHandlers);
            }
        }
    }

    /**
     * Only a local default; isExpSwitchEnabled lets the global configuration value take precedence
     * over it.
     */
    public static void setExpSwitchEnabled(boolean isExpSwitchEnabled) {
        expSwitchEnabled = isExpSwitchEnabled;
    }

    public static void executeDefault(Runnable runnable) {
        executeDefault(runnable, false);
    }

    /**
     * Same inline-or-queue rule as executeTask, but queued work goes to getDefaultExecutor instead
     * of getExecutor.
     */
    public static void executeDefault(Runnable runnable, boolean forceDirect) {
        if (runnable == null) {
            return;
        }

        if (forceDirect && !DownloadUtils.isMainThread()) {
            runnable.run();
        } else {
            getDefaultExecutor().execute(runnable);
        }
    }

    /**
     * Null tasks give a null Future instead of an exception, so callers must check the result.
     */
    public static Future schedule(Runnable runnable, long delayMills, TimeUnit timeUnit) {
        if (runnable == null) {
            return null;
        }

        return getScheduledExecutor().schedule(runnable, delayMills, timeUnit);
    }

    /**
     * A null argument keeps the existing service; the ready flag always reflects whether a
     * configured service now exists.
     */
    public static void setHttpService(IDownloadHttpService httpService) {
        if (httpService != null) {
            DownloadFacade.httpService = httpService;
        }
        httpServiceReady = DownloadFacade.httpService != null;
    }

    public static void setHeadService(DownloadHeadHttpService headService) {
        if (headService != null) {
            DownloadFacade.headService = headService;
        }
    }

    private static void setTaskStore(DownloadTaskStore taskDao) {
        if (taskDao != null) {
            taskStore = taskDao;
        }
    }

    private static void setDownloadCacheStore(DownloadIdGenerator downloadCacheStore) {
        if (downloadCacheStore != null) {
            DownloadFacade.downloadCacheStore = downloadCacheStore;
        }
    }

    private static void setDownloadNotifier(NotificationClickCallback downloadNotifier) {
        if (downloadNotifier != null) {
            DownloadFacade.downloadNotifier = downloadNotifier;
        }
    }

    /**
     * Accepts null, which makes getSettingsJson use the defaults, and reloads DownloadConfig on
     * every call.
     */
    public static void setDownloadSettings(DownloadSettingProvider downloadSetting) {
        DownloadFacade.downloadSettings = downloadSetting;
        DownloadConfig.reload();
    }

    private static void setDownloadInfoProvider(ChunkAdjustCalculator downloadInfoProvider) {
        if (downloadInfoProvider != null) {
            DownloadFacade.downloadInfoProvider = downloadInfoProvider;
        }
    }

    public static void setChunkCalculator(ChunkCountCalculator chunkCalculator) {
        if (chunkCalculator != null) {
            DownloadFacade.chunkCalculator = chunkCalculator;
        }
    }

    private static void setDbHandler(DownloadLaunchHandler handler) {
        if (handler != null) {
            dbHandler = handler;
        }
    }

    /**
     * Only the first non-null context is kept, and the foreground monitor is initialised once with
     * it.
     */
    public static synchronized void setContext(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
            ForegroundMonitor.getInstance().init(appContext);
        }
    }

    /**
     * Uses the task key, or the URL when the key is empty, together with the save path; a null
     * info gives 0.
     */
    public static int getDownloadId(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return 0;
        }

        String packageName = downloadInfo.getTaskKey();
        if (TextUtils.isEmpty(packageName)) {
            packageName = downloadInfo.getUrl();
        }

        return getDownloadId(packageName, downloadInfo.getSavePath());
    }

    /**
     * Delegates to the ID generator, so the same key and save path pair always go to the same
     * generator.
     */
    public static int getDownloadId(String url, String savePath) {
        DownloadIdGenerator cache = getDownloadCacheStore();
        if (cache == null) {
            return 0;
        }

        return cache.generate(url, savePath);
    }

    /**
     * Null is accepted; getMonitorListener then puts a no-op listener back.
     */
    public static void setMonitorListener(DownloadMonitorListener downloadMonitorListener) {
        monitorListener = downloadMonitorListener;
    }

    public static void setCallbackProvider(ServiceProvider2 provider) {
        DownloadLogger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + provider);
        callbackProvider = provider;
    }

    /**
     * Returns the same provider that setCallbackProvider stored.
     */
    public static ServiceProvider2 getDownloadExpSwitchValue() {
        return callbackProvider;
    }

    public static ExecutorService getMixFrequentExecutor() {
        return mixFrequentExecutor != null ? mixFrequentExecutor : getCpuExecutor();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Prefers the builder's IO executor and otherwise the lazily built default pool, so the result
     * is never null.
     */
    public static ExecutorService getExecutor() {
        return defaultExecutor != null ? defaultExecutor : getDefaultExecutor();
    }


    public static synchronized MonitorConfig getMonitorConfig() {
        return monitorConfig;
    }

    public static DownloadDns getConfiguredDns() {
        return downloadDns;
    }

    /** Main-thread listeners are told on the download thread instead of being posted to the main looper. */
    public static void setCallbackSyncEnabled(boolean enabled) {
        callbackSyncEnabled = enabled;
    }

    public static boolean isCallbackSyncEnabled() {
        return callbackSyncEnabled;
    }

    public static boolean needAutoRefreshUnsuccess() {
        return autoRefreshUnsuccess;
    }

    public static synchronized int getWriteBufferSize() {
        return writeBufferSize;
    }

    public static List<DownloadCompleteHandler> getDownloadCompleteHandlers() {
        return downloadCompleteHandlers;
    }

    /**
     * The global configuration value wins when present; otherwise the local flag supplies the
     * default, 1 or 0, and any value above 0 counts as enabled.
     */
    public static boolean isExpSwitchEnabled() {
        return DownloadConfig.obtainGlobal().optInt(StringDecoder.decode("", ""), expSwitchEnabled ? 1 : 0) > 0;
    }

    public static synchronized Context getAppContext() {
        return appContext;
    }

    public static int getDownloadExpSwitch() {
        return downloadExpSwitch;
    }

    public static ChunkCountCalculator getChunkCalculator() {
        return chunkCalculator;
    }

    public static DownloadHandlerCallback getDownloadHandlerCallback() {
        return downloadHandler;
    }

    public static ExecutorService getApkExecutor() {
        return apkExecutor != null ? apkExecutor : getCpuExecutor();
    }

    public static synchronized boolean isHttpServiceReady() {
        return httpServiceReady;
    }

    /**
     * Provider behind setCallbackProvider; createServiceContract supplies the object that
     * getDownloadCache and init store.
     */
    public interface ServiceProvider2 {
        ServiceHandler getServiceHandler();

        ServiceBinding bind(ServiceCallback callback);

        DownloadServiceContract createServiceContract();

        interface ServiceCallback {
            void onComplete();
        }
    }
}

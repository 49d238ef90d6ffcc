/*
 * Implements the DownloadApi entry point by storing each configuration object in DownloadSdk's
 * static state and returning itself so calls can be chained. configureDownloader installs a
 * default notification click callback when the builder has none, adds a completion handler and
 * then initializes the Downloader from the builder. The default callback sends a notification tap
 * either to the ad deep-link handling or to opening the installed package, and then removes the
 * notification. init is meant to run after the setters. It installs Logger2 as the app logger,
 * points AppDownloadManager at the SDK's download path and listener, and runs device checks on the
 * download pool.
 */
package com.ss.android.downloadlib;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.DownloadApi;
import com.ss.android.download.api.config.AppLogger;
import com.ss.android.download.api.config.DialogFactory;
import com.ss.android.download.api.config.DownloadCallback;
import com.ss.android.download.api.config.DownloadCallbackConfig;
import com.ss.android.download.api.config.DownloadInterceptor;
import com.ss.android.download.api.config.GlobalConfig;
import com.ss.android.download.api.config.SdkConfig;
import com.ss.android.download.api.config.SettingsSource;
import com.ss.android.download.api.model.DefaultModel;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.DownloadHelper;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.callback.DownloadFileHandler;
import com.ss.android.downloadlib.handler.DownloadActionHandler;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.DownloadPlanFactory;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.depend.DeleteCallback;
import com.ss.android.socialbase.appdownloader.security.EmulatorDetector;
import com.ss.android.socialbase.appdownloader.security.RomUtils;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationListener;
import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import strings.StringDecoder;

/**
 * Holds no state of its own: every setter writes into DownloadSdk and returns this, so
 * configuration calls can be chained before init().
 */
class DownloadApiImpl implements DownloadApi {
    @Override
    public DownloadApi setGlobalConfig(@NonNull GlobalConfig config) {
        DownloadSdk.setGlobalConfig(config);
        return this;
    }

    @Override
    public DownloadApi setDownloadCallbackConfig(@NonNull DownloadCallbackConfig config) {
        DownloadSdk.setDownloadCallbackConfig(config);
        return this;
    }

    @Override
    public DownloadApi setDialogFactory(@NonNull DialogFactory config) {
        DownloadSdk.setDialogFactory(config);
        return this;
    }

    @Override
    public DownloadApi setSdkConfig(@NonNull SdkConfig config) {
        DownloadSdk.setSdkConfig(config);
        return this;
    }

    @Override
    public DownloadApi setSettingsSource(@NonNull SettingsSource config) {
        DownloadSdk.setSettingsSource(config);
        return this;
    }

    @Override
    public DownloadApi setDefaultModel(@NonNull DefaultModel config) {
        DownloadSdk.setDefaultModel(config);
        return this;
    }

    @Override
    public DownloadApi clearDownloadData(String packageName) {
        DownloadSdk.clearDownloadData(packageName);
        return this;
    }

    @Override
    public DownloadApi setDownloadCallback(@NonNull DownloadCallback callback) {
        DownloadSdk.setDownloadCallback(callback);
        // Besides storing the callback, each call replaces the ForegroundMonitor's config with an
        // anonymous MonitorConfig that overrides no members.
        ForegroundMonitor.getInstance().setConfig(new ForegroundMonitor.MonitorConfig() {
        });
        return this;
    }

    @Override
    public DownloadApi configureDownloader(DownloaderBuilder downloaderBuilder) {
        // A callback already set on the builder is kept; the default below is installed only when
        // none was supplied.
        if (downloaderBuilder.getNotificationClickCallback() == null) {
            downloaderBuilder.notificationClickCallback(new NotificationClickCallback() {
                // Returns true only when a DownloadInterceptor is registered, a non-empty URL is
                // found and the interceptor's openApp accepts it. Ad records take the URL from the
                // per-download DownloadConfig string. A missing record or a non-ad record falls
                // back to DownloadHelper.getExtraString.
                private boolean handleAdOpen(DownloadInfo downloadInfo) {
                    DownloadInterceptor config = DownloadSdk.getInterceptor();
                    if (config != null) {
                        DownloadAdInfo adInfo = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
                        String url = null;
                        if (adInfo != null && adInfo.getIsAd()) {
                            DownloadConfig downloadConfig = DownloadConfig.obtain(downloadInfo.getId());
                            url = downloadConfig.getString(StringDecoder.decode("", ""), null);
                        } else {
                            url = DownloadHelper.getExtraString(downloadInfo);
                        }
                        // A null or empty URL skips the interceptor and gives false.
                        if (!TextUtils.isEmpty(url)) {
                            return config.openApp(DownloadSdk.getContext(), url);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onNotificationClick(DownloadInfo downloadInfo) {
                    // Returning false for a null info leaves the click unhandled by this callback.
                    if (downloadInfo == null) {
                        return false;
                    }
                    DownloadAdInfo adInfo = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);

                    // Downloads with an ad record go through the deep-link handling configured for
                    // the ad; others only try to launch the app by its package name.
                    if (adInfo != null) {
                        DownloadActionHandler.handleDeepLinkByConfig(adInfo);
                    } else {
                        DownloadPlanFactory.openAppPackage(DownloadSdk.getContext(), downloadInfo.getPackageName());
                    }

                    // Runs after either branch, so a click with a non-null info always clears the
                    // tracked notification and is reported as consumed.
                    NotificationTracker.getInstance().removeAndCancel(downloadInfo.getId());

                    return true;
                }

                @Override
                public boolean onNotificationButtonClick(DownloadInfo downloadInfo) {
                    // The button's behaviour is chosen by per-download config. When this first
                    // flag is 1 the button acts on a paused download; otherwise it tries to open
                    // the app.
                    DownloadConfig downloadConfig = DownloadConfig.obtain(downloadInfo.getId());
                    if (downloadConfig.getIntValue(StringDecoder.decode("", "")) == 1) {
                        // Only a PAUSED download is handed to DownloadHandlerService, together
                        // with the delete callback and this id's notification listener. Any other
                        // status does nothing, yet true is still returned, so the click counts as
                        // handled.
                        if (downloadInfo.getStatus() == DownloadStatus.PAUSED) {
                            DeleteCallback deleteCallback = AppDownloadManager.getInstance().getCallback();
                            DownloadNotificationListener downloadNotificationEventListener = Downloader.getInstance(DownloadSdk.getContext()).getDownloadNotificationEventListener(downloadInfo.getId());
                            DownloadHandlerService.handleDownloadStatus(DownloadSdk.getContext(), downloadInfo, deleteCallback, downloadNotificationEventListener);
                        }
                        return true;
                    }

                    // handleAdOpen runs before the second flag is read, so the open attempt
                    // happens even when the flag forces the result. For example, action 1 with ret
                    // false gives true, while action 0 returns ret unchanged.
                    boolean ret = handleAdOpen(downloadInfo);
                    int action = downloadConfig.getInt(StringDecoder.decode("", ""), 0);
                    return (action == 1 ? true : ret);
                }

                @Override
                public boolean onNotificationCancel(DownloadInfo downloadInfo) {
                    // Cancel events are never consumed here.
                    return false;
                }
            });
        }

        // Added on every call, whether or not the builder came with its own click callback.
        downloaderBuilder.addDownloadCompleteHandler(new DownloadFileHandler());

        // The Downloader is initialized only after the callback and handler are set on the
        // builder, so both are included in what it receives.
        Downloader.initOrCover(downloaderBuilder, true);
        return this;
    }

    @Override
    public DownloadApi setAppLogger(@NonNull AppLogger logger) {
        DownloadSdk.setAppLogger(logger);
        return this;
    }

    @Override
    public void init() {
        // A missing DownloadSdk initialization is only reported as a warning, and init carries on
        // regardless.
        if (DownloadSdk.isInitialized() == false) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
        }
        // This always replaces the app logger with Logger2, so a logger given to setAppLogger
        // before init is overwritten.
        DownloadSdk.setAppLogger(Logger2.getInstance());
        // A failure while getting or setting the save path is printed and swallowed, so the
        // listener below is still registered.
        try {
            AppDownloadManager.getInstance().setDefaultSavePath(DownloadSdk.getDownloadPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppDownloadManager.getInstance().setListener(DownloadAdController.getInstance());

        // The ROM and environment checks run on the download pool rather than on the calling
        // thread.
        DownloadExecutors.getInstance().executeDownload(new Runnable() {
            @Override
            public void run() {
                RomUtils.getRomName();
                if (RomUtils.isVivo()) {
                    // On devices that RomUtils reports as Vivo, DownloadFacade's
                    // synchronous-callback option is switched on.
                    DownloadFacade.setCallbackSyncEnabled(true);
                }
                // The global setting defaults to 1, so EmulatorDetector.checkEnvironment runs
                // unless the setting holds some other value.
                if (DownloadConfig.getGlobal().getInt(StringDecoder.decode("", ""), 1) == 1) {
                    EmulatorDetector.checkEnvironment(DownloadSdk.getContext());
                }
            }
        });
    }

    public DownloadApiImpl() {
    }
}

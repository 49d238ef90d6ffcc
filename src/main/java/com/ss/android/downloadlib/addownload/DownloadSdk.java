/*
 * Static registry for the download library: it holds the application Context and the configuration
 * objects the host sets, and hands them to the rest of the code. Setters store the host's objects
 * as they are given. The getDefault... getters build a no-op or default implementation on first
 * use if nothing was stored and keep returning that same object. Plain getters return the stored
 * reference, which is null until it is set. Settings come from a registered SettingsSource when it
 * returns an object; otherwise they come from an empty local object, so opt... lookups with
 * defaults work before any configuration.
 */
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.download.api.exception.ExceptionHandler;
import com.ss.android.download.api.config.AppInfoProvider;
import com.ss.android.download.api.config.AppLogger;
import com.ss.android.download.api.config.DialogFactory;
import com.ss.android.download.api.config.DialogProvider;
import com.ss.android.download.api.config.DownloadCallback;
import com.ss.android.download.api.config.DownloadCallbackConfig;
import com.ss.android.download.api.config.DownloadStarter;
import com.ss.android.download.api.config.EventConfig;
import com.ss.android.download.api.config.EventSender;
import com.ss.android.download.api.config.ExtensionConfig;
import com.ss.android.download.api.config.FallbackHandler;
import com.ss.android.download.api.config.DownloadInterceptor;
import com.ss.android.download.api.config.NetworkProvider;
import com.ss.android.download.api.config.OptionalConfig;
import com.ss.android.download.api.config.SdkConfig;
import com.ss.android.download.api.config.CleanSpaceListener;
import com.ss.android.download.api.config.DownloadApiProvider;
import com.ss.android.download.api.config.GlobalConfig;
import com.ss.android.download.api.config.PermissionConfig;
import com.ss.android.download.api.config.SettingsSource;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DefaultModel;
import com.ss.android.download.api.impl.DefaultDialogFactory;
import com.ss.android.download.api.impl.DefaultExtensionConfig;
import com.ss.android.download.api.impl.DefaultPermissionConfig;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.depend.AppDownloadHandler;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import StringKeys.StringDecoder;

import java.io.File;

import org.json.JSONObject;

public class DownloadSdk {

    /**
     * Application context, stored by init or initContext and read through getContext.
     */
    private static Context appContext;
    /**
     * Fallback returned by getSettings when no source supplies an object; it starts empty, so
     * every opt... lookup on it returns the caller's default.
     */
    public static final JSONObject settings;
    private static DownloadInterceptor interceptor;
    private static ExceptionHandler exceptionHandler;
    private static EventSender eventSender;
    private static DefaultModel defaultModel;
    private static AppDownloadHandler downloadStatusListener;
    private static DownloadStarter adEventConfig;
    private static DownloadCallback downloadCallback;
    private static AppLogger appLogger;
    private static NetworkProvider networkProvider;
    private static DialogProvider dialogProvider;
    private static SdkConfig sdkConfig;
    private static CleanSpaceListener settingsProvider;
    private static DownloadCallbackConfig downloadCallbackConfig;
    private static EventConfig eventConfig;
    private static DialogFactory dialogFactory;
    private static SettingsSource settingsSource;
    private static AppInfoProvider appInfoProvider;
    private static OptionalConfig optionalConfig;
    private static ExtensionConfig extensionConfig;
    private static FallbackHandler fallbackHandler;
    private static GlobalConfig globalConfig;
    private static PermissionConfig permissionConfig;
    private static DownloadApiProvider downloadApiProvider;

    static {
        settings = new JSONObject();
    }

    /**
     * Stores a context only once: later calls are ignored while one is held, and a null context or
     * a null application context leaves the field unset without an error. Keeping the application
     * context instead of the given one avoids holding on to an Activity.
     */
    public static void initContext(Context context) {
        if (appContext == null) {
            if (context != null) {
                if (context.getApplicationContext() != null) {
                    appContext = context.getApplicationContext();
                }
            }
        }
    }

    /**
     * Builds a handler whose handleFallback ignores its arguments, so callers can invoke it
     * without a null check; the same instance is returned on later calls.
     */
    @NonNull
    public static FallbackHandler getDefaultConfig() {
        if (fallbackHandler == null) {
            fallbackHandler = new FallbackHandler() {
                @Override
                public void handleFallback(String tag, int code, JSONObject extra) {

                }
            };
        }
        return fallbackHandler;
    }

    /**
     * Picks the download directory by scoped-storage rules. On Android Q or later, an app that
     * targets Q without legacy external storage, or that targets a level above Q, gets its
     * app-specific external Downloads directory. Otherwise it gets the external storage root plus
     * a folder name read from settings, with a built-in default. For example, a newer device with
     * target Q and legacy storage still on fails both checks and uses the shared root. Any failure
     * is caught and null is returned, such as getContext throwing before init or
     * getExternalFilesDir returning null.
     */
    public static String getDownloadPath() {

        try {
            int targetSdkVersion = getContext().getApplicationInfo().targetSdkVersion;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    ((targetSdkVersion == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy())
                            || targetSdkVersion > Build.VERSION_CODES.Q)) {
                return getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            } else {
                return Environment.getExternalStorageDirectory().getPath() + File.separator +
                        getSettings().optString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * Unlike the other getters, this throws IllegalArgumentException while no context is stored,
     * so init or initContext must run first.
     */
    public static Context getContext() {
        if (appContext == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        return appContext;
    }

    /**
     * Returns a handler that ignores every exception; once setExceptionHandler stores another one,
     * later calls return that instead.
     */
    @NonNull
    public static ExceptionHandler getDefaultExceptionHandler() {
        if (exceptionHandler == null) {
            exceptionHandler = new ExceptionHandler() {
                @Override
                public void handleException(Throwable throwable, String s) {

                }
            };
        }
        return exceptionHandler;
    }

    /**
     * The default sender drops every event it receives.
     */
    @NonNull
    public static EventSender getDefaultEventSender() {
        if (eventSender == null) {
            eventSender = new EventSender() {
                @Override
                public void sendEvent(@Nullable Context context, @NonNull DownloadModel model, @Nullable DownloadController controller, @Nullable DownloadEventConfig config, String tag, int tp) {

                }
            };
        }
        return eventSender;
    }

    @NonNull
    public static JSONObject getSettings() {
        if (settingsSource != null && settingsSource.getSettings() != null) {
            return settingsSource.getSettings();
        } else {
            return settings;
        }
    }

    /**
     * Built from the builder's defaults on first use, unless setDefaultModel has already stored a
     * model.
     */
    @NonNull
    public static DefaultModel getDefaultModel() {
        if (defaultModel == null) {
            defaultModel = new DefaultModel.Builder().build();
        }
        return defaultModel;
    }

    /**
     * Both callbacks of the default listener do nothing; the object is created once and then
     * reused.
     */
    public static AppDownloadHandler getDefaultStatusListener() {
        if (downloadStatusListener == null) {
            downloadStatusListener = new AppDownloadHandler() {
                @Override
                public void onError(DownloadInfo info, BaseException ex, int status) {

                }

                @Override
                public void onInstallResult(DownloadInfo info, BaseException ex, int status) {
                }
            };
        }
        return downloadStatusListener;
    }

    /**
     * DefaultDialogFactory is used until setDialogFactory stores another factory, which then
     * replaces it for all later calls.
     */
    @NonNull
    public static DialogFactory getDefaultDialogFactory() {
        if (dialogFactory == null) {
            dialogFactory = new DefaultDialogFactory();
        }
        return dialogFactory;
    }

    @NonNull
    public static ExtensionConfig getDefaultExtensionConfig() {
        if (extensionConfig == null) {
            extensionConfig = new DefaultExtensionConfig();
        }
        return extensionConfig;
    }

    /**
     * Unlike initContext, this throws on a null context or a null application context, and it
     * overwrites any context already stored.
     */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        } else if (context.getApplicationContext() == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        appContext = context.getApplicationContext();
    }


    /**
     * The default starter's start and startWithExtra both do nothing.
     */
    @NonNull
    public static DownloadStarter getDefaultAdConfig() {
        if (adEventConfig == null) {
            adEventConfig = new DownloadStarter() {
                @Override
                public void start(@Nullable Context context, @NonNull DownloadModel model, @Nullable DownloadController controller, @Nullable DownloadEventConfig config) {

                }

                @Override
                public void startWithExtra(@Nullable Context context, @NonNull DownloadModel model, @Nullable DownloadController controller, @Nullable DownloadEventConfig config, String tag, @NonNull String extra) {

                }
            };
        }
        return adEventConfig;
    }

    public static void setGlobalConfig(@NonNull GlobalConfig globalConfig) {
        DownloadSdk.globalConfig = globalConfig;
    }

    @NonNull
    public static PermissionConfig getDefaultPConfig() {
        if (permissionConfig == null) {
            permissionConfig = new DefaultPermissionConfig();
        }
        return permissionConfig;
    }

    /**
     * This and the other plain getters below return the stored reference without building a
     * default, so callers must handle null until the matching object is set.
     */
    public static DownloadApiProvider getDownloadApiProvider() {
        return downloadApiProvider;
    }

    public static void setDownloadCallbackConfig(@NonNull DownloadCallbackConfig downloadCallbackConfig) {
        DownloadSdk.downloadCallbackConfig = downloadCallbackConfig;
    }

    public static void setDialogFactory(@NonNull DialogFactory dialogFactory) {
        DownloadSdk.dialogFactory = dialogFactory;
    }

    public static void setSdkConfig(@NonNull SdkConfig sdkConfig) {
        DownloadSdk.sdkConfig = sdkConfig;
    }

    public static void setExtensionConfig(@NonNull ExtensionConfig extensionConfig) {
        DownloadSdk.extensionConfig = extensionConfig;
    }

    public static void setSettingsSource(@NonNull SettingsSource settingsSource) {
        DownloadSdk.settingsSource = settingsSource;
    }

    public static void setDefaultModel(@NonNull DefaultModel defaultModel) {
        DownloadSdk.defaultModel = defaultModel;
    }

    public static void setDownloadCallback(@NonNull DownloadCallback downloadCallback) {
        DownloadSdk.downloadCallback = downloadCallback;
    }

    public static DownloadCallbackConfig getDownloadCallbackConfig() {
        return downloadCallbackConfig;
    }

    /**
     * Only forwards the path to AppDownloadManager's setSavePath; nothing is removed here.
     */
    public static void clearDownloadData(String path) {
        AppDownloadManager.getInstance().setSavePath(path);
    }

    public static void setAppLogger(@NonNull AppLogger appLogger) {
        DownloadSdk.appLogger = appLogger;
    }

    public static void setExceptionHandler(@NonNull ExceptionHandler exceptionHandler) {
        DownloadSdk.exceptionHandler = exceptionHandler;
    }

    public static CleanSpaceListener getSettingsProvider() {
        return settingsProvider;
    }

    /**
     * Returns a constant produced by StringDecoder; it does not depend on any stored state.
     */
    public static String getKeyName() {
        return StringDecoder.decode("", "");
    }

    @Nullable
    public static DialogProvider getDialogProvider() {
        return dialogProvider;
    }

    public static NetworkProvider getNetworkProvider() {
        return networkProvider;
    }

    public static SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    @NonNull
    public static AppLogger getAppLogger() {
        return appLogger;
    }

    public static OptionalConfig getOptionalConfig() {
        return optionalConfig;
    }

    /**
     * True only after each of setDownloadCallbackConfig, setSdkConfig, setSettingsSource,
     * setDownloadCallback and setAppLogger has stored an object. The context and the other fields
     * do not affect the result.
     */
    public static boolean isInitialized() {
        return downloadCallbackConfig != null && sdkConfig != null &&
                settingsSource != null && downloadCallback != null && appLogger != null;
    }

    public static EventConfig getEventConfig() {
        return eventConfig;
    }

    public static AppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    @Nullable
    public static DownloadCallback getDownloadCallback() {
        return downloadCallback;
    }

    public static DownloadInterceptor getInterceptor() {
        return interceptor;
    }
}

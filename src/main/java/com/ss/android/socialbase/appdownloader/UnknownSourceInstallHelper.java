package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.e_2;

import com.ss.android.socialbase.appdownloader.intent.DownloadIntents;
import com.ss.android.socialbase.appdownloader.intent.FlagsOnlyIntent;
import com.ss.android.socialbase.appdownloader.intent.IntentBuilder;
import com.ss.android.socialbase.appdownloader.intent.IntentProvider;
import com.ss.android.socialbase.appdownloader.intent.PackageSettingsIntent;
import com.ss.android.socialbase.appdownloader.util.CipherUtils;
import com.ss.android.socialbase.appdownloader.security.RomUtils;
import com.ss.android.socialbase.appdownloader.security.RuleMatcher;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.dispatch.WeakHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import builders.StringBuilders;
import decoder.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnknownSourceInstallHelper {

    private static DelayedInstallTask pendingInstallTask = null;
    private static InstallResultCallback resultCallback;

    private static final String EMPTY_STRING = "";

    public static DelayedInstallTask setPendingInstallTask(DelayedInstallTask task) {
        return pendingInstallTask = task;
    }

    public static interface InstallabilityChecker {

        boolean isInstallable(@NonNull Context context);
    }

    public static interface InstallResultCallback {

        void onResult(DownloadInfo downloadInfo, DownloadRecord record);
    }

    public static class DelayedInstallTask implements ForegroundMonitor.ForegroundListener {

        private final InstallTimeoutHandler handlerTask;
        private final int timeoutMs;
        private JSONObject timeoutConfig;

        public DelayedInstallTask(Context context, Intent intent, int downloadId,
                                  JSONObject timeoutConfig, InstallabilityChecker checker) {
            this.timeoutConfig = timeoutConfig;
            this.timeoutMs = timeoutConfig.optInt(StringDecoder.decode("", ""), 1000);
            this.handlerTask = new InstallTimeoutHandler(context, intent, downloadId,
                    checker, timeoutMs);
        }

        @Override
        public void onForeground() {
            if (!handlerTask.installDone) {
                Message message = Message.obtain();
                message.what = 2;
                handlerTask.handler.sendMessage(message);
            }

            ForegroundMonitor.getInstance().removeListener(this);
            setPendingInstallTask(null);
        }

        @Override
        public void onBackground() {
            int timeoutSeconds = timeoutConfig.optInt(StringDecoder.decode("", ""), 20);
            Message message = Message.obtain();
            message.what = 1;
            handlerTask.handler.sendMessage(message);
            if (timeoutSeconds > 0 && timeoutSeconds < 60) {
                Message message1 = Message.obtain();
                message1.what = 2;
                handlerTask.handler.sendMessageDelayed(message1, timeoutSeconds * 1000);
            }
        }
    }

    public static class InstallTimeoutHandler implements WeakHandler.MessageCallback {

        private static int downloadId;
        public static int state;

        private boolean installDone = false;
        private final Context context;
        private final Intent intent;
        private final Handler handler;
        private final InstallabilityChecker checker;
        private final long timeoutMillis;
        private Future<Boolean> installFuture;

        public InstallTimeoutHandler(Context context, Intent intent, int downloadId,
                                     InstallabilityChecker checker, long timeoutMillis) {
            this.context = context;
            this.intent = intent;
            InstallTimeoutHandler.downloadId = downloadId;
            this.checker = checker;
            this.handler = new WeakHandler(Looper.getMainLooper(), this);
            this.timeoutMillis = timeoutMillis;
        }

        @Override
        public void handleMessage(Message message) {
            if (message == null) {
                return;
            }

            if (message.what == 1) {
                if (timeoutMillis > 0 && timeoutMillis <= 10000) {
                    state = 1;
                    installFuture = DownloadFacade.getDefaultExecutor()
                            .submit(new InstallCheckCallable(handler, context, checker, timeoutMillis));
                }
            } else if (message.what == 2) {
                state = 2;
                handler.removeMessages(2);
                handler.removeMessages(1);
                if (installFuture != null) {
                    installFuture.cancel(true);
                }

                if (!installDone && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ForegroundMonitor.getInstance().isForeground())) {
                    if (intent != null) {
                        startInstallIntent(context, intent);
                    } else {
                        DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
                        if (downloadInfo != null && downloadInfo.isDownloadOverStatus()) {
                            DownloadAppUtils.installFromFile(context, downloadId, false);
                        }
                    }

                    installDone = true;
                }

                notifyInstallState(downloadId, intent == null, checkInstallPermission(context));
            }
        }
    }

    public static class InstallCheckCallable implements Callable<Boolean> {

        private final Context context;
        private final InstallabilityChecker checker;
        private final Handler handler;
        private final long timeoutMillis;

        public InstallCheckCallable(Handler handler, Context context, InstallabilityChecker checker, long timeoutMillis) {
            this.context = context;
            this.checker = checker;
            this.handler = handler;
            this.timeoutMillis = timeoutMillis;
        }

        @Override
        public Boolean call() throws Exception {
            try {
                if (checker == null) {
                    return false;
                }

                if (timeoutMillis <= 0 || timeoutMillis > 10000) {
                    return false;
                }

                boolean installable = context != null && checker.isInstallable(context);
                Message message = Message.obtain();
                if (installable) {
                    message.what = 2;
                    handler.sendMessage(message);
                } else {
                    // Poll again after the timeout until the permission is granted.
                    message.what = 1;
                    handler.sendMessageDelayed(message, timeoutMillis);
                }
            } catch (Throwable ignored) {
            }

            return false;
        }
    }

    public static void notifyInstallState(int id, boolean installed, boolean verified) {
        sendInstallState(id, installed, verified);
    }

    private static void sendInstallState(int id, boolean installed, boolean verified) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode("", ""), installed ? 1 : 2);
            jsonObject.put(StringDecoder.decode("", ""), verified ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DownloadFacade.getMonitorListener().reportEvent(id, StringDecoder.decode("", ""), jsonObject);
    }

    public static int checkInstallStatus(@NonNull DownloadConfig config) {
        JSONObject entryConfig = config.optJSONObject(StringDecoder.decode("", ""));
        boolean entryEmpty = (entryConfig == null) || TextUtils.isEmpty(entryConfig.optString(StringDecoder.decode("", "")));
        if (entryEmpty) {
            return 5;
        }

        if (!DownloadConfig.getGlobal().optBoolean(StringDecoder.decode("", ""))) {
            return 4;
        } else {
            JSONArray intentList = config.optJSONArray(StringDecoder.decode("", ""));
            int lastStatus = -1;
            if (intentList != null) {
                int count = intentList.length();
                for (int i = 0; i < count; i++) {
                    JSONObject item = intentList.optJSONObject(i);
                    if (RuleMatcher.isRuleMatched(item)) {
                        String hash = item.optString(StringDecoder.decode("", ""));
                        if (!StringDecoder.decode("", "").equals(hash)
                                && !StringDecoder.decode("", "").equals(hash)
                                && !StringDecoder.decode("", "").equals(hash)
                                && !StringDecoder.decode("", "").equals(hash)) {
                            if (StringDecoder.decode("", "").equalsIgnoreCase(hash)
                                    || StringDecoder.decode("", "").equalsIgnoreCase(hash)) {
                                return 0;
                            } else if (StringDecoder.decode("", "").equalsIgnoreCase(hash)) {
                                DownloadRecord record = resolveIntentResult(item, config);
                                lastStatus = record.retryCount;
                                if (lastStatus == 0) {
                                    return 0;
                                }
                            }
                        } else {
                            DownloadRecord record = resolveResultObject(item, config);
                            lastStatus = record.retryCount;
                            if (lastStatus == 0) {
                                return 0;
                            }
                        }
                    }
                }
            }
            return lastStatus;
        }
    }

    public static void setResultCallback(InstallResultCallback callback) {
        resultCallback = callback;
    }

    public static boolean tryInstallCandidates(Context context, DownloadInfo info, Intent intent,
                                               boolean forceJump) {
        int downloadId = info.getId();
        DownloadConfig config = DownloadConfig.obtain(downloadId);
        JSONArray intentList = config.optJSONArray(StringDecoder.decode("", ""));
        if (intentList != null) {
            int count = intentList.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = intentList.optJSONObject(i);
                if (RuleMatcher.isRuleMatched(item) && tryInstallCandidate(context, info, intent, item, forceJump)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean tryInstallCandidate(Context context, DownloadInfo info, Intent intent,
                                               JSONObject item, boolean forceJump) {
        boolean installed = false;
        if (item == null || info == null) {
            return installed;
        }

        DownloadRecord record = new DownloadRecord();
        String hashType = item.optString(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(hashType)) {
            return installed;
        }

        DownloadConfig config = DownloadConfig.obtain(info);
        record.hash = hashType;
        // Two of these types require a redirected save path before trying the file intents.
        boolean checkRedirect = hashType.equals(StringDecoder.decode("", ""))
                || hashType.equals(StringDecoder.decode("", ""));
        if (checkRedirect || hashType.equals(StringDecoder.decode("", ""))) {
            if (checkRedirect && !info.isSavePathRedirected()) {
                record.retryCount = info.getAntiHijackErrorCode(-1);
            } else {
                DownloadRecord resultRecord = resolveResultObject(item, config);
                if (resultRecord.retryCount == 0) {
                    if (hashType.equals(StringDecoder.decode("", ""))
                            && TextUtils.isEmpty(info.getDBJsonString(StringDecoder.decode("", "")))) {
                        record.retryCount = info.getAntiHijackErrorCode(10);
                    } else {
                        installed = tryInstallEach(context, info, item, record);
                    }
                } else {
                    record = resultRecord;
                }
            }
        } else if (hashType.equals(StringDecoder.decode("", ""))) {
            DownloadRecord resultRecord = resolveResultObject(item, config);
            if (resultRecord.retryCount != 0) {
                record = resultRecord;
            } else if (!info.isSavePathRedirected()) {
                record.retryCount = info.getAntiHijackErrorCode(-1);
            } else {
                installed = tryInstallSingle(context, info, item, record);
            }
        } else if (hashType.equals(StringDecoder.decode("", ""))) {
            record.hash = StringDecoder.decode("", "");
            if (!RomUtils.isEmui()) {
                record.retryCount = 2;
            } else {
                try {
                    DownloadAppUtils.startActivityForIntent(context, intent);
                    installed = true;
                    record.retryCount = 0;
                } catch (Throwable e) {
                    record.retryCount = 4;
                    record.url = e.toString();
                }
            }
        } else if (hashType.equals(StringDecoder.decode("", ""))) {
            DownloadRecord resultIntentRecord = resolveIntentResult(item, config);
            if (resultIntentRecord.retryCount == 0) {
                installed = installWithIntentResult(context, info, item, record, config);
            } else {
                record = resultIntentRecord;
            }
        } else if (hashType.equals(StringDecoder.decode("", ""))) {
            String pkgName = CipherUtils.decrypt(config.optString(StringDecoder.decode("", "")),
                    config.optString(StringDecoder.decode("", "")));
            DownloadRecord packageRecord = checkPackageResult(item, pkgName, context, config);
            if (packageRecord.retryCount == 0) {
                String currentPkgName = context.getPackageName();
                if (RuleMatcher.setContextField(DownloadConfig.getGlobalSettings(), context, pkgName)) {
                    try {
                        DownloadAppUtils.startActivityForIntent(context, intent);
                        record.retryCount = 0;
                        installed = true;
                    } catch (Throwable e) {
                        record.retryCount = 1;
                        record.url = e.toString();
                    } finally {
                        RuleMatcher.setContextField(DownloadConfig.getGlobalSettings(), context, currentPkgName);
                    }
                } else {
                    record.retryCount = 11;
                }
            } else {
                record = packageRecord;
            }
        } else if (hashType.equals(StringDecoder.decode("", ""))) {
            boolean notifyOnSuccess = item.optInt(StringDecoder.decode("", ""), 0) == 1;
            boolean delaySuccess = item.optInt(StringDecoder.decode("", "")) == 1;
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || RomUtils.isSmartisan())
                    && (notifyOnSuccess || forceJump)
                    && !delaySuccess) {
                installed = scheduleTimeoutInstall(context, intent, item, info.getId(), record);
            }
        }

        if (installed) {
            info.getTempCacheData().put(StringDecoder.decode("", ""), record.toJsonString());
        }

        if (resultCallback != null) {
            info.getTempCacheData().put(StringDecoder.decode("", ""), intent);
            resultCallback.onResult(info, record);
        }
        return installed;
    }

    private static boolean installWithIntentResult(Context context, @NonNull DownloadInfo info,
                                                   JSONObject item, @NonNull DownloadRecord record,
                                                   DownloadConfig config) {
        String hash = item.optString(StringDecoder.decode("", ""));
        record.hash = hash;
        IntentBuilder intentBuilder = DownloadIntents.create(context, StringDecoder.decode("", ""), item, info);
        Intent builtIntent = intentBuilder.getIntent();

        boolean installed;
        StringBuilder urlBuilder = new StringBuilder();
        try {
            installed = launchIntent(context, builtIntent);
        } catch (Throwable e) {
            urlBuilder.append(hash).append(StringDecoder.decode("", "")).append(formatThrowable(e));
            appendResultCode(record, 1);
            installed = false;
        }

        if (!installed) {
            record.url = urlBuilder.toString();
        } else {
            record.retryCount = 0;
        }
        return installed;
    }

    private static boolean tryInstallSingle(Context context, @NonNull DownloadInfo info, JSONObject item,
                                            @NonNull DownloadRecord record) {
        if (context == null || item == null) {
            return false;
        }

        String savePath = info.getSavePath();
        if (TextUtils.isEmpty(savePath)) {
            return false;
        }

        record.path = StringDecoder.decode("", "");
        IntentBuilder intentBuilder = DownloadIntents.create(context, StringDecoder.decode("", ""), item, info);
        if (intentBuilder == null || !intentBuilder.isAvailable()) {
            record.retryCount = 3;
            return false;
        }

        Intent installIntent = intentBuilder.getIntent();
        if (installIntent == null) {
            return false;
        }

        if (!createMarkerFile(new File(savePath), info, item)) {
            record.retryCount = 6;
            return false;
        }

        if (launchIntent(context, installIntent)) {
            record.retryCount = 0;
            return true;
        }
        record.retryCount = 1;
        return false;
    }

    private static boolean tryInstallEach(Context context, DownloadInfo info, JSONObject item,
                                          DownloadRecord record) {
        if (context == null || item == null) {
            return false;
        }

        String urlList = item.optString(StringDecoder.decode("", ""));
        record.title = urlList;
        if (TextUtils.isEmpty(urlList)) {
            return false;
        }

        String[] urls = urlList.split(StringDecoder.decode("", ""));
        String savePath = info.getSavePath();
        if (TextUtils.isEmpty(savePath)) {
            return false;
        }

        File pathFile = new File(savePath);
        StringBuilder logBuilder = new StringBuilder();
        String resultUrl = null;
        boolean success = false;
        for (String url : urls) {
            IntentProvider intentProvider = DownloadIntents.create(context, url, item, info);
            if (intentProvider != null) {
                Intent candidateIntent = intentProvider.getIntent();
                if (candidateIntent == null) {
                    appendResultCode(record, 3);
                    e_2.a(logBuilder, url, "", "");
                } else if (!createMarkerFile(pathFile, info, item)) {
                    appendResultCode(record, 6);
                    e_2.a(logBuilder, url, "", "");
                } else {
                    try {
                        startActivityIntent(context, candidateIntent, false);
                        success = true;
                        resultUrl = url;
                        break;
                    } catch (Throwable e) {
                        logBuilder.append(url).append(StringDecoder.decode("", "")).append(formatThrowable(e));
                        appendResultCode(record, 1);
                    }
                }
            }
            logBuilder.append("  ");
        }

        if (!success) {
            record.url = logBuilder.toString();
        } else {
            record.path = resultUrl;
            record.retryCount = 0;
        }
        return success;
    }

    private static boolean createMarkerFile(File savePath, DownloadInfo info, @NonNull JSONObject item) {
        if (savePath == null) {
            return false;
        }

        String basePath = savePath.getPath();
        JSONObject config = DownloadConfig.obtain(info.getId())
                .optJSONObject(StringDecoder.decode("", ""));
        String fileName = config != null ? config.optString(StringDecoder.decode("", "")) : null;
        File markerFile = null;
        if (!TextUtils.isEmpty(fileName)) {
            markerFile = new File(androidx.constraintlayout.core.motion.utils.a_2.a(StringBuilders.of(basePath),
                    File.separator, fileName));
        }

        try {
            if (markerFile != null && markerFile.createNewFile()) {
                markerFile.deleteOnExit();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean scheduleTimeoutInstall(Context context, @Nullable Intent intent, JSONObject item,
                                                 int downloadId, @Nullable DownloadRecord record) {
        if (context == null || item == null) {
            return false;
        }

        long timeoutMinutes = item.optLong(StringDecoder.decode("", ""), 0);
        if (timeoutMinutes <= 0) {
            return false;
        }

        SharedPreferences pref = context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        long lastInstallTime = pref.getLong(StringDecoder.decode("", ""), 0);
        long elapsedMinutes = (System.currentTimeMillis() - lastInstallTime) / 60000L;

        if (elapsedMinutes < timeoutMinutes) {
            return false;
        }

        if (!checkInstallPermission(context)) {
            pref.edit().putLong(StringDecoder.decode("", ""), System.currentTimeMillis()).apply();

            int preferDialog = item.optInt(StringDecoder.decode("", ""), 0);
            if (preferDialog == 1) {
                Intent jumpIntent = new Intent(context, JumpUnknownSourceActivity.class);
                jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                jumpIntent.putExtra(StringDecoder.decode("", ""), intent);
                jumpIntent.putExtra(StringDecoder.decode("", ""), item.toString());
                jumpIntent.putExtra(StringDecoder.decode("", ""), downloadId);
                try {
                    boolean success = startActivityIntent(context, jumpIntent, false);
                    if (success) {
                        sendInstallSetting(downloadId, item);
                    }
                } catch (Throwable e) {
                    if (record != null) {
                        record.retryCount = 1;
                        record.url = StringDecoder.decode("", "") + formatThrowable(e);
                    }
                    return false;
                }
            } else {
                boolean restoreSuccess = installViaSystemPermission(context, intent, downloadId, item);
                if (restoreSuccess) {
                    reportInstallSetting(downloadId, item);
                }
            }
            return true;
        }
        return false;
    }

    public static boolean installViaSystemPermission(Context context, @Nullable Intent intent,
                                                     int downloadId, JSONObject item) {
        try {
            if (RomUtils.isSmartisan() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (readInstallNonMarketSetting(context)) {
                    return false;
                }

                FlagsOnlyIntent flagIntent = new FlagsOnlyIntent(context);
                if (flagIntent.isAvailable()) {
                    scheduleInstallTask(context, intent, downloadId, item, new InstallabilityChecker() {
                        @Override
                        public boolean isInstallable(@NonNull Context context) {
                            return isUnknownSourcesAllowed(context);
                        }
                    });
                    return launchIntent(context, flagIntent.getIntent());
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (context.getApplicationInfo().targetSdkVersion < 26
                        || canRequestPackageInstalls(context)) {
                    return false;
                }

                PackageSettingsIntent settingsIntent = new PackageSettingsIntent(context);
                if (settingsIntent.isAvailable()) {
                    scheduleInstallTask(context, intent, downloadId, item, new InstallabilityChecker() {
                        @Override
                        public boolean isInstallable(@NonNull Context context) {
                            return isPackageInstallAllowed(context);
                        }
                    });
                    return launchIntent(context, settingsIntent.getIntent());
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    private static void scheduleInstallTask(Context context, Intent intent, int downloadId,
                                            JSONObject item, InstallabilityChecker checker) {
        if (pendingInstallTask != null) {
            ForegroundMonitor.getInstance().removeListener(pendingInstallTask);
            pendingInstallTask = null;
        }
        pendingInstallTask = new DelayedInstallTask(context, intent, downloadId, item, checker);
        ForegroundMonitor.getInstance().addListener(pendingInstallTask);
    }

    public static boolean checkInstallPermission(Context context) {
        if (context == null) {
            return true;
        }

        try {
            if (RomUtils.isSmartisan() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return readInstallNonMarketSetting(context);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && context.getApplicationInfo().targetSdkVersion >= 26) {
                return canRequestPackageInstalls(context);
            }
        } catch (Throwable ignored) {
        }
        return true;
    }

    public static boolean isInstallTaskPending() {
        return InstallTimeoutHandler.state == 1;
    }

    public static boolean isUnknownSourcesAllowed(Context context) {
        return readInstallNonMarketSetting(context);
    }

    private static boolean readInstallNonMarketSetting(Context context) {
        if (context == null) {
            return true;
        }

        try {
            return Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode("", ""), 1) > 0;
        } catch (Throwable igonred) {
            return true;
        }
    }

    public static boolean isPackageInstallAllowed(Context context) {
        return canRequestPackageInstalls(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean canRequestPackageInstalls(Context context) {
        if (context == null) {
            return true;
        }

        try {
            PackageManager pm = context.getPackageManager();
            return pm.canRequestPackageInstalls();
        } catch (Throwable igonred) {
            return true;
        }
    }

    public static void sendSettingResult(int downloadId, JSONObject item) {
        boolean enabled = item.optInt(StringDecoder.decode("", "")) == 1;
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode("", ""), enabled ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadFacade.getMonitorListener().reportEvent(downloadId, StringDecoder.decode("", ""), extra);
    }

    private static void sendInstallSetting(int downloadId, JSONObject item) {
        boolean enabled = item.optInt(StringDecoder.decode("", "")) == 1;
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode("", ""), enabled ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DownloadFacade.getMonitorListener().reportEvent(downloadId, StringDecoder.decode("", ""), extra);
    }

    public static void reportInstallSetting(int downloadId, JSONObject item) {
        int enableValue = item.optInt(StringDecoder.decode("", "")) == 1 ? 1 : 0;
        JSONObject cacheJson = new JSONObject();
        try {
            cacheJson.put(StringDecoder.decode("", ""), enableValue == 1 ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadFacade.getMonitorListener().reportEvent(downloadId, StringDecoder.decode("", ""), cacheJson);
    }

    public static void logInstallSetting(int downloadId, JSONObject item) {
        boolean enabled = item.optInt(StringDecoder.decode("", "")) == 1;
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode("", ""), enabled ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadFacade.getMonitorListener().reportEvent(downloadId, StringDecoder.decode("", ""), extra);
    }

    private static boolean launchIntent(Context context, Intent intent) {
        return startActivityIntent(context, intent, true);
    }

    public static boolean startActivityIntent(Context context, Intent intent, boolean swallowErrors) {
        if (context == null || intent == null) {
            return false;
        }

        if (swallowErrors) {
            try {
                intent.putExtra(StringDecoder.decode("", ""), true);
                context.startActivity(intent);
                return true;
            } catch (Throwable ignored) {
            }
        } else {
            intent.putExtra(StringDecoder.decode("", ""), true);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public static boolean startInstallIntent(Context context, Intent intent) {
        return launchIntent(context, intent);
    }

    public static String formatThrowable(Throwable throwable) {
        String throwableString = throwable.toString();
        return throwableString.length() > 800 ? throwableString.substring(0, 500) : throwableString;
    }

    // Appends the code as another decimal digit, unless no code was set yet (-1).
    private static void appendResultCode(DownloadRecord record, int code) {
        int resultCode = record.retryCount;
        if (resultCode != -1) {
            resultCode = record.retryCount * 10 + code;
        } else {
            resultCode = code;
        }
        record.retryCount = resultCode;
    }

    public static DownloadRecord resolveResultObject(JSONObject item, DownloadConfig config) {
        DownloadRecord record = new DownloadRecord();
        if (item == null) {
            return record;
        }

        String hash = item.optString(StringDecoder.decode("", ""));
        record.hash = hash;
        if (StringDecoder.decode("", "").equals(hash)) {
            record.title = StringDecoder.decode("", "");
            boolean viewDownload = DownloadIntents.canHandle(DownloadFacade.getAppContext(), StringDecoder.decode("", ""), item, config);
            if (viewDownload) {
                record.retryCount = 0;
            } else {
                appendResultCode(record, 3);
            }
        } else {
            String candidateString = item.optString(StringDecoder.decode("", ""));
            record.title = candidateString;
            if (!TextUtils.isEmpty(candidateString)) {
                String[] hashTypes = candidateString.split(StringDecoder.decode("", ""));
                for (String type : hashTypes) {
                    boolean canHandle = DownloadIntents.canHandle(DownloadFacade.getAppContext(), type, item, config);
                    if (canHandle) {
                        record.retryCount = 0;
                        break;
                    } else {
                        appendResultCode(record, 3);
                    }
                }
            }
        }
        return record;
    }

    public static DownloadRecord resolveIntentResult(JSONObject item, DownloadConfig config) {
        DownloadRecord record = new DownloadRecord();
        if (item == null) {
            return record;
        }

        record.hash = item.optString(StringDecoder.decode("", ""));
        record.title = StringDecoder.decode("", "");
        boolean installable = DownloadIntents.canHandle(DownloadFacade.getAppContext(), StringDecoder.decode("", ""), item, config);
        if (installable) {
            record.retryCount = 0;
        } else {
            appendResultCode(record, 3);
        }
        return record;
    }

    public static DownloadRecord checkPackageResult(JSONObject item, String packageName, Context context,
                                                    DownloadConfig config) {
        DownloadRecord record = new DownloadRecord();
        if (item == null || !RomUtils.isSmartisan()) {
            return record;
        }

        record.hash = item.optString(StringDecoder.decode("", ""));
        if (config.optInt(StringDecoder.decode("", ""), 0) == 1) {
            record.retryCount = 0;
        } else if (checkInstallPermission(context)) {
            record.retryCount = 2;
        } else if (RuleMatcher.findRule(packageName) != null) {
            record.retryCount = 0;
        } else {
            record.retryCount = 9;
        }
        return record;
    }
}

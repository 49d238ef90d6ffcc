/*
 * Contains helpers that classify download models and statuses, and that enqueue an app download
 * through AppDownloadManager. startAppDownload picks a save path with prepareSavePath, attaches
 * listeners based on that result and on the builder, then enqueues. It next builds and caches a
 * DownloadAdInfo record with buildDownloadRecord and lets tryOpenApp scan the configured rules. A
 * start toast is shown only when tryOpenApp returns false and the model asks for one.
 * getExtraString reads one field from a DownloadInfo's extra JSON.
 */
package com.ss.android.downloadlib.addownload;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;
import com.ss.android.downloadlib.callback.ActionCallback;
import com.ss.android.downloadlib.callback.MediaFinishHandler;
import com.ss.android.socialbase.appdownloader.AppDownloadBuilder;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;
import com.ss.android.socialbase.appdownloader.DownloadRecord;
import com.ss.android.socialbase.appdownloader.UnknownSourceInstallHelper;
import com.ss.android.socialbase.appdownloader.security.RuleMatcher;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import decoding.StringDecoder;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringBuildersHolder;

public class DownloadHelper {
    /**
     * Status 1 counts as both active and pending; 2 is active only and 0 is pending only.
     */
    public static boolean isStatusActive(int status) {
        return status == 2 || status == 1;
    }

    public static boolean isStatusPending(int status) {
        return status == 0 || status == 1;
    }

    /**
     * Dereferences downloadModel without a null check, unlike isEmbeddedModel.
     */
    public static boolean isAdModel(DownloadModel downloadModel) {
        return downloadModel.isAd() && downloadModel instanceof AdDownloadModel && downloadModel.getModelType() == 1;
    }

    public static boolean isEmbeddedModel(DownloadModel downloadModel) {
        return downloadModel != null && downloadModel.getModelType() == 2;
    }

    public static boolean isAdClickable(DownloadModel downloadModel, IDownloadButtonClickListener listener) {
        return downloadModel.isAd() && listener != null;
    }


    /**
     * Returns 0 without enqueuing when the builder, its URL or its context is missing; otherwise
     * it returns the id from AppDownloadManager.enqueue.
     */
    public static int startAppDownload(@NonNull DownloadTaskInfo info, boolean isOpenAd, AppDownloadBuilder builder) {
        if (builder == null || TextUtils.isEmpty(builder.getUrl()) || builder.getContext() == null) {
            return 0;
        }
        // The value 4 survives only if prepareSavePath throws; otherwise its return code is stored
        // through setSdkVersion.
        int mediaRes = 4;
        try {
            mediaRes = prepareSavePath(builder, builder.getUrl());
        } catch (Throwable e) {
            DownloadSdk.getDefaultExceptionHandler().handleException(e, StringDecoder.decode("", ""));
        }
        builder.setSdkVersion(mediaRes);
        // Only the redirected-path or install-status-0 outcome of prepareSavePath adds the media
        // listener.
        if (mediaRes == 0) {
            builder.addListener(new MediaFinishHandler());
        }

        if (!builder.isPauseOnNetworkChange()) {
            builder.addListener(new ActionCallback());
        }
        int downloadId = AppDownloadManager.getInstance().enqueue(builder);

        DownloadAdInfo downloadAdInfo = buildDownloadRecord(info, downloadId);

        AdDownloadCache.getInstance().putRecord(downloadAdInfo);
        // These fields are set on the record after it has been handed to the cache.
        downloadAdInfo.setPosition(downloadId);
        downloadAdInfo.setRetryTime(System.currentTimeMillis());
        downloadAdInfo.setStartTime(0L);

        DownloadConfig config = DownloadConfig.obtain(builder.getExtraJson());
        boolean openedApp = tryOpenApp(builder, config, downloadId);
        // Toast text falls back in order: the model's own text, then a config string, then one of
        // two fixed strings chosen by isOpenAd.
        if (!openedApp && info.model.isShowToast()) {
            String startToastMsg = info.model.getStartToast();
            if (TextUtils.isEmpty(startToastMsg)) {
                startToastMsg = config.getString(StringDecoder.decode("", ""));
            }
            if (TextUtils.isEmpty(startToastMsg)) {
                startToastMsg = isOpenAd ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
            }

            DownloadSdk.getDefaultDialogFactory().showToast(2, builder.getContext(), info.model, startToastMsg, null, 0);
        }
        return downloadId;
    }

    /**
     * needsRetry is touched only when the config value is above its default of 1 and a package
     * name is present. PackageManager.getPackageInfo throws NameNotFoundException for a missing
     * package, and the empty catch swallows it, so needsRetry is then left unchanged rather than
     * set to false.
     */
    private static DownloadAdInfo buildDownloadRecord(DownloadTaskInfo info, int downloadId) {
        DownloadAdInfo downloadAdInfo = new DownloadAdInfo(
                info.model, info.eventConfig, info.controller, downloadId);
        DownloadConfig config = DownloadConfig.of(downloadId);
        if (config.getInt(StringDecoder.decode("", ""), 1) > 1) {
            try {
                String pkgName = info.model.getPackageName();
                if (!TextUtils.isEmpty(pkgName)) {
                    PackageManager pm = DownloadSdk.getContext().getPackageManager();
                    PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
                    boolean isInstalled = (packageInfo != null);
                    downloadAdInfo.setNeedsRetry(isInstalled);
                }
            } catch (Throwable e) {
            }
        }
        return downloadAdInfo;
    }

    /**
     * Return codes: -1 when no save settings are configured; 0 when an existing download has a
     * redirected save path, whose path and settings are then copied into the builder; the
     * checkInstallStatus result when no download exists and the resolved name matches the fixed
     * string; 8 for an existing download without redirection; 9 otherwise.
     */
    private static int prepareSavePath(AppDownloadBuilder builder, String url) {
        DownloadConfig config = DownloadConfig.obtain(builder.getExtraJson());
        JSONObject saveSettings = config.getJsonObject(StringDecoder.decode("", ""));
        if (saveSettings == null || TextUtils.isEmpty(saveSettings.optString(StringDecoder.decode("", "")))) {
            return -1;
        }
        String filename = builder.getAppName();
        String referer = builder.getReferer();
        if (TextUtils.isEmpty(referer)) {
            referer = DownloadAppUtils.resolveFileName(url, filename, builder.getUserAgent(), true);
        }
        // Keeps only the last 255 characters; e.g. a 300-character name keeps characters 45
        // through 299.
        if (referer.length() > 255) {
            referer = referer.substring(referer.length() - 255);
        }
        if (TextUtils.isEmpty(filename)) {
            filename = referer;
        }
        // The builder's cookie field serves as the target directory here; when it is empty, the
        // default download directory is used.
        String filepath = builder.getCookie();
        int media;
        String expectedPath = StringBuildersHolder.of(TextUtils.isEmpty(filepath) ?
                        DownloadAppUtils.getDownloadDirectory() : filepath)
                .append(File.separator).append(DownloadAppUtils.resolveJsonString(filename, config)).toString();

        DownloadInfo info = AppDownloadManager.getInstance().findDownloadInfo(builder.getContext(), url);
        if (info != null && info.isSavePathRedirected()) {
            media = 0;
            builder.setCookie(info.getSavePath());
            try {
                builder.setExtraJson(new JSONObject(info.getDownloadSettingString()));
            } catch (Throwable ignore) {
            }
        } else if (info == null &&
                StringDecoder.decode("", "").equalsIgnoreCase(AppDownloadManager.getInstance().resolveFileName(referer, builder.getUserAgent()))) {
            // The builder's path is replaced with expectedPath only when the install status check
            // returns 0.
            media = UnknownSourceInstallHelper.checkInstallStatus(config);
            if (media == 0) {
                builder.setCookie(expectedPath);
            }
        } else if (info != null) {
            media = 8;
        } else {
            media = 9;
        }
        return media;
    }

    private static boolean tryOpenApp(AppDownloadBuilder builder, @NonNull DownloadConfig config, int downloadId) {
        // Scans the rules in order until a stopping rule is hit, remembering the last "open" rule
        // seen. It schedules the install only when such a rule exists and its flag equals 1.
        JSONArray rules = config.optJSONArray(StringDecoder.decode("", ""));
        if (rules == null || rules.length() == 0) {
            return false;
        }
        JSONObject openRule = null;
        int ruleCount = rules.length();
        for (int i = 0; i < ruleCount; i++) {
            JSONObject rule = rules.optJSONObject(i);
            if (rule != null) {
                String ruleType = rule.optString(StringDecoder.decode("", ""));
                // A rule whose type is not the one fixed type is skipped unless RuleMatcher
                // accepts it.
                if (!ruleType.equals(StringDecoder.decode("", "")) && !RuleMatcher.isRuleMatched(rule)) {
                    continue;
                }
                // Maps the rule type to its kind, matched by hash first and then by value
                int ruleKind = -1;
                switch (ruleType.hashCode()) {
                    case -985763637:
                        if (ruleType.equals(StringDecoder.decode("", ""))) {
                            ruleKind = 0;
                        }
                        break;
                    case -985763636:
                        if (ruleType.equals(StringDecoder.decode("", ""))) {
                            ruleKind = 1;
                        }
                        break;
                    case -985763635:
                        if (ruleType.equals(StringDecoder.decode("", ""))) {
                            ruleKind = 7;
                        }
                        break;
                    case -985763634:
                        if (ruleType.equals(StringDecoder.decode("", ""))) {
                            ruleKind = 4;
                        }
                        break;
                    case -985763633:
                        if (ruleType.equals(StringDecoder.decode("", ""))) {
                            ruleKind = 2;
                        }
                        break;
                    case -985763632:
                        if (ruleType.equals(StringDecoder.decode("", ""))) {
                            ruleKind = 3;
                        }
                        break;
                    case -985763631:
                        if (ruleType.equals(StringDecoder.decode("", ""))) {
                            ruleKind = 6;
                        }
                        break;
                    case -985763630:
                        if (ruleType.equals(StringDecoder.decode("", ""))) {
                            ruleKind = 5;
                        }
                        break;
                    default:
                        break;
                }
                // Kinds 4 and 5 always end the scan; kinds 0 to 3 and 6 end it only when the
                // resolved retryCount is 0. Kind 7 is remembered and the scan continues, so a
                // later kind-7 rule replaces an earlier one, and unknown types (kind -1) are
                // ignored.
                boolean broke = false;
                switch (ruleKind) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        if (UnknownSourceInstallHelper.resolveResultObject(rule, config).retryCount != 0) {
                            break;
                        }
                        broke = true;
                        break;
                    case 4:
                    case 5:
                        broke = true;
                        break;
                    case 6:
                        if (UnknownSourceInstallHelper.resolveIntentResult(rule, config).retryCount != 0) {
                            break;
                        }
                        broke = true;
                        break;
                    case 7:
                        openRule = rule;
                        break;
                    default:
                        break;
                }
                if (broke) {
                    break;
                }
            }
        }
        // An open rule that comes after a stopping rule is never reached, so it is never used.
        if (openRule == null) {
            return false;
        }
        boolean shouldOpen = openRule.optInt(StringDecoder.decode("", "")) == 1;
        if (!shouldOpen) {
            return false;
        }
        // The result of scheduling is returned directly, so startAppDownload shows its toast only
        // when scheduling reports false.
        boolean opened = UnknownSourceInstallHelper.scheduleTimeoutInstall(DownloadFacade.getAppContext(),
                null, openRule, downloadId, new DownloadRecord());
        return opened;
    }

    /**
     * Returns null for a null info, an empty extra, a missing key, or extra text that fails to
     * parse.
     */
    public static String getExtraString(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        try {
            String extraJson = downloadInfo.getExtra();
            if (!TextUtils.isEmpty(extraJson)) {
                JSONObject extraObj = new JSONObject(extraJson);
                return extraObj.optString(StringDecoder.decode("", ""), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

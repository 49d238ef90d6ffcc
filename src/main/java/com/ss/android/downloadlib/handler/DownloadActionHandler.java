/*
 * Turns an ad or download task into a launch plan and acts on it, sending analytics events along
 * the way. The deep-link entry points and tryHandleDownload fill a JSON object with model info and
 * send a first event. They then ask DownloadPlanFactory for a plan and branch on its integer type
 * to startDownloadByEvent, startDownloadByAction, reportPlanEvent or logPlanEvent.
 * handleInstalledPlan and handleResultEvent do the same for installed-app plans, sending type 5 to
 * startPlanDownload, whose async callback can re-enter handleResultEvent. Each step writes into
 * the JSON object it is handed, so later events carry the keys added earlier; the class itself
 * holds no state.
 */
package com.ss.android.downloadlib.handler;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdEntry;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.DownloadHelper;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.DownloadPlan;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.database.RecordStore;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.DownloadPlanFactory;
import com.ss.android.downloadlib.util.DownloadReportHelper;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

import org.json.JSONObject;

/**
 * Static-only dispatcher; every method takes its inputs as arguments and reaches shared state only
 * through singletons such as AdEventReporter, AdDownloadCache and DownloadSdk settings.
 */
public class DownloadActionHandler {

    /**
     * Returns nothing and quietly ignores a null ad. Plan types 1 and 3 start a download, 4 only
     * logs, and anything else is reported as an error.
     */
    public static void handleDeepLinkByConfig(DownloadAdInfo info) {
        if (info == null) {
            return;
        }
        // A config value of 1 uses the ad's open URL; 0 or any other value passes null. In that
        // case the URL plan's failure report below is skipped and the package-name plan decides.
        int deepOpenStyle = DownloadConfig.getInstance().getIntValue(StringDecoder.decode("", ""));
        String openUrl = deepOpenStyle == 1 ? info.getOpenUrl() : null;
        JSONObject extraJson = DownloadReportHelper.appendModelInfo(new JSONObject(), info);
        PackageUtils.putJsonSafely(extraJson, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), extraJson, info);
        DownloadPlan plan = DownloadPlanFactory.createUrlPlan(openUrl, info);
        // Type 2 from the URL plan is the case that triggers the fallback. The failure is only
        // reported when there actually was a URL that failed.
        if (plan.getType() == 2) {
            if (!TextUtils.isEmpty(openUrl)) {
                reportPlanEvent(StringDecoder.decode("", ""), plan, extraJson, info);
            }
            // fall back to a plan built from the package name
            plan = DownloadPlanFactory.createPackagePlan(DownloadSdk.getContext(), info.getPackageName(), info);
        }
        // The fallback plan can itself come back as type 2, and that lands in the default error
        // branch rather than being retried.
        switch (plan.getType()) {
            case 1:
                startDownloadByEvent(StringDecoder.decode("", ""), extraJson, info);
                break;
            case 3:
                startDownloadByAction(StringDecoder.decode("", ""), extraJson, info);
                break;
            case 4:
                logPlanEvent(StringDecoder.decode("", ""), plan, extraJson, info);
                break;
            default:
                Logger2.getInstance().reportError(StringDecoder.decode("", ""));
        }
    }


    /**
     * Returns true only when plan type 1 or 3 started a download; type 4 and unknown types return
     * false. It may also send a click event before or after the dispatch, but never both.
     */
    public static boolean handleTaskDeepLink(@NonNull DownloadTaskInfo taskInfo) {
        DeepLink deepLink = taskInfo.model.getDeepLink();
        String openUrl = deepLink == null ? null : deepLink.getOpenUrl();
        JSONObject extraJson = DownloadReportHelper.appendModelInfo(new JSONObject(), taskInfo);
        PackageUtils.putJsonSafely(extraJson, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), extraJson, taskInfo);
        DownloadPlan plan = DownloadPlanFactory.createUrlPlan(openUrl, taskInfo);
        if (plan.getType() == 2) {
            if (!TextUtils.isEmpty(openUrl)) {
                reportPlanEvent(StringDecoder.decode("", ""), plan, extraJson, taskInfo);
            }
            // fall back to a plan built from the package name
            plan = DownloadPlanFactory.createPackagePlan(DownloadSdk.getContext(), taskInfo.model.getPackageName(), taskInfo);
        }
        boolean isReturnResult = false;
        boolean sendClickOnce = false;
        // With no cached record for this task id and the setting equal to 1, ad models are marked
        // funnel type 4. A click with position 0 is then sent before dispatching, and
        // sendClickOnce blocks the second click below.
        if (isTaskMissing(taskInfo.id) && DownloadSdk.getSettings().optInt(StringDecoder.decode("", "")) == 1) {
            if (taskInfo.model instanceof AdDownloadModel) {
                ((AdDownloadModel) (taskInfo.model)).setFunnelType(4);
            }
            AdEventReporter.getInstance().sendClickEvent(taskInfo.id, 0);
            sendClickOnce = true;
        }
        switch (plan.getType()) {
            case 1:
                startDownloadByEvent(StringDecoder.decode("", ""), extraJson, taskInfo);
                isReturnResult = true;
                break;
            case 3:
                startDownloadByAction(StringDecoder.decode("", ""), extraJson, taskInfo);
                isReturnResult = true;
                break;
            case 4:
                logPlanEvent(StringDecoder.decode("", ""), plan, extraJson, taskInfo);
                break;
            default:
                Logger2.getInstance().reportError(StringDecoder.decode("", ""));
        }
        // Sends a click with position 2 only after a started download with no earlier click. The
        // record store must also be in enabled mode with no entry for this id and log extra, or be
        // in paused mode. Example: enabled mode with an existing entry sends no click.
        if (isReturnResult && !sendClickOnce && ((RecordStore.getInstance().isEnabledMode() && !RecordStore.getInstance().exists(taskInfo.id, taskInfo.model.getLogExtra()))
                || RecordStore.getInstance().isPausedMode())) {
            AdEventReporter.getInstance().sendClickEvent(taskInfo.id, 2);
        }
        return isReturnResult;
    }

    /**
     * Same flow as handleDeepLinkByConfig, except it always uses the ad's open URL with no config
     * gate and does no null check on the ad.
     */
    public static void handleDeepLink(@NonNull DownloadAdInfo info) {
        String openUrl = info.getOpenUrl();
        JSONObject extraJson = DownloadReportHelper.appendModelInfo(new JSONObject(), info);
        PackageUtils.putJsonSafely(extraJson, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), extraJson, info);
        DownloadPlan plan = DownloadPlanFactory.createUrlPlan(openUrl, info);
        if (plan.getType() == 2) {
            if (!TextUtils.isEmpty(openUrl)) {
                reportPlanEvent(StringDecoder.decode("", ""), plan, extraJson, info);
            }
            // fall back to a plan built from the package name
            plan = DownloadPlanFactory.createPackagePlan(DownloadSdk.getContext(), info.getPackageName(), info);
        }
        switch (plan.getType()) {
            case 1:
                startDownloadByEvent(StringDecoder.decode("", ""), extraJson, info);
                break;
            case 3:
                startDownloadByAction(StringDecoder.decode("", ""), extraJson, info);
                break;
            case 4:
                logPlanEvent(StringDecoder.decode("", ""), plan, extraJson, info);
                break;
            default:
                Logger2.getInstance().reportError(StringDecoder.decode("", ""));
        }
    }


    /**
     * Returns true only when plan type 1 or 3 starts a download. It bails out with false unless
     * the link mode counts as pending, and unless the open URL or extra is non-empty.
     */
    public static boolean tryHandleDownload(String extra, @NonNull DownloadAdInfo info) {
        if (!DownloadHelper.isStatusPending(info.getLinkMode())) {
            return false;
        }

        // Extra only counts toward this emptiness check and is not passed on further.
        if (TextUtils.isEmpty(info.getOpenUrl()) && TextUtils.isEmpty(extra)) {
            return false;
        }
        // Cancels the notification at the ad's position before any plan is built. This happens
        // even if the plan later fails.
        NotificationTracker.getInstance().removeAndCancel(info.getPosition());
        JSONObject extraJson = new JSONObject();
        DownloadReportHelper.appendModelInfo(extraJson, info);
        PackageUtils.putJsonSafely(extraJson, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // This first event uses sendEvent without extraJson, so the model info gathered above does
        // not travel with it.
        AdEventReporter.getInstance().sendEvent(StringDecoder.decode("", ""), info);
        // Unlike the deep-link entry points, there is no package-name fallback here: a type 2 plan
        // is reported and the method returns false.
        DownloadPlan plan = DownloadPlanFactory.createAdPlan(info, info.getOpenUrl(), info.getPackageName());
        switch (plan.getType()) {
            case 1:
                startDownloadByEvent(StringDecoder.decode("", ""), extraJson, info);
                return true;
            case 2:
                reportPlanEvent(StringDecoder.decode("", ""), plan, extraJson, info);
                return false;
            case 3:
                startDownloadByAction(StringDecoder.decode("", ""), extraJson, info);
                return true;
            case 4:
                logPlanEvent(StringDecoder.decode("", ""), plan, extraJson, info);
                return false;
            default:
                return false;
        }
    }

    /**
     * Adds extra and the entry's default status to extraParams and sends an event. Then, only for
     * recognised extra values, it starts the download either through an async check or directly
     * through the default ad config.
     */
    public static void startDownloadByEvent(String extra, @NonNull JSONObject extraParams, @NonNull AdEntry entry) {
        PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), extra);
        PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), entry.getDefaultStatus());
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), extraParams, entry);

        // only the four recognised values go on
        boolean knownAction;
        // The hash is matched first and equals then confirms it, so a different string with a
        // colliding hash is not accepted. Unrecognised values still produce the event above but
        // start nothing.
        switch (extra.hashCode()) {
            case -1721882089:
                knownAction = extra.equals(StringDecoder.decode("", ""));
                break;
            case -1374618233:
                knownAction = extra.equals(StringDecoder.decode("", ""));
                break;
            case -129544387:
                knownAction = extra.equals(StringDecoder.decode("", ""));
                break;
            case 829750366:
                knownAction = extra.equals(StringDecoder.decode("", ""));
                break;
            default:
                knownAction = false;
                break;
        }
        if (knownAction) {
            // Tests bit 1 of the setting. For example, 3 & 1 is 1, so the async path runs; 2 & 1
            // is 0, so startWithExtra runs directly.
            if ((DownloadSdk.getSettings().optInt(StringDecoder.decode("", "")) & 1) != 0) {
                PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), 1);
                // The callback reuses the same extraParams object, which already holds the flag
                // set to 1. The outcome event therefore carries every key added so far.
                CallbackDispatcher.getInstance().checkWithDefaultDelay(new BooleanCallback() {
                    @Override
                    public void onResult(boolean result) {
                        // The event name depends on the check result, and only a true result goes
                        // on to the default event sender with a final argument of 0.
                        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode(result ? "" : "", result ? "" : ""), extraParams, entry);
                        if (result) {
                            DownloadSdk.getDefaultEventSender().sendEvent(DownloadSdk.getContext(), entry.getDownloadModel(), entry.getDownloadController(), entry.getEventConfig(), entry.getPackageName(), 0);
                        }
                    }
                });
            } else {
                DownloadSdk.getDefaultAdConfig().startWithExtra(DownloadSdk.getContext(), entry.getDownloadModel(), entry.getDownloadController(), entry.getEventConfig(), entry.getPackageName(), extra);
            }
        }
    }

    /**
     * Records extra, the plan id and the default status, then sends one event. Nothing is started,
     * so callers use it to report a plan that could not proceed.
     */
    public static void reportPlanEvent(String extra, @NonNull DownloadPlan plan, @NonNull JSONObject extraParams, @NonNull AdEntry entry) {
        PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), extra);
        PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), plan.getPlanId());
        PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), entry.getDefaultStatus());
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), extraParams, entry);
    }

    /**
     * Mirrors startDownloadByEvent but accepts its own set of four extra values and writes under
     * its own keys and event names.
     */
    public static void startDownloadByAction(String extra, @NonNull JSONObject extraParams, @NonNull AdEntry entry) {
        PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), extra);
        PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), entry.getDefaultStatus());
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), extraParams, entry);

        // only the four recognised values go on
        boolean knownAction;
        // Same hash-then-equals filter as above. Values outside the set send the event but start
        // nothing.
        switch (extra.hashCode()) {
            case -1282070764:
                knownAction = extra.equals(StringDecoder.decode("", ""));
                break;
            case -441514770:
                knownAction = extra.equals(StringDecoder.decode("", ""));
                break;
            case -185950114:
                knownAction = extra.equals(StringDecoder.decode("", ""));
                break;
            case 368401333:
                knownAction = extra.equals(StringDecoder.decode("", ""));
                break;
            default:
                knownAction = false;
                break;
        }
        if (knownAction) {
            // Same bit-1 test as in startDownloadByEvent, read from the same settings key.
            if ((DownloadSdk.getSettings().optInt(StringDecoder.decode("", "")) & 1) != 0) {
                PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), 1);
                CallbackDispatcher.getInstance().checkWithDefaultDelay(new BooleanCallback() {
                    @Override
                    public void onResult(boolean result) {
                        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode(result ? "" : "", result ? "" : ""), extraParams, entry);
                        if (result) {
                            DownloadSdk.getDefaultEventSender().sendEvent(DownloadSdk.getContext(), entry.getDownloadModel(), entry.getDownloadController(), entry.getEventConfig(), entry.getPackageName(), 0);
                        }
                    }
                });
            } else {
                DownloadSdk.getDefaultAdConfig().startWithExtra(DownloadSdk.getContext(), entry.getDownloadModel(), entry.getDownloadController(), entry.getEventConfig(), entry.getPackageName(), extra);
            }
        }
    }

    /**
     * Same shape as reportPlanEvent but with its own keys and event. It only reports the plan and
     * starts nothing.
     */
    public static void logPlanEvent(String extra, @NonNull DownloadPlan plan, @NonNull JSONObject extraParams, @NonNull AdEntry entry) {
        PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), extra);
        PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), plan.getPlanId());
        PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), entry.getDefaultStatus());
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), extraParams, entry);
    }

    /**
     * Returns true for plan type 5 (download started, then click sent) and type 7 (click only).
     * Type 6 and any other type return false, and the position is used only for the click event.
     */
    public static boolean handleInstalledPlan(@NonNull DownloadTaskInfo taskInfo, int position) {
        JSONObject extraJson = new JSONObject();
        PackageUtils.putJsonSafely(extraJson, StringDecoder.decode("", ""), taskInfo.getDefaultStatus());
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), extraJson, taskInfo);
        DownloadPlan plan = DownloadPlanFactory.createInstalledPlan(DownloadSdk.getContext(), taskInfo, taskInfo.model.getPackageName());
        // The plan key plus a fixed suffix becomes the extra value that startPlanDownload writes
        // into the event.
        String planKey = PackageUtils.concatStrings(plan.getPlanKey(), StringDecoder.decode("", ""));
        switch (plan.getType()) {
            case 5:
                // Passing true for recordExtra makes startPlanDownload send its first event.
                startPlanDownload(planKey, extraJson, taskInfo, true);
                // falls through to the click event
            case 7:
                AdEventReporter.getInstance().sendClickEvent(taskInfo.id, position);
                return true;
            case 6:
                PackageUtils.putJsonSafely(extraJson, StringDecoder.decode("", ""), plan.getPlanId());
                PackageUtils.putJsonSafely(extraJson, StringDecoder.decode("", ""), taskInfo.getDefaultStatus());
                AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), extraJson, taskInfo);
                return false;
        }
        return false;
    }

    /**
     * Never throws: any exception is caught and reported. If the failure happens before putRecord,
     * no cache record is stored. A null extraParams is replaced with a fresh object.
     */
    public static void startPlanDownload(String extra, @Nullable JSONObject extraParams, DownloadTaskInfo taskInfo, boolean recordExtra) {
        try {
            if (extraParams == null) {
                extraParams = new JSONObject();
            }
            PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), extra);
            PackageUtils.putJsonSafely(extraParams, StringDecoder.decode("", ""), taskInfo.getDefaultStatus());
            // Only the first event depends on recordExtra; the start and the cache record happen
            // either way.
            if (recordExtra) {
                AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), extraParams, taskInfo);
            }
            // Tests bit 4 of a setting. For example, 5 & 4 is 4, so the async check runs; 1 & 4 is
            // 0, so startWithExtra runs directly.
            if ((DownloadSdk.getSettings().optInt(StringDecoder.decode("", "")) & 4) != 0) {
                // Copied into a new variable because extraParams may be reassigned above, and the
                // anonymous class can only capture an effectively final local.
                JSONObject finalExtraParams = extraParams;
                CallbackDispatcher.getInstance().check(new BooleanCallback() {
                    @Override
                    public void onResult(boolean result) {
                        // On a failed check, unless extra equals one fixed value, a URI plan is
                        // built from a fixed prefix plus the package name. It is passed to
                        // handleResultEvent with recordExtra false, which can call
                        // startPlanDownload again.
                        if (!result && !StringDecoder.decode("", "").equals(extra)) {
                            DownloadPlan uriPlan = DownloadPlanFactory.createUriPlan(DownloadSdk.getContext(), Uri.parse(StringDecoder.decode("", "") + taskInfo.getPackageName()));
                            handleResultEvent(uriPlan, taskInfo, false);
                        }
                        // Unlike the other outcome events, this one goes through
                        // sendEventWithExtra.
                        AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode(result ? "" : "", result ? "" : ""), finalExtraParams, taskInfo);
                        if (result) {
                            // The final argument here is 2, where the deep-link paths pass 0.
                            DownloadSdk.getDefaultEventSender().sendEvent(DownloadSdk.getContext(), taskInfo.model, taskInfo.controller, taskInfo.eventConfig, taskInfo.model.getPackageName(), 2);
                        }
                    }
                });
            } else {
                DownloadSdk.getDefaultAdConfig().startWithExtra(DownloadSdk.getContext(), taskInfo.model, taskInfo.controller, taskInfo.eventConfig, taskInfo.model.getPackageName(), extra);
            }
            // The record is written right after the start is requested. In the async path that is
            // before the check result arrives, so it is stored whether or not the check later
            // succeeds.
            DownloadAdInfo info = new DownloadAdInfo(taskInfo.model, taskInfo.eventConfig, taskInfo.controller);
            info.setScene(2);
            info.setCreateTime(System.currentTimeMillis());
            info.setStatus(4);
            info.setFunnelType(2);
            AdDownloadCache.getInstance().putRecord(info);
        } catch (Exception e) {
            Logger2.getInstance().reportThrowable(e, StringDecoder.decode("", ""));
        }
    }

    /**
     * Type 5 starts a plan download with the given recordExtra, type 6 only reports the plan id,
     * and any other type does nothing. Each call starts from a fresh JSON object with one preset
     * key.
     */
    public static void handleResultEvent(DownloadPlan plan, DownloadTaskInfo taskInfo, boolean recordExtra) {
        String planKey = PackageUtils.concatStrings(plan.getPlanKey(), StringDecoder.decode("", ""));
        JSONObject extraJson = new JSONObject();
        PackageUtils.putJsonSafely(extraJson, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        switch (plan.getType()) {
            case 5:
                startPlanDownload(planKey, extraJson, taskInfo, recordExtra);
                break;
            case 6:
                PackageUtils.putJsonSafely(extraJson, StringDecoder.decode("", ""), plan.getPlanId());
                PackageUtils.putJsonSafely(extraJson, StringDecoder.decode("", ""), taskInfo.getDefaultStatus());
                AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), extraJson, taskInfo);
                break;
        }
    }

    /**
     * True when AdDownloadCache has no record for the id. handleTaskDeepLink uses this to decide
     * on its early click event.
     */
    public static boolean isTaskMissing(long taskInfoId) {
        return AdDownloadCache.getInstance().getRecord(taskInfoId) == null;
    }
}

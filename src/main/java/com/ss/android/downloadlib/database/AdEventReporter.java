/*
 * Builds ad download analytics events and hands them to the SDK's callback config. Public entry
 * points find an ad entry, either a DownloadTaskInfo bundle from AdDownloadCache or a persisted
 * DownloadAdInfo record, and fill an extra JSONObject for a click, action, failure, start or
 * status. They then go through sendEventWithLabel into sendEventInternal, which drops null or
 * invalid entries, joins the tag with the entry's click button tag, merges buildEventParams with
 * the caller's extra JSON and builds an AdEvent. dispatchEvent picks the V3 or V1 sender from the
 * event's V3 flag. The class keeps no state; callers share the one instance from SingletonHolder.
 */
package com.ss.android.downloadlib.database;

import android.os.Build;

import androidx.annotation.NonNull;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.AdEvent;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdEntry;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadAdController;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.AdRecordStore;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.DownloadReportHelper;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.appdownloader.notification.PermissionChecker;
import com.ss.android.socialbase.appdownloader.security.RomUtils;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一处理下载event事件
 */
public class AdEventReporter {

    /***s******************************************** 点击事件 */
    /**
     * 至开始下载下载按钮的触发事件
     *
     * @param clickButton 为 1 时使用条目点击的 tag，否则使用按钮点击的 tag
     */
    public void sendClickEvent(long downloadId, int clickButton) {
        // The bundle is looked up by download id; an invalid bundle is logged as a warning and no
        // event is sent.
        final DownloadTaskInfo taskInfo = AdDownloadCache.getInstance().getDownloadBundle(downloadId);
        if (taskInfo.isInvalid()) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            return;
        }
        //不允许点击事件时不记录事件
        if (!taskInfo.eventConfig.isEnableClickEvent()) return;
        final DownloadEventConfig eventConfig = taskInfo.eventConfig;
        String tag;
        // A clickButton of 1 selects the item tag; any other value, such as 0 or 2, selects the
        // button tag.
        if (clickButton == 1) {
            tag = eventConfig.getClickItemTag();
        } else {
            tag = eventConfig.getClickButtonTag();
        }
        // The label is the config's click start label joined with a fixed suffix; the comparison
        // below uses this composed label.
        String label = PackageUtils.concatStrings(new String[]{eventConfig.getClickStartLabel(), StringDecoder.decode("", "")});
        // Flags in this class use 1 for true and 2 for false, so a missing permission or no
        // network is reported as 2, not 0.
        JSONObject extraObj = new JSONObject();
        try {
            extraObj.putOpt(StringDecoder.decode("", ""), clickButton);
            extraObj.putOpt(StringDecoder.decode("", ""), PermissionChecker.hasPermission() ? 1 : 2);
            extraObj.putOpt(
                    StringDecoder.decode("", ""),
                    DownloadUtils.isNetworkConnected(DownloadSdk.getContext()) ? 1 : 2
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The chosen tag is only a prefix; sendEventInternal joins it with the entry's own click
        // button tag before dispatch.
        sendEventWithLabel(tag, label, extraObj, taskInfo);

        // The model's log extra is stored against the download id only when the composed label
        // equals this fixed string and a model is present.
        if (StringDecoder.decode("", "").equals(label)) {
            if (taskInfo.model != null) {
                RecordStore.getInstance().insert(downloadId, taskInfo.model.getLogExtra());
            }
        }

    }

    /**
     * 操作事件回调接口
     *
     * @param actionType 存储权限拒绝 1  开始 2  暂停 3  继续 4  安装 5
     */
    public void sendActionEvent(long downloadId, int actionType) {
        // With null download info, actions 2 to 4 pass null to the report helpers and action 5
        // skips its package and speed details.
        sendActionEventWithInfo(downloadId, actionType, null);
    }

    /**
     * The local tag built in the switch is passed as the event label with a null tag prefix, and
     * isClick is 1, so every action event counts as a click; an actionType outside 1 to 5 still
     * sends, with a null label.
     */
    public void sendActionEventWithInfo(long downloadId, int actionType, DownloadInfo downloadInfo) {
        final DownloadTaskInfo taskInfo = AdDownloadCache.getInstance().getDownloadBundle(downloadId);
        if (taskInfo.isInvalid()) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            return;
        }
        String tag = null;
        JSONObject extraJson = new JSONObject();
        // The default status is added for every action type, before any action-specific fields.
        PackageUtils.putJsonSafely(extraJson, StringDecoder.decode("", ""), taskInfo.getDefaultStatus());


        // Each case joins the matching config label with a fixed suffix; pause, continue and start
        // also append different download details from downloadInfo.
        switch (actionType) {
            case 1:
                tag = PackageUtils.concatStrings(new String[]{taskInfo.eventConfig.getStorageDenyLabel(), StringDecoder.decode("", "")});
                break;
            case 3:
                tag = PackageUtils.concatStrings(new String[]{taskInfo.eventConfig.getClickPauseLabel(), StringDecoder.decode("", "")});
                DownloadReportHelper.appendDownloadDetails(downloadInfo, extraJson);
                break;
            case 4:
                tag = PackageUtils.concatStrings(new String[]{taskInfo.eventConfig.getClickContinueLabel(), StringDecoder.decode("", "")});
                DownloadReportHelper.appendDownloadBasics(downloadInfo, extraJson);
                break;
            case 2:
                tag = PackageUtils.concatStrings(new String[]{taskInfo.eventConfig.getClickStartLabel(), StringDecoder.decode("", "")});
                DownloadReportHelper.appendDownloadStatus(downloadInfo, extraJson);
                break;
            case 5:
                // Install details are tried only with download info; any Throwable is swallowed so
                // the install event is still sent.
                if (downloadInfo != null) {
                    try {
                        DownloadReportHelper.appendPackageInfo(extraJson, downloadInfo.getId());
                        DownloadAdController.putSpeedInfo(extraJson, downloadInfo);
                    } catch (Throwable throwable) {
                        // 附加信息失败时仍上报事件
                    }
                }
                tag = PackageUtils.concatStrings(new String[]{taskInfo.eventConfig.getClickInstallLabel(), StringDecoder.decode("", "")});
                break;
            default:
                break;
        }
        // customTime 0 makes the event fall back to the entry's own custom time.
        sendEventInternal(null, tag, extraJson, 0, 1, taskInfo);
    }

    /***e******************************************** 点击事件 */

    private AdEventReporter() {

    }

    /**
     * Returns the instance made in SingletonHolder's static initializer, which runs once when the
     * holder class is first loaded.
     */
    public static AdEventReporter getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * Needs a cached record for this download; a completed record sends nothing. Unlike
     * sendDownloadStatusEvent, this method changes the record: it stores the error code through
     * setProgress and the message through setLastError, increments the click count, then saves the
     * record.
     */
    public void sendDownloadFailEvent(DownloadInfo downloadInfo, BaseException baseException) {
        if (downloadInfo == null) {
            return;
        }
        DownloadAdInfo downloadAdInfo = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
        if (downloadAdInfo == null) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            return;
        }
        if (downloadAdInfo.completed.get()) {
            return;
        }
        final JSONObject extraJson = new JSONObject();
        // A JSONException stops filling at that key, but the event is still sent with the keys
        // added so far.
        try {
            DownloadReportHelper.appendDownloadBasics(downloadInfo, extraJson);
            DownloadAdController.fillDownloadDetails(extraJson, downloadInfo);
            if (baseException != null) {
                extraJson.putOpt(StringDecoder.decode("", ""), baseException.getErrorCode());
                extraJson.putOpt(StringDecoder.decode("", ""), baseException.getErrorMessage());
                downloadAdInfo.setProgress(baseException.getErrorCode());
                downloadAdInfo.setLastError(baseException.getErrorMessage());
            }
            // The count is incremented before it is read, so the reported value includes this
            // failure; a record at 2 reports 3.
            downloadAdInfo.incrementClickCount();
            extraJson.put(StringDecoder.decode("", ""), downloadAdInfo.getClickCount());
            // The ratio is added only for a positive total, since JSONObject rejects NaN and
            // infinite doubles; 250 of 1000 bytes gives 0.25.
            if (downloadInfo.getTotalBytes() > 0) {
                extraJson.put(StringDecoder.decode("", ""),
                        ((double) downloadInfo.getCurBytes() / (double) downloadInfo.getTotalBytes()));
            }
            extraJson.put(StringDecoder.decode("", ""), downloadAdInfo.paused.get() ? 1 : 2);
            DownloadReportHelper.appendAdInfo(downloadAdInfo, extraJson);
            extraJson.put(StringDecoder.decode("", ""), downloadAdInfo.getNeedsRetry() ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEventWithLabel(downloadAdInfo.getClickButtonTag(), StringDecoder.decode("", ""),
                extraJson, downloadAdInfo);
        // Saved after sending so the new click count and error survive for later status events.
        AdRecordStore.getInstance().save(downloadAdInfo);
    }

    /**
     * No tag prefix is given; sendEventInternal still adds the entry's click button tag.
     */
    public void sendEventWithParams(String label, JSONObject details, AdEntry entry) {
        sendEventWithLabel(null, label, details, entry);
    }

    /**
     * customTime replaces the entry's custom time only when it is greater than 0; isClick 0 is
     * sent as 2.
     */
    public void sendLabelEvent(String label, int customTime, DownloadTaskInfo taskInfo) {
        sendEventInternal(null, label, null, customTime, 0, taskInfo);
    }

    /**
     * The entry is a fresh DownloadTaskInfo keyed by the model's id, built from the given objects,
     * not read from AdDownloadCache.
     */
    public void sendEventFromModel(
            String label, @NonNull DownloadModel downloadModel,
            @NonNull DownloadEventConfig eventConfig, @NonNull DownloadController downloadController) {
        sendEvent(label, new DownloadTaskInfo(
                downloadModel.getId(), downloadModel, eventConfig, downloadController));
    }

    /**
     * Sends a status snapshot using the progress, last error and click count already stored on the
     * record; it neither changes nor saves the record, and a missing record returns without a
     * warning.
     */
    public void sendDownloadStatusEvent(DownloadInfo downloadInfo, BaseException baseException) {
        if (downloadInfo == null) {
            return;
        }
        DownloadAdInfo downloadAdInfo = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
        if (downloadAdInfo == null) {
            return;
        }
        if (downloadAdInfo.completed.get()) {
            return;
        }

        final JSONObject extraJson = new JSONObject();
        try {
            DownloadAdController.fillDownloadDetails(extraJson, downloadInfo);
            extraJson.putOpt(StringDecoder.decode("", ""), downloadAdInfo.getProgress());
            extraJson.putOpt(StringDecoder.decode("", ""), downloadAdInfo.getLastError());
            extraJson.put(StringDecoder.decode("", ""), downloadAdInfo.getClickCount());
            if (downloadInfo.getTotalBytes() > 0) {
                extraJson.put(StringDecoder.decode("", ""),
                        ((double) downloadInfo.getCurBytes() / (double) downloadInfo.getTotalBytes()));
            }
            extraJson.put(StringDecoder.decode("", ""), downloadInfo.getRealStatus());
            // One timestamp serves both durations so they are measured from the same moment; each
            // is added only when its start time is positive, so a create time of 1000 and a now of
            // 6000 report 5000 ms.
            long currentTime = System.currentTimeMillis();
            if (downloadAdInfo.getCreateTime() > 0) {
                extraJson.put(StringDecoder.decode("", ""), currentTime - downloadAdInfo.getCreateTime());
            }
            if (downloadAdInfo.getEffectiveTime() > 0) {
                extraJson.put(StringDecoder.decode("", ""), currentTime - downloadAdInfo.getEffectiveTime());
            }
            extraJson.put(StringDecoder.decode("", ""), downloadAdInfo.getNeedsRetry() ? 1 : 2);
            extraJson.put(StringDecoder.decode("", ""), PermissionChecker.hasPermission() ? 1 : 2);
            extraJson.put(StringDecoder.decode("", ""), downloadAdInfo.paused.get() ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEventWithLabel(downloadAdInfo.getClickButtonTag(), StringDecoder.decode("", ""),
                extraJson, downloadAdInfo);
    }

    /**
     * A persisted record is preferred; otherwise the cached bundle is used, and sendEventInternal
     * drops it if invalid.
     */
    public void sendEventForId(String label, long id) {
        DownloadAdInfo downloadAdInfo = AdDownloadCache.getInstance().getRecord(id);
        if (downloadAdInfo != null) {
            sendEvent(label, downloadAdInfo);
            return;
        }
        DownloadTaskInfo taskBundle = AdDownloadCache.getInstance().getDownloadBundle(id);
        sendEvent(label, taskBundle);
    }

    /**
     * isClick picks one of two fixed labels; quickAppFrom is the only extra field.
     */
    public void sendQuickAppEvent(long downloadId, boolean isClick, int quickAppFrom) {
        DownloadTaskInfo downloadTask = AdDownloadCache.getInstance().getDownloadBundle(downloadId);
        if (downloadTask.isInvalid()) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            return;
        }
        if (downloadTask.model.getQuickAppModel() == null) {
            return;
        }
        // Funnel type 3 is set on the model before the event is built, so the model carries it
        // when buildEventParams reads the entry.
        if (downloadTask.model instanceof AdDownloadModel) {
            ((AdDownloadModel) downloadTask.model).setFunnelType(3);
        }

        final JSONObject extraJson = new JSONObject();
        try {
            extraJson.putOpt(StringDecoder.decode("", ""), quickAppFrom);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEventWithParams(
                isClick ? StringDecoder.decode("", "") : StringDecoder.decode("", ""),
                extraJson, downloadTask);
    }

    /**
     * No validity check happens here; an invalid bundle is logged and dropped inside
     * sendEventInternal. The first key is always 0, and error fields are added only with an
     * exception.
     */
    public void sendDownloadErrorEvent(long downloadId, BaseException baseException) {
        DownloadTaskInfo taskBundle = AdDownloadCache.getInstance().getDownloadBundle(downloadId);
        JSONObject extraJson = new JSONObject();
        try {
            extraJson.putOpt(StringDecoder.decode("", ""), 0);
            if (baseException != null) {
                extraJson.putOpt(StringDecoder.decode("", ""), baseException.getErrorCode());
                extraJson.putOpt(StringDecoder.decode("", ""), baseException.getErrorMessage());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEventWithParams(StringDecoder.decode("", ""), extraJson, taskBundle);
    }

    /**
     * The record's custom time is set to now before sending; the event passes customTime 0, so it
     * falls back to this value. The record is then saved, and any Throwable is swallowed.
     */
    public void sendDownloadStartEvent(DownloadInfo downloadInfo) {
        DownloadAdInfo downloadAdInfo = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
        if (downloadAdInfo == null) {
            return;
        }
        try {
            JSONObject extraJson = new JSONObject();
            DownloadReportHelper.appendDownloadBasics(downloadInfo, extraJson);
            downloadAdInfo.setCustomTime(System.currentTimeMillis());
            sendEventWithLabel(
                    downloadAdInfo.getClickButtonTag(), StringDecoder.decode("", ""),
                    extraJson, downloadAdInfo);
            AdRecordStore.getInstance().save(downloadAdInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 内部处理动态传入的params,不校验其正确性
     */
    public void sendEventWithObject(JSONObject details, @NonNull DownloadAdInfo downloadAdInfo) {
        // details is passed through unchecked and merged after the entry's base parameters.
        sendEventWithLabel(downloadAdInfo.getClickButtonTag(), StringDecoder.decode("", ""), details, downloadAdInfo);
    }

    /**
     * 对外提供的接口 广告下载事件
     */
    public void sendEvent(String label, AdEntry entry) {
        sendLabelledEvent(null, label, entry);
    }

    /**
     * Sends no extra JSON; only the tag is recorded, inside the event fields.
     */
    public void sendSimpleEvent(String tag, AdEntry entry) {
        sendEventWithExtra(tag, (JSONObject) null, entry);
    }

    /**
     * The caller's tag is not the event tag: it is stored as a JSON field, while the event uses a
     * fixed tag and label.
     */
    public void sendEventWithExtra(String tag, JSONObject details, AdEntry entry) {
        JSONObject json = new JSONObject();
        PackageUtils.putJsonSafely(json, StringDecoder.decode("", ""), tag);
        sendEventWithLabel(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), PackageUtils.mergeJson(details, json), entry);
    }

    /**
     * Same lookup order as sendEventForId, but here an invalid fallback bundle is warned about
     * before any JSON work.
     */
    public void sendEventById(String tag, JSONObject details, long id) {
        DownloadAdInfo downloadAdInfo = AdDownloadCache.getInstance().getRecord(id);
        if (downloadAdInfo != null) {
            sendEventWithExtra(tag, details, downloadAdInfo);
        } else {
            DownloadTaskInfo taskBundle = AdDownloadCache.getInstance().getDownloadBundle(id);
            if (taskBundle.isInvalid()) {
                Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
                return;
            }
            sendEventWithExtra(tag, details, taskBundle);
        }
    }

    public void sendLabelledEvent(String tag, String label, AdEntry entry) {
        sendEventWithLabel(tag, label, null, entry);
    }

    public void sendEventWithLabel(String tag, String label, JSONObject extraJson, AdEntry entry) {
        sendEventInternal(tag, label, extraJson, 0, 0, entry);
    }

    /**
     * The checks run in order: a null entry, then an invalid DownloadTaskInfo, each logged and
     * dropped. isClick above 0 is kept, otherwise sent as 2; customTime above 0 wins over the
     * entry's. Any exception while building or dispatching is reported through Logger2 and not
     * rethrown.
     */
    private void sendEventInternal(String tag, String label, JSONObject extraJson, long customTime, int isClick, AdEntry entry) {
        if (null == entry) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            return;
        }
        if (entry instanceof DownloadTaskInfo && ((DownloadTaskInfo) entry).isInvalid()) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            return;
        }
        try {
            // The final tag joins the caller's prefix, the entry's click button tag and a fixed
            // suffix.
            tag = PackageUtils.concatStrings(new String[]{tag, entry.getClickButtonTag(), StringDecoder.decode("", "")});
            dispatchEvent(new AdEvent.Builder()
                    .setTag(tag)
                    .setLabel(label)
                    .setIsAd(entry.getIsAd())
                    .setAdId(entry.getAdId())
                    .setLogExtra(entry.getLogExtra())
                    .setCustomTime(customTime > 0 ? customTime : entry.getCustomTime())
                    .setExtraValue(entry.getExtraValue())
                    .setLinkMode(entry.getLinkMode())
                    .setExtJson(PackageUtils.mergeJsonArray(new JSONObject[]{buildEventParams(entry), extraJson}))
                    .setWebUrl(entry.getOpenUrl())
                    .setDownloadMode(entry.getDownloadMode())
                    .setIsClick(isClick > 0 ? isClick : 2)
                    .setV3(entry.getEnableV3Event())
                    .build());
        } catch (Exception exc) {
            Logger2.getInstance().reportThrowable(exc, StringDecoder.decode("", ""));
        }
    }

    /**
     * Copies the entry's two extra objects, then adds app name, package name, the device SDK
     * level, ROM name and property value, a constant 1 and the funnel type. Funnel type 2 adds
     * runtime info, and a HarmonyOS device adds device info.
     */
    private JSONObject buildEventParams(AdEntry entry) {
        JSONObject extra = new JSONObject();
        try {
            PackageUtils.mergeJson(entry.getExtra(), extra);
            PackageUtils.mergeJson(entry.getEmptyJsonExtra(), extra);
            extra.putOpt(StringDecoder.decode("", ""), entry.getAppName());
            extra.putOpt(StringDecoder.decode("", ""), entry.getPackageName());
            extra.putOpt(StringDecoder.decode("", ""), Build.VERSION.SDK_INT);
            extra.putOpt(StringDecoder.decode("", ""), RomUtils.getRomName());
            extra.putOpt(StringDecoder.decode("", ""), RomUtils.getRomPropValue());
            extra.putOpt(StringDecoder.decode("", ""), 1);
            extra.putOpt(StringDecoder.decode("", ""), entry.getFunnelType());
            if (entry.getFunnelType() == 2) {
                DownloadReportHelper.appendRuntimeInfo(extra, entry);
            }
            if (RomUtils.isHarmonyOs())
                DownloadReportHelper.appendDeviceInfo(extra);
        } catch (Exception exc) {
            // A failure goes to the SDK's default exception handler, and the partly filled object
            // is still returned and merged.
            DownloadSdk.getDefaultExceptionHandler().handleException(exc, StringDecoder.decode("", ""));
        }
        return extra;
    }

    private void dispatchEvent(AdEvent event) {
        // Without a callback config the event is dropped without any warning.
        if (DownloadSdk.getDownloadCallbackConfig() == null) return;
        // The V3 flag comes from the entry's getEnableV3Event, set on the builder in
        // sendEventInternal.
        if (event.isV3()) {
            DownloadSdk.getDownloadCallbackConfig().sendV3(event);
        } else {
            DownloadSdk.getDownloadCallbackConfig().sendV1(event);
        }
    }

    /**
     * Holds the shared instance; the private constructor of AdEventReporter leaves this as its
     * only source.
     */
    public static class SingletonHolder {
        private static AdEventReporter instance;

        static {
            // Created eagerly in the static initializer, so the instance exists before getInstance
            // can return it.
            instance = new AdEventReporter();
        }

        public static AdEventReporter getInstance() {
            return instance;
        }
    }

}

/*
 * Drives one download task that bindTask loads from AdDownloadCache by id: it checks storage
 * permission, picks a save path, starts the download through AppDownloadBuilder, and maps status
 * changes to listener callbacks and AdEventReporter events. bindTask must run before the other
 * instance methods, because nearly all of them read task.model or task.controller.
 * MessageForwarder turns downloader callbacks into Message objects with what 3 and a status code
 * in arg1, and handleDownloadMessage accepts messages of that shape. Two pieces of state are
 * shared across calls: eventSent, which limits reportEventOnce to one send until resetEventState
 * clears it, and pendingCallback, which runs at most once each time ensureInfoCallback creates it.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.download.DownloadInfoListener;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.MainHandlerProvider;
import com.ss.android.downloadlib.handler.DownloadActionHandler;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;
import com.ss.android.downloadlib.addownload.cleanup.DownloadWaitListener;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.database.RecordStore;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.downloadlib.util.EventJsonBuilder;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.downloadlib.util.PermissionHelper;
import com.ss.android.downloadlib.util.SafeHandler;
import com.ss.android.socialbase.appdownloader.AppDownloadBuilder;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;
import com.ss.android.socialbase.appdownloader.security.RomUtils;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import decoder.StringDecoder;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理单个下载任务的状态、事件上报和下载启动。
 */
public class DownloadTaskHandler implements SafeHandler.MessageCallback {
    /**
     * Null until bindTask assigns it from AdDownloadCache; every instance method that reads
     * task.model or task.controller throws NullPointerException if called earlier.
     */
    public DownloadTaskInfo task;
    /**
     * Id given to bindTask and used as the key for every AdEventReporter call here; the local
     * variable with the same name in startDownload is a different value computed by DownloadFacade
     * from URL and save path.
     */
    private long downloadId;

    /**
     * 是否已上报过事件
     */
    private boolean eventSent = false;
    /**
     * Collaborator passed in at construction; handleDownloadClick asks it about the compliance
     * dialog and quick app opening, and asks it to restart the download.
     */
    private AdDownloadTask interceptor;
    /**
     * One-shot callback: null until ensureInfoCallback creates it, then set back to null by
     * whichever of dispatchPendingCallback or handleDownloadMessage runs it first.
     */
    private InfoCallback pendingCallback;

    /**
     * Only stores the interceptor; task and downloadId stay unset until bindTask.
     */
    public DownloadTaskHandler(AdDownloadTask interceptor) {
        this.interceptor = interceptor;
    }


    /**
     * Does nothing with the message; the what 3 status messages are processed by
     * handleDownloadMessage, which takes the message as an argument instead.
     */
    @Override
    public void handleMessage(Message msg) {
    }


    /**
     * 检查是否存在必要的model信息。
     *
     * @return 是否存在
     */
    private boolean hasValidModel() {
        // TextUtils.isEmpty treats null and "" alike, so a model with a null package name or a
        // null download URL fails this check.
        return task.model != null && !TextUtils.isEmpty(task.model.getPackageName()) && !TextUtils.isEmpty(task.model.getDownloadUrl());
    }

    /**
     * @return 是否是link模式
     */
    private boolean isLinkMode() {
        // Both parts must hold: the model must pass isDownloadModelSatisfied and the controller's
        // link mode must count as pending for DownloadHelper.
        return PackageUtils.isDownloadModelSatisfied(task.model) && DownloadHelper.isStatusPending(task.controller.getLinkMode());
    }

    /**
     * 判断是否已经准备加入下载器
     *
     * @return 是否
     */
    private boolean isReadyForManager() {
        // Result becomes the second argument of DownloadHelper.startAppDownload in startDownload.
        return hasValidModel() && isAddToManager();
    }

    /**
     * 是否加入下载器。
     *
     * @return 是否
     */
    private boolean isAddToManager() {
        return task.controller.isAddToDownloadManage();
    }

    /**
     * Runs the callback once and then clears it, so a second call does nothing until
     * ensureInfoCallback creates a new one; a null info is passed through to the callback
     * unchanged.
     */
    public void dispatchPendingCallback(@Nullable DownloadInfo input) {
        if (pendingCallback != null) {
            pendingCallback.accept(input);
            pendingCallback = null;
        }
    }

    /**
     * 判断下载是否已成功且文件存在。
     *
     * @param info {@link DownloadInfo}
     * @return 已下载文件是否可用。
     */
    private boolean isDownloadedFileValid(DownloadInfo info) {
        // A SUCCEEDED status alone is not enough: the file named info.getName() must also still
        // exist under info.getSavePath(), so a finished download whose file was deleted counts as
        // not valid.
        return info != null && info.getStatus() == DownloadStatus.SUCCEEDED
                && DownloadUtils.isFileExists(info.getSavePath(), info.getName());
    }

    /**
     * Only models that fail isDownloadModelSatisfied can count as finished here; satisfied models
     * are covered by isLinkMode instead.
     */
    private boolean isPlainDownloadFinished(DownloadInfo info) {
        return !PackageUtils.isDownloadModelSatisfied(task.model) && isDownloadedFileValid(info);
    }

    /**
     * Only ad models send the event, and eventSent is set only after a send, so for non-ad models
     * the flag stays false. The type is 1 when info's target file exists and 2 otherwise,
     * including when info is null.
     */
    public void reportEventOnce(DownloadInfo info) {
        if (DownloadHelper.isAdModel(task.model) && !eventSent) {
            int downloadType;
            if (info != null && PackageUtils.fileExists(info.getTargetFilePath())) {
                downloadType = 1;
            } else {
                downloadType = 2;
            }
            AdEventReporter.getInstance().sendLabelEvent(StringDecoder.decode("", ""), downloadType, task);
            eventSent = true;
        }
    }

    /**
     * 绑定下载任务。
     *
     * @param id 所需拉取的id
     */
    public void bindTask(long id) {
        // downloadId is stored before the lookup, and a bundle that reports itself invalid is
        // still kept in task; the only reaction is a logged warning.
        downloadId = id;
        task = AdDownloadCache.getInstance().getDownloadBundle(id);
        if (task.isInvalid()) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
        }
    }

    /**
     * 请求存储权限
     *
     * @param callback 下载任务权限回调
     */
    private void requestStoragePermission(PermissionCallback callback) {
        // Returns at once through the callback if the first permission is already held; a null
        // callback is tolerated on every path.
        if (PermissionHelper.isPermissionGranted(StringDecoder.decode("", ""))) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        String permissionName;
        // Targets reported by isAndroid13Target are granted if any one of three alternative
        // permissions is held, and otherwise request a different single permission than older
        // targets do.
        if (PackageUtils.isAndroid13Target()) {
            if (PermissionHelper.isPermissionGranted(StringDecoder.decode("", ""))
                    || PermissionHelper.isPermissionGranted(StringDecoder.decode("", ""))
                    || PermissionHelper.isPermissionGranted(StringDecoder.decode("", ""))) {
                if (callback != null) {
                    callback.onGranted();
                }
                return;
            }
            permissionName = StringDecoder.decode("", "");
        } else {
            permissionName = StringDecoder.decode("", "");
        }
        // Only one permission is requested. The wrapper forwards the grant or the denied
        // permission name and guards against a null callback, which the request call itself is
        // given no way to do.
        PermissionHelper.requestPermissions(new String[]{permissionName},
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (callback != null) {
                            callback.onGranted();
                        }
                    }

                    @Override
                    public void onDenied(String permission) {
                        if (callback != null) {
                            callback.onDenied(permission);
                        }
                    }
                }
        );
    }

    /**
     * 是否为link模式，或普通文件已下载完成
     *
     * @param info 下载任务消息体
     * @return 是否
     */
    public boolean isLinkModeOrFinished(DownloadInfo info) {
        // True for satisfied models in pending link mode, or for non-satisfied models whose
        // download succeeded and whose file still exists.
        return isLinkMode() || isPlainDownloadFinished(info);
    }

    /**
     * 重置事件上报状态，并分发待处理的回调
     *
     * @param info 下载信息
     */
    public void resetEventState(DownloadInfo info) {
        // Clears eventSent first so the next reportEventOnce sends again, then fires any pending
        // callback with info.
        eventSent = false;
        dispatchPendingCallback(info);
    }

    /**
     * 处理下载点击，已处理时返回true
     */
    public boolean handleDownloadClick(Context application, int clickType, boolean notIgnoreWifi) {
        // Models that pass isDownloadModelSatisfied cancel the cached record's notification at its
        // position and return the deep link result. Because the branches are an else-if chain,
        // once the second condition holds the third is never checked, even when the second branch
        // falls through to false.
        if (PackageUtils.isDownloadModelSatisfied(task.model)) {
            DownloadAdInfo record = AdDownloadCache.getInstance().getRecord(task.id);
            if (record != null) {
                NotificationTracker.getInstance().removeAndCancel(record.getPosition());
            }
            return DownloadActionHandler.handleTaskDeepLink(task);
        } else if (isDirectDownloadMode(clickType) && !TextUtils.isEmpty(task.model.getPackageName()) && DownloadSdk.getSettings().optInt(StringDecoder.decode("", "")) != 1) {
            if (DownloadActionHandler.handleInstalledPlan(task, clickType)) {
                return true;
            }
            if (interceptor.handleComplianceDialogPresence()) {
                return interceptor.handleComplianceDialog2(true);
            }
        } else if (notIgnoreWifi && task.controller.getDownloadMode() == 4 && !interceptor.canOpenQuickApp()) {
            interceptor.restartDownload(true);
            return true;
        }
        return false;
    }

    /**
     * 获取外部存储下载目录
     *
     * @return 外部存储下载目录路径，不存在返回null
     */
    @Nullable
    public String getExternalDownloadDir() {
        // getExternalFilesDir returns null when shared storage is unavailable. The result of
        // mkdirs is ignored; the second exists check decides whether the path is returned or null.
        File downloadDir = DownloadSdk.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloadDir != null) {
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            if (downloadDir.exists()) {
                return downloadDir.getAbsolutePath();
            }
        }
        return null;
    }

    @NonNull
    public static List<DownloadInfoListener> getAdListeners(Map<Integer, Object> listeners) {
        List<DownloadInfoListener> adListeners = new ArrayList<>();
        if (listeners == null || listeners.isEmpty()) {
            return adListeners;
        }
        for (Object entry : listeners.values()) {
            if (entry instanceof DownloadInfoListener) {
                adListeners.add((DownloadInfoListener) entry);
            } else if (entry instanceof SoftReference && ((SoftReference) entry).get() instanceof DownloadInfoListener) {
                adListeners.add((DownloadInfoListener) ((SoftReference) entry).get());
            } else if (entry instanceof WeakReference && ((WeakReference) entry).get() instanceof DownloadInfoListener) {
                adListeners.add((DownloadInfoListener) ((WeakReference) entry).get());
            }
        }
        return adListeners;
    }

    /**
     * 是否准备使用"直接下载"
     *
     * @return 是否是【该条件】
     */
    public boolean isDirectDownloadMode(int clickType) {
        // && binds tighter than ||, so both cases need download mode 2. Example: mode 2 with
        // clickType 2 gives true; mode 2 with clickType 1 gives true only when the setting is 1
        // (default 0); any other mode gives false.
        return task.controller.getDownloadMode() == 2 && clickType == 2
                || task.controller.getDownloadMode() == 2 && clickType == 1 && DownloadSdk.getSettings().optInt(StringDecoder.decode("", ""), 0) == 1;
    }

    /**
     * 是否满足自动安装条件
     *
     * @param clickType       点击行为
     * @param downloadCommand 单条下载请求
     */
    public boolean isAutoInstallAllowed(int clickType, DownloadModel downloadCommand) {
        // Checks downloadCommand rather than task.model for the satisfied test, while the mode
        // test in isDirectDownloadMode still reads task.controller.
        return RomUtils.isSmartisan()
                && isDirectDownloadMode(clickType)
                && !PackageUtils.isDownloadModelSatisfied(downloadCommand);
    }

    /**
     * 是否保底模式
     */
    public boolean isFallbackMode(boolean onceMoreLogic) {
        // Example: onceMoreLogic true always gives false; onceMoreLogic false gives true only when
        // the controller's download mode is 1.
        return !onceMoreLogic && task.controller.getDownloadMode() == 1;
    }


    /**
     * 检查下载路径，必要时请求存储权限
     */
    public void verifyDownloadPath(@NonNull PermissionCallback callback) {
        // Only an explicit file path can skip the request: a path under the data directory or
        // under the parent of the external cache dir is granted at once. An empty path always goes
        // on to requestStoragePermission.
        boolean needRequestPermission = !TextUtils.isEmpty(task.model.getFilePath());
        if (needRequestPermission) {
            String filePath = task.model.getFilePath();
            if (filePath.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                // 在内部存储中
                callback.onGranted();
                return;
            }
            try {
                // 在应用的外部沙盒目录中，不需要动态申请权限
                if (filePath.startsWith(DownloadSdk.getContext().getExternalCacheDir().getParent())) {
                    callback.onGranted();
                    return;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        // On denial a toast is shown and action event 1 is sent for the bound downloadId before
        // the caller's onDenied runs; onGranted is forwarded unchanged.
        requestStoragePermission(new PermissionCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied(String permission) {
                DownloadSdk.getDefaultDialogFactory().showToast(1, DownloadSdk.getContext(), task.model, StringDecoder.decode("", ""), null, 1);
                AdEventReporter.getInstance().sendActionEvent(DownloadTaskHandler.this.downloadId, 1);
                callback.onDenied(permission);
            }
        });
    }

    /**
     * 处理下载消息过程
     *
     * @param shouldCommand 下载状态消息
     * @param info          下载数据基础包
     * @param listeners     状态回调接口
     */
    public void handleDownloadMessage(Message shouldCommand, DownloadShortInfo info, Map<Integer, Object> listeners) {
        // Only what 3 is processed; any other message or null is ignored before info is touched.
        if (shouldCommand == null || shouldCommand.what != 3) {
            return;
        }
        // obj is cast without a check, so senders must put a DownloadInfo there, as
        // MessageForwarder.postEvent does.
        DownloadInfo target = (DownloadInfo) shouldCommand.obj;
        // arg1 holds MessageForwarder's status code; only 2, sent from onStart, does extra work
        // here. The rest of the method runs for every code.
        switch (shouldCommand.arg1) {
            case 1:
            case 6:
                break;
            case 2:
                // Clearing the first-download flag after reporting keeps the first-download report
                // to one per DownloadInfo, unless startDownload sets the flag again.
                if (target.getIsFirstDownload()) {
                    MainHandlerProvider.getInstance().reportFirstDownload(task.model, task.controller, task.eventConfig);
                    target.setFirstDownload(false);
                }
                AdEventReporter.getInstance().sendDownloadStartEvent(target);
                break;
            default:
                break;
        }
        // info is refreshed and scaled before any listener sees it, so every callback below
        // receives the updated short info.
        info.updateFromNewDownloadInfo(target);
        DownloadProgressHelper.scaleShortInfo(info);
        // Only the converted values 1, 2 and 3 are handled in the listener switch; other values
        // notify no listener.
        int uiStatus = DownloadAppUtils.convertStatus(target.getStatus());
        // 进度条
        long size = target.getTotalBytes();
        int progress = 0;
        if (size > 0) {
            // The 100L multiplier forces long arithmetic before the division. Example: 250 of 1000
            // bytes gives 25; an unknown total of 0 leaves progress at 0.
            progress = (int) (target.getCurBytes() * 100L / size);
        }
        boolean shouldDispatch = false;
        // The pending callback fires once the total size is known, or at once if the config flag
        // is true.
        if (size > 0 || DownloadConfig.getInstance().getBoolean(StringDecoder.decode("", ""))) {
            shouldDispatch = true;
        }
        if (shouldDispatch && pendingCallback != null) {
            pendingCallback.accept(target);
            pendingCallback = null;
        }
        List<DownloadStatusChangeListener> listenerList = getStatusChangeListeners(listeners);
        for (DownloadStatusChangeListener listener : listenerList) {
            switch (uiStatus) {
                case 1:
                    // Raw status 11 goes to the ad listeners with the full DownloadInfo instead of
                    // onDownloadActive. This inner loop runs once per status listener, so each ad
                    // listener is called once for every status listener in the map.
                    if (target.getStatus() == 11) {
                        for (DownloadInfoListener adListener : getAdListeners(listeners)) {
                            adListener.onDownloadInfoChanged(target);
                        }
                    } else {
                        listener.onDownloadActive(info, DownloadProgressHelper.scaleProgress(target.getId(), progress));
                    }
                    break;
                case 2:
                    listener.onDownloadPaused(info, DownloadProgressHelper.scaleProgress(target.getId(), progress));
                    break;
                case 3:
                    // Within converted status 3 only CANCELED, FAILED and SUCCEEDED notify; any
                    // other raw status reaching this case calls nothing.
                    if (target.getStatus() == DownloadStatus.CANCELED) {
                        listener.onIdle();
                    } else if (target.getStatus() == DownloadStatus.FAILED) {
                        listener.onDownloadFailed(info);
                    } else if (target.getStatus() == DownloadStatus.SUCCEEDED) {
                        // A satisfied model reports success as onInstalled rather than
                        // onDownloadFinished.
                        boolean isMode = PackageUtils.isDownloadModelSatisfied(task.model);
                        if (isMode) {
                            listener.onInstalled(info);
                        } else {
                            listener.onDownloadFinished(info);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 创建待处理的回调（如尚未创建）
     */
    public void ensureInfoCallback() {
        // Creates the callback only when none is pending, so repeated calls keep the first one.
        // When run, it sends action event 2 with the info for the bound downloadId.
        if (pendingCallback == null) {
            pendingCallback = new InfoCallback() {
                @Override
                public void accept(DownloadInfo info) {
                    AdEventReporter.getInstance().sendActionEventWithInfo(DownloadTaskHandler.this.downloadId, 2, info);
                }
            };
        }
    }


    /**
     * @return 下载id
     */
    public int startDownload(Context context, IDownloadListener downloadListener) {
        // Returns 0 without starting anything when context is null.
        if (context == null) {
            return 0;
        }

        Map<String, String> headers = task.model.getHeaders();
        ArrayList<NameValuePair> headerInfo = new ArrayList<>();

        // The header built from logExtra is added first, so it comes before the model's own
        // headers in the list; the setting read here defaults to 1 when absent.
        if (DownloadSdk.getSettings().optInt(StringDecoder.decode("", ""), 1) == 1 &&
                !TextUtils.isEmpty(task.model.getLogExtra())) {
            NameValuePair pair = parseLogExtra(task.model.getLogExtra());
            if (pair != null) {
                headerInfo.add(pair);
            }
        }

        if (headers != null) {
            // Null map entries are skipped; keys and values are copied into NameValuePair as they
            // are.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry != null) {
                    NameValuePair pair = new NameValuePair(entry.getKey(), entry.getValue());
                    headerInfo.add(pair);
                }
            }
        }

        String extraJson = EventJsonBuilder.buildJson(String.valueOf(task.model.getId()),
                task.model.getNotificationJumpUrl(),
                task.model.isShowToast(),
                String.valueOf(task.model.getModelType()));

        DownloadConfig downloadConfig = DownloadSettings.toDownloadConfig(task.model);
        JSONObject downloadSettings = DownloadSettings.getDownloadSettings(task.model);

        // 未启用AH时，复制设置并写入空数组
        if (!task.controller.enableAH()) {
            // The empty array is written into what copyJson returns, not into the object
            // getDownloadSettings returned.
            downloadSettings = PackageUtils.copyJson(downloadSettings);
            PackageUtils.putJsonSafely(downloadSettings, StringDecoder.decode("", ""), new JSONArray());
        }

        // Ad and embedded models override the model's executor group with 4; the value is passed
        // to setMaxParallel below.
        int downloadOrderType = task.model.getExecutorGroup();
        // 广告类下载使用单独的执行组
        if (task.model.isAd() || DownloadHelper.isEmbeddedModel(task.model)) {
            downloadOrderType = 4;
        }
        // 前置下载参数构建
        String savePath = resolveSavePath(downloadConfig);

        // The id is computed from URL and save path, so the path must be resolved first; the same
        // URL saved to a different directory gives a different id.
        int downloadId = DownloadFacade.getDownloadId(task.model.getDownloadUrl(), savePath);
        Downloader downloader = Downloader.getInstance(DownloadSdk.getContext());
        DownloadInfo originalInfo = downloader.getDownloadInfo(downloadId);
        // For model type 3 an existing record is marked as a first download again, so the next
        // start message in handleDownloadMessage reports a first download once more.
        if (originalInfo != null && 3 == task.model.getModelType()) {
            originalInfo.setFirstDownload(true);
        }
        // Most values come from the model or from downloadConfig with the defaults shown. When a
        // setter for the same property is called more than once, the later value is the one set.
        AppDownloadBuilder downloadBuilder = new AppDownloadBuilder(context, task.model.getDownloadUrl())
                .setPermissionList(task.model.getBackupUrls())
                .setAppName(task.model.getName())
                .setDescription(extraJson)
                .setDownloadInfos(headerInfo)
                .setProgressEnabled(task.model.isShowNotification())
                .setHiddenNotification(task.model.isNeedWifi())
                .setReferer(task.model.getFileName())
                .setCookie(savePath)
                .setChannelId(task.model.getAppIcon())
                .setMimeType(task.model.getMd5())
                .setMonitorScene(task.model.getSdkMonitorScene())
                .setTimeoutMillis(task.model.getExpectFileLength())
                .setDownloadListener(downloadListener)
                .setSilentMode(task.model.needIndependentProcess() || downloadConfig.getInt(StringDecoder.decode("", ""), 0) == 1)
                .setUriProvider(task.model.getDownloadFileUriProvider())
                .setCleanupEnabled(task.model.autoInstallWithoutNotification())
                .setBaseUrl(task.model.getPackageName())
                .setBufferSize(1000)
                .setPriority(100)
                .setExtraJson(downloadSettings)
                .setRangeSupported(true)
                .setWifiOnly(true)
                .setMaxRetry(downloadConfig.getInt(StringDecoder.decode("", ""), 5))
                .setRetryCount(downloadConfig.getInt(StringDecoder.decode("", ""), 0))
                .setWifiOnly(true)
                .setAutoRetry(downloadConfig.getInt(StringDecoder.decode("", ""), 0) == 1)
                .setCacheEnabled(downloadConfig.getInt(StringDecoder.decode("", ""), 0) == 1)
                .setForceRedownload(downloadConfig.getInt(StringDecoder.decode("", ""), 1) == 1)
                .setNotificationVisible(downloadConfig.getInt(StringDecoder.decode("", ""), 0) == 1)
                .setFileName(downloadConfig.getString(StringDecoder.decode("", "")))
                .setMeteredAllowed(downloadConfig.getInt(StringDecoder.decode("", ""), 0) == 1)
                .setMaxParallel(downloadOrderType)
                .setPauseOnNetworkChange(task.model.isAutoInstall())
                .setOpenAfterInstall(task.model.distinctDir());

        // A non-empty model mime type is used as the user agent; otherwise a fixed fallback string
        // is set.
        if (!TextUtils.isEmpty(task.model.getMimeType())) {
            downloadBuilder.setUserAgent(task.model.getMimeType());
        } else {
            downloadBuilder.setUserAgent(StringDecoder.decode("", ""));
        }
        // These two setters run after the builder chain, so when the config value is 1 they
        // override the progress and cleanup values set from the model above.
        if (downloadConfig.getInt(StringDecoder.decode("", ""), 0) == 1) {
            downloadBuilder.setProgressEnabled(false);
            downloadBuilder.setCleanupEnabled(true);
        }
        DownloadWaitListener downloadWaitListener = null;
        // The wait listener is created only when its config value is 1; its download id can only
        // be set after startAppDownload returns one.
        if (downloadConfig.getInt(StringDecoder.decode("", ""), 0) == 1) {
            downloadWaitListener = new DownloadWaitListener();
            downloadBuilder.addListener(downloadWaitListener);
        }
        // Only an AdDownloadModel with a non-empty task key sets this value; other models keep the
        // builder's default.
        if (task.model instanceof AdDownloadModel && !TextUtils.isEmpty(((AdDownloadModel) task.model).getTaskKey())) {
            downloadBuilder.setSavePath(((AdDownloadModel) task.model).getTaskKey());
        }

        // 下载
        int downloadTaskId = DownloadHelper.startAppDownload(task, isReadyForManager(), downloadBuilder);
        if (downloadWaitListener != null) {
            downloadWaitListener.setDownloadId(downloadTaskId);
        }
        // Returns the id from DownloadHelper.startAppDownload, not the id computed earlier with
        // DownloadFacade.
        return downloadTaskId;
    }

    // 从logExtra中解析出请求头，解析失败时返回null
    private NameValuePair parseLogExtra(String logExtra) {
        // Returns null for empty input or invalid JSON, the JSON error being passed to the SDK
        // exception handler. A missing key gives "" from optString, so a pair with an empty value
        // is still returned.
        try {
            if (!TextUtils.isEmpty(logExtra)) {
                JSONObject jsonObject = new JSONObject(logExtra);
                String rawLogExtra = jsonObject.optString(StringDecoder.decode("", ""));
                return new NameValuePair(StringDecoder.decode("", ""), rawLogExtra);
            }
        } catch (JSONException e) {
            DownloadSdk.getDefaultExceptionHandler().handleException(e, StringDecoder.decode("", ""));
        }
        return null;
    }

    /**
     * Order: an explicit model path wins; then a recorded save path is reused if storage
     * permission is held, if it lies under the data directory, or if it lies under the app's
     * external downloads dir; otherwise the old task is cancelled. Only after that comes the
     * storeIdx choice.
     */
    private String resolveSavePath(DownloadConfig downloadConfig) {
        // 外部传了路径直接返回，不做处理
        if (!TextUtils.isEmpty(task.model.getFilePath())) {
            return task.model.getFilePath();
        }
        // 查询下载记录，然后判断记录路径是否满足要求
        DownloadInfo originDownloadInfo = AppDownloadManager.getInstance().findDownloadInfo(DownloadSdk.getContext(), task.model.getDownloadUrl());
        boolean hasAuth;
        // Same permission test as requestStoragePermission: one permission on older targets, any
        // of three on targets reported by isAndroid13Target.
        if (!PackageUtils.isAndroid13Target()) {
            hasAuth = PermissionHelper.isPermissionGranted(StringDecoder.decode("", ""));
        } else {
            hasAuth = PermissionHelper.isPermissionGranted(StringDecoder.decode("", ""))
                    || PermissionHelper.isPermissionGranted(StringDecoder.decode("", ""))
                    || PermissionHelper.isPermissionGranted(StringDecoder.decode("", ""));
        }
        // Computed once, before the record check, and reused below for both the record-path test
        // and storeIdx values 1 and 3; it may be null.
        String externalCacheDir = getExternalDownloadDir();
        if (originDownloadInfo != null && !TextUtils.isEmpty(originDownloadInfo.getSavePath())) {
            String downloadedPath = originDownloadInfo.getSavePath();
            //存在记录且有权限 优先返回存在记录
            if (hasAuth) {
                return downloadedPath;
            }
            //记录在内部存储中，直接返回
            if (downloadedPath.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                return downloadedPath;
            }
            // 没有存储权限，但记录在应用外部下载目录中，沿用原来路径
            try {
                if (!TextUtils.isEmpty(externalCacheDir) && downloadedPath.startsWith(externalCacheDir)) {
                    return downloadedPath;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 记录路径不可用，取消旧的下载任务
            Downloader.getInstance(DownloadFacade.getAppContext()).cancel(originDownloadInfo.getId());
        }

        JSONObject extra = new JSONObject();
        try {
            // Reports 1 when storage permission is held and 2 when it is not; this event is sent
            // on every call that gets past the explicit path and the reused record path.
            extra.putOpt(StringDecoder.decode("", ""), hasAuth ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), extra, task);

        String finalPath;
        try {
            // Any exception from getDownloadDirectory leaves the default path null, which is what
            // is returned when no storeIdx branch returns.
            finalPath = DownloadAppUtils.getDownloadDirectory();
        } catch (Exception e) {
            // ignore
            finalPath = null;
        }

        // Example: storeIdx 2 with permission held matches neither branch and returns the default
        // path; storeIdx 4 returns getFilesDir when it exists. If the internal dir still does not
        // exist after mkdirs, the default path is returned.
        int storeIdx = DownloadSettings.getIntSetting(downloadConfig);
        //storeIdx 0; 默认路径
        //storeIdx 1; 无权限时返回外部下载目录
        //storeIdx 2; 无权限时返回内部存储
        //storeIdx 3; 返回外部下载目录
        //storeIdx 4; 返回内部存储
        //其余情况以及目录不可用时返回默认路径
        if (storeIdx != 0) {
            if (storeIdx == 4 || (!hasAuth && storeIdx == 2)) {
                File downloadFileDir = DownloadSdk.getContext().getFilesDir();
                if (!downloadFileDir.exists()) {
                    downloadFileDir.mkdirs();
                }
                if (downloadFileDir.exists()) {
                    return downloadFileDir.getAbsolutePath();
                }
            } else if ((storeIdx == 3 || (!hasAuth && storeIdx == 1)) && !TextUtils.isEmpty(externalCacheDir)) {
                return externalCacheDir;
            }
        }

        return finalPath;
    }

    /**
     * 根据下载状态上报事件。
     */
    public void reportStatusEvent(DownloadInfo info, boolean result) {
        // Returns early for a null model, a null info, or an info with id 0, sending nothing.
        if (this.task.model == null || (info == null) || info.getId() == 0) {
            return;
        }
        int status = info.getStatus();
        // Failed, cancelled and ad-model updates always send the click event; other updates send
        // it only when result is true, paused mode is on, and the status is PAUSED or SUCCEEDED.
        if (status != DownloadStatus.FAILED && status != DownloadStatus.CANCELED) {
            if (DownloadHelper.isAdModel(task.model)) {
                AdEventReporter.getInstance().sendClickEvent(downloadId, 2);
            } else if (result && RecordStore.getInstance().isPausedMode() && (status == DownloadStatus.PAUSED || status == DownloadStatus.SUCCEEDED)) {
                AdEventReporter.getInstance().sendClickEvent(downloadId, 2);
            }
        } else {
            AdEventReporter.getInstance().sendClickEvent(downloadId, 2);
        }
        switch (status) {
            case DownloadStatus.CANCELED:
            case DownloadStatus.FAILED:
                // Failure or cancel arms the pending callback and caches a record keyed by the
                // downloader's id, which handleDownloadClick later reads by task.id.
                ensureInfoCallback();
                DownloadAdInfo adInfo = new DownloadAdInfo(task.model, task.eventConfig, task.controller, info.getId());
                AdDownloadCache.getInstance().putRecord(adInfo);
                break;
            case DownloadStatus.SUCCEEDED:
                // A satisfied model logs an error here instead of sending the success action event
                // 5.
                if (PackageUtils.isDownloadModelSatisfied(task.model)) {
                    Logger2.getInstance().reportError(StringDecoder.decode("", ""));
                } else {
                    AdEventReporter.getInstance().sendActionEventWithInfo(downloadId, 5, info);
                    // With enabled mode on, a click event is sent only when RecordStore has no
                    // entry for this id and logExtra.
                    if (result && RecordStore.getInstance().isEnabledMode()) {
                        if (!RecordStore.getInstance().exists(downloadId, task.model.getLogExtra())) {
                            AdEventReporter.getInstance().sendClickEvent(downloadId, 2);
                        }
                    }
                }
                break;
            case DownloadStatus.PAUSED:
                // Action event 4 marks a pause; the click event rule below is the same as in the
                // success case.
                AdEventReporter.getInstance().sendActionEventWithInfo(downloadId, 4, info);
                if (result && RecordStore.getInstance().isEnabledMode()) {
                    if (!RecordStore.getInstance().exists(downloadId, task.model.getLogExtra())) {
                        AdEventReporter.getInstance().sendClickEvent(downloadId, 2);
                    }
                }
                break;
            case DownloadStatus.PREPARE:
            case DownloadStatus.START:
            case DownloadStatus.CONNECTED:
            case DownloadStatus.DOWNLOADING:
            case DownloadStatus.RETRY:
            case DownloadStatus.RETRY_DELAY:
            case DownloadStatus.WAITING_WIFI:
                // All active states share action event 3.
                AdEventReporter.getInstance().sendActionEventWithInfo(downloadId, 3, info);
                break;
            default:
                break;
        }
    }

    /**
     * An empty list returns at once; a null newInfo or null info sends onIdle to every listener
     * and nothing else.
     */
    public void notifyListeners(DownloadInfo newInfo, DownloadShortInfo info, List<DownloadStatusChangeListener> listeners) {
        if (listeners.isEmpty()) {
            return;
        }
        if (newInfo == null || info == null) {
            for (DownloadStatusChangeListener l : listeners) {
                l.onIdle();
            }
            return;
        }
        int progress;
        try {
            // Example: 300 of 1200 bytes gives 25; a total of 0 gives 0. Any exception also gives
            // 0, and a negative result is raised to 0 below.
            progress = newInfo.getTotalBytes() > 0 ? (int) (newInfo.getCurBytes() * 100 / newInfo.getTotalBytes()) : 0;
        } catch (Exception e) {
            //ignore
            progress = 0;
            e.printStackTrace();
        }
        if (progress < 0) {
            progress = 0;
        }
        // info is refreshed and scaled once, before the loop, so all listeners receive the same
        // object.
        info.updateFromNewDownloadInfo(newInfo);
        DownloadProgressHelper.scaleShortInfo(info);
        for (DownloadStatusChangeListener l : listeners) {
            switch (newInfo.getStatus()) {
                case DownloadStatus.SUCCEEDED:
                    if (PackageUtils.isDownloadModelSatisfied(task.model)) {
                        l.onInstalled(info);
                    } else {
                        l.onDownloadFinished(info);
                    }
                    break;
                case DownloadStatus.CANCELED:
                case DownloadStatus.INITIALIZE:
                    if (PackageUtils.isDownloadModelSatisfied(task.model)) {
                        // For a satisfied model the shared info's status is overwritten with
                        // SUCCEEDED before onInstalled, so listeners later in the loop see
                        // SUCCEEDED as well.
                        info.status = DownloadStatus.SUCCEEDED;
                        l.onInstalled(info);
                    } else {
                        l.onIdle();
                    }
                    break;
                case DownloadStatus.PREPARE:
                case DownloadStatus.START:
                case DownloadStatus.CONNECTED:
                case DownloadStatus.DOWNLOADING:
                case DownloadStatus.RETRY:
                case DownloadStatus.RETRY_DELAY:
                case DownloadStatus.WAITING_WIFI:
                    l.onDownloadActive(info, DownloadProgressHelper.scaleProgress(newInfo.getId(), progress));
                    break;
                case DownloadStatus.PAUSED:
                    l.onDownloadPaused(info, DownloadProgressHelper.scaleProgress(newInfo.getId(), progress));
                    break;
                case DownloadStatus.FAILED:
                    l.onDownloadFailed(info);
                    break;
                case DownloadStatus.HANDLING:
                    // HANDLING gives listeners that also implement DownloadInfoListener the full
                    // DownloadInfo, and gives the others onDownloadActive with scaled progress.
                    if (l instanceof DownloadInfoListener) {
                        ((DownloadInfoListener) l).onDownloadInfoChanged(newInfo);
                    } else {
                        l.onDownloadActive(info, DownloadProgressHelper.scaleProgress(newInfo.getId(), progress));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @NonNull
    public static List<DownloadStatusChangeListener> getStatusChangeListeners(Map<Integer, Object> listeners) {
        List<DownloadStatusChangeListener> statusChangeListeners = new ArrayList<>();
        if (listeners == null || listeners.isEmpty()) {
            return statusChangeListeners;
        }
        for (Object entry : listeners.values()) {
            if (entry instanceof DownloadStatusChangeListener) {
                statusChangeListeners.add((DownloadStatusChangeListener) entry);
            } else if (entry instanceof SoftReference && ((SoftReference) entry).get() instanceof DownloadStatusChangeListener) {
                statusChangeListeners.add((DownloadStatusChangeListener) ((SoftReference) entry).get());
            } else if (entry instanceof WeakReference && ((WeakReference) entry).get() instanceof DownloadStatusChangeListener) {
                statusChangeListeners.add((DownloadStatusChangeListener) ((WeakReference) entry).get());
            }
        }
        return statusChangeListeners;
    }

    /**
     * Callback type held in pendingCallback; it receives the DownloadInfo of the moment it fires,
     * which may be null.
     */
    public interface InfoCallback {
        void accept(DownloadInfo info);
    }

    /**
     * Each downloader callback becomes a what 3 message whose arg1 is a status code: prepare 1,
     * start 2, progress 4, active 11, failed -1, pause -2, success -3, cancel -4.
     * handleDownloadMessage does extra work only for code 2.
     */
    public static class MessageForwarder implements IDownloadListener {
        private SafeHandler handler;

        public MessageForwarder(SafeHandler h) {
            handler = h;
        }

        public void onDownloadActive(DownloadInfo info) {
            postEvent(info, 11);
        }

        private void postEvent(DownloadInfo info, int status) {
            // Message.obtain takes an instance from the platform's message pool instead of
            // allocating a new one each time.
            Message message = Message.obtain();
            message.what = 3;
            message.obj = info;
            message.arg1 = status;
            // The message is handed to the SafeHandler given at construction, so its handling
            // happens on whatever thread that handler serves.
            handler.sendMessage(message);
        }

        @Override
        public void onCanceled(DownloadInfo info) {
            postEvent(info, -4);
        }

        @Override
        public void onFailed(DownloadInfo info, BaseException e) {
            postEvent(info, -1);
        }

        @Override
        public void onPause(DownloadInfo info) {
            postEvent(info, -2);
        }

        @Override
        public void onPrepare(DownloadInfo info) {
            postEvent(info, 1);
        }

        @Override
        public void onProgress(DownloadInfo info) {
            postEvent(info, 4);
        }

        @Override
        public void onStart(DownloadInfo info) {
            postEvent(info, 2);
        }

        @Override
        public void onSuccessed(DownloadInfo info) {
            postEvent(info, -3);
        }
    }
}

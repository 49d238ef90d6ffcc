/*
 * Tracks ad-driven APK downloads from completion through install, reports telemetry events for
 * each stage and prunes ad records that are finished or stale. One lazily created instance
 * registers itself for install-result and foreground callbacks, and each foreground or background
 * change starts a throttled clean task that walks every cached ad record. When a download
 * finishes, handleDownloadComplete moves the record from scene 1 to scene 2, persists it, stores
 * the APK's MD5 and starts a worker that polls for the install. handleInstallRequest then matches
 * the installed package back to its record and reports the result once, guarded by the record's
 * completed flag. Separately, scheduleCheck keeps a single tracked delayed task that checks
 * storage, MD5 and signatures, reports a result code and then schedules a later lookup for another
 * app installed instead.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.ss.android.downloadad.api.AdLifecycleListener;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.AdDownloadTask;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.AdRecordStore;
import com.ss.android.downloadlib.addownload.cache.InstalledAppCache;
import com.ss.android.downloadlib.addownload.cleanup.DownloadCacheManager;
import com.ss.android.downloadlib.database.RecordStore;
import com.ss.android.downloadlib.addownload.store.InstallDialogManager;
import com.ss.android.downloadlib.callback.DownloadAdScheduler;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.handler.BooleanCallback;
import com.ss.android.downloadlib.handler.CallbackDispatcher;
import com.ss.android.downloadlib.handler.DownloadActionHandler;
import com.ss.android.downloadlib.handler.DownloadChecker;
import com.ss.android.downloadlib.handler.InstallPollHandler;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.downloadlib.util.DownloadReportHelper;
import com.ss.android.downloadlib.util.InstallHelper;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;
import com.ss.android.socialbase.appdownloader.DownloadRecord;
import com.ss.android.socialbase.appdownloader.UnknownSourceInstallHelper;
import com.ss.android.socialbase.appdownloader.security.DeviceEnvironmentChecker;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.DownloadEventListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.NetworkQuality;
import com.ss.android.socialbase.downloader.network.SpeedMonitor;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import decoder.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance receives the lifecycle, install-result, download-event and foreground
 * callbacks. Its own mutable state is only the pending check task and the time of the last
 * accepted clean trigger.
 */
public class DownloadAdController implements AdLifecycleListener, UnknownSourceInstallHelper.InstallResultCallback,
        DownloadEventListener, ForegroundMonitor.ForegroundListener {
    /**
     * Volatile is required by the double-checked locking in getInstance, so other threads never
     * see a partly constructed instance.
     */
    private static volatile DownloadAdController instance;
    /**
     * Newest task created by scheduleCheck. cancelPendingCheck stamps it and drops this reference,
     * but the task stays queued on the executor and still runs when its delay elapses.
     */
    private DownloadCheckTask pendingCheckTask;
    /**
     * Wall-clock time of the last accepted scheduleCacheClean call, zero until the first one. It
     * drives the two-minute throttle and chooses between the 8 s first delay and the 2 s later
     * delay.
     */
    private long lastTriggerTime;

    private static String logTag = "";

    /**
     * Private and reached only through getInstance, so both global registrations happen once per
     * loaded class.
     */
    private DownloadAdController() {
        UnknownSourceInstallHelper.setResultCallback(this);
        ForegroundMonitor.getInstance().addListener(this);
    }

    public static DownloadAdController getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two racing threads from each building one.
        if (instance == null) {
            synchronized (DownloadAdController.class) {
                if (instance == null) {
                    instance = new DownloadAdController();
                }
            }
        }
        return instance;
    }

    // Polls the ad's install state every 20 seconds, at most 15 times.
    @WorkerThread
    private void waitForInstall(DownloadAdInfo model) {
        // The initial sleep means the first check runs 20 s after start, so the fifteen checks
        // fall at 20, 40, … 300 s, about five minutes in all.
        SystemClock.sleep(20000L);
        int attempts = 15;
        while (attempts > 0) {
            // Once the ad reports installable, the package is handed to handleInstallRequest and
            // polling stops for good.
            if (PackageUtils.canInstallAd(model)) {
                handleInstallRequest(model.getPackageName());
                break;
            }
            // The counter is decremented before sleeping, so no pointless 20 s sleep follows the
            // last failed check.
            if (--attempts == 0) {
                break;
            }
            SystemClock.sleep(20000L);
        }
    }

    /**
     * Returns a tri-state used by cleanExpiredCache: positive keeps the scene-1 record outright,
     * while zero (paused) and negative (nothing to wait for) let the age check decide. Example
     * with the default of 48 hours: the limit is 48 × 3,600,000 = 172,800,000 ms, so a record
     * created 10 hours ago returns 1 at once.
     */
    private int checkRetainDecision(DownloadAdInfo model) {
        Context context = DownloadSdk.getContext();
        String key = StringDecoder.decode("", "");
        DownloadConfig config = DownloadConfig.obtain(model.getPosition());
        double retainHours = config.getDouble(key, 48.0);

        // A zero or negative configured value turns retention off entirely for this position.
        if (retainHours <= 0) {
            return -1;
        }

        long age = System.currentTimeMillis() - model.getCreateTime();
        if (age < retainHours * 60.0 * 60.0 * 1000.0) {
            return 1;
        }

        // A record already marked paused was reported and saved earlier, so it answers 0 without
        // looking up the download again.
        if (model.paused.get()) {
            return 0;
        }

        Downloader downloader = Downloader.getInstance(context);
        DownloadInfo downloadInfo = downloader.getDownloadInfo(model.getPosition());
        // Without a downloader record there is nothing to protect, so the record may be removed.
        if (downloadInfo == null) {
            return -1;
        }

        int status = downloadInfo.getRealStatus();
        // Finished and cancelled downloads no longer need their ad record kept around.
        if (status == DownloadStatus.SUCCEEDED || status == DownloadStatus.CANCELED) {
            return -1;
        }

        // Downloads still in progress are kept whatever their age.
        if (DownloadStatus.isDownloading(status)) {
            return 1;
        }

        // compareAndSet lets exactly one caller send the pause event and save the record. Every
        // later call stops at the paused check above and returns 0.
        if (model.paused.compareAndSet(false, true)) {
            try {
                JSONObject log = new JSONObject();
                fillDownloadDetails(log, downloadInfo);
                log.putOpt(StringDecoder.decode("", ""), status);
                log.putOpt(StringDecoder.decode("", ""), model.getProgress());
                log.putOpt(StringDecoder.decode("", ""), model.getLastError());
                log.put(StringDecoder.decode("", ""), model.getClickCount());

                // Guarded so an unknown size of 0 never divides. Example: 30,000,000 of
                // 120,000,000 bytes puts 0.25.
                if (downloadInfo.getTotalBytes() > 0) {
                    double secondarySpeed = downloadInfo.getCurBytes() / (double) downloadInfo.getTotalBytes();
                    String bool7 = StringDecoder.decode("", "");
                    log.put(bool7, secondarySpeed);
                }
                String previousNetwork = StringDecoder.decode("", "");
                // Booleans in these events are encoded as 1 for true and 2 for false, the same
                // encoding used throughout this class.
                log.put(previousNetwork, model.getNeedsRetry() ? 1 : 2);

                AdEventReporter.getInstance().sendEventWithLabel(model.getClickButtonTag(), StringDecoder.decode("", ""), log, model);

                AdRecordStore.getInstance().save(model);
                return 0;
            } catch (Throwable e) {
                e.printStackTrace();
                return 1;
            }
        }
        return 1;
    }

    @WorkerThread
    public static synchronized void handleDownloadComplete(DownloadInfo info, DownloadAdInfo model) {
        if (info == null) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            return;
        }
        if (model == null) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            return;
        }
        // Only scene-1 records are processed. This method switches the model to scene 2, so a
        // repeated call for the same model returns here.
        if (model.getScene() != 1) {
            return;
        }

        DownloadAdScheduler scheduler = DownloadAdScheduler.getInstance();
        scheduler.scheduleResumeCheck(model);

        // The package read from the APK on disk can override the one the downloader reported; a
        // mismatch is reported inside the helper.
        String packageName = resolveInstalledPackage(info, model);
        AdDownloadCache updater = AdDownloadCache.getInstance();
        // Every cached model and record sharing this URL gets the resolved package name. The
        // returned map is then extended with this model and saved as one batch.
        updater.updateModelsPackageName(info.getUrl(), packageName);
        Map<Long, DownloadAdInfo> adMap = AdDownloadCache.getInstance().updateRecordsPackageName(info.getUrl(), packageName);

        // createTime is reset so that scene-2 retention in cleanExpiredCache is counted from
        // completion, not from the original click.
        model.setCreateTime(System.currentTimeMillis());
        model.setScene(2);
        model.setPackageName(packageName);
        // put replaces any entry with the same ad id, so the updated model is the instance that
        // gets saved.
        adMap.put(model.getAdId(), model);

        AdRecordStore store = AdRecordStore.getInstance();
        store.saveAll(adMap.values());
        sendDownloadEvent(model);

        MainHandlerProvider provider = MainHandlerProvider.getInstance();
        provider.onDownloadComplete(info, packageName);

        // The retry polling, MD5 capture, install-dialog entry and record insert run only for
        // downloads whose MIME type equals the decoded value.
        if (StringDecoder.decode("", "").equals(info.getMimeType())) {
            DownloadAdController controller = DownloadAdController.getInstance();
            // Starts the worker that polls up to about five minutes for the install to appear.
            controller.postRetry(model);
            controller.saveTargetPath(info, model);
            if (model.getBackDialogEnabled()) {
                InstallDialogManager dialogManager = InstallDialogManager.getInstance();
                dialogManager.saveEntry(info.getId(), model.getAdId(), model.getExtraValue(), packageName, info.getTitle(), model.getLogExtra(), info.getTargetFilePath());
            }
            RecordStore.getInstance().insert(model.getAdId(), model.getLogExtra());
        }
    }

    /**
     * Hashes the downloaded file on a worker and stores the MD5 in shared preferences keyed by the
     * ad id. computeResultCode later compares that value with the installed APK.
     */
    public void saveTargetPath(DownloadInfo info, DownloadAdInfo model) {
        if (info == null || model == null) {
            return;
        }
        // The check is on by default (1); a configured 0 skips storing the hash.
        if (DownloadConfig.obtain(info.getId()).getInt(StringDecoder.decode("", ""), 1) == 0) {
            return;
        }
        String targetFilePath = info.getTargetFilePath();
        if (TextUtils.isEmpty(targetFilePath)) {
            return;
        }
        // Hashing a whole APK can be slow, so it runs on the worker executor rather than on the
        // caller's thread.
        DownloadExecutors.getInstance().executeWorker(new Runnable() {
            @Override
            public void run() {
                String md5 = InstallHelper.getFileMd5(targetFilePath);
                // An empty hash is not stored, so computeResultCode falls back to hashing the
                // target file itself.
                if (TextUtils.isEmpty(md5)) {
                    return;
                }
                DownloadSdk.getContext().getSharedPreferences(StringDecoder.decode("", ""), 0)
                        .edit().putString(String.valueOf(model.getAdId()), md5).apply();
            }
        });
    }

    /**
     * Sends the download-finished event with the model's install extra. The extra is read, cleared
     * and saved before sending, so it goes out with one event only.
     */
    private static void sendDownloadEvent(DownloadAdInfo model) {
        if (model == null) {
            return;
        }
        String installExtra = TextUtils.isEmpty(model.getInstallExtra()) ? "" : model.getInstallExtra();
        DownloadInfo downloadInfo = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(model.getPosition());
        model.setInstallExtra("");
        AdRecordStore.getInstance().save(model);
        JSONObject json = fillDownloadDetails(new JSONObject(), downloadInfo);
        try {
            json.putOpt(StringDecoder.decode("", ""), installExtra);
            json.putOpt(StringDecoder.decode("", ""),
                    downloadInfo.isDownloadFromReserveWifi() ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Click count and the paused and retry flags come from the cached record matched by
        // download info, which need not be the same instance as model.
        DownloadAdInfo record = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
        DownloadReportHelper.appendPackageInfo(json, downloadInfo.getId());
        try {
            json.put(StringDecoder.decode("", ""), record.getClickCount());
            json.put(StringDecoder.decode("", ""), DeviceEnvironmentChecker.isSupported() ? 1 : 2);
            // Both lengths must be known before the difference is reported. Example: expected
            // 10,000,000 and total 9,999,000 puts 1,000.
            if (downloadInfo.getExpectFileLength() > 0L && downloadInfo.getTotalBytes() > 0L) {
                long lengthDiff = downloadInfo.getExpectFileLength() - downloadInfo.getTotalBytes();
                json.put(StringDecoder.decode("", ""), lengthDiff);
            }
            json.put(StringDecoder.decode("", ""), downloadInfo.getTTMd5CheckStatus());
            json.put(StringDecoder.decode("", ""), record.paused.get() ? 1 : 2);
            json.put(StringDecoder.decode("", ""), record.getNeedsRetry() ? 1 : 2);
            DownloadReportHelper.appendAdInfo(record, json);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), json, model);
    }

    /**
     * Reads the package name straight from the downloaded APK. If it is non-empty and differs from
     * the downloader's value, a mismatch event is sent and the file's name wins; otherwise the
     * downloader's name is returned.
     */
    public static String resolveInstalledPackage(@NonNull DownloadInfo info, @NonNull DownloadAdInfo model) {
        final File targetFile = new File(info.getSavePath(), info.getName());
        String detectedPackage = null;

        // When the file is missing or unparsable, detectedPackage stays null and the downloader's
        // value is used.
        if (targetFile.exists()) {
            try {
                PackageInfo packageInfo = DownloadSdk.getContext().getPackageManager()
                        .getPackageArchiveInfo(targetFile.getAbsolutePath(), DownloadAppUtils.getInstallFlags());
                if (packageInfo != null) {
                    detectedPackage = packageInfo.packageName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty or identical detected name takes the quiet path with no event.
        if (!TextUtils.isEmpty(detectedPackage) && !detectedPackage.equals(info.getPackageName())) {
            JSONObject extra = new JSONObject();
            try {
                extra.put(StringDecoder.decode("", ""), detectedPackage);
                extra.put(StringDecoder.decode("", ""), info.getPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AdEventReporter.getInstance().sendEventWithLabel(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), extra, model);
            return detectedPackage;
        }
        return info.getPackageName();
    }

    @WorkerThread
    public synchronized void handleInstallRequest(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (PackageUtils.isMainThread()) {
            throw new RuntimeException(StringDecoder.decode("", ""));
        }

        AdDownloadCache adCache = AdDownloadCache.getInstance();
        // An install with no matching ad record is remembered in InstalledAppCache so
        // checkPendingResult can later tie it to a record.
        DownloadAdInfo model = adCache.findRecordByTag(packageName);
        if (model == null) {
            InstalledAppCache scheduler = InstalledAppCache.getInstance();
            scheduler.addInstalledApp(packageName);
            return;
        }

        // The live download task, if any, is told about the install even when the result has
        // already been reported.
        AdDownloadTask task = MainHandlerProvider.getInstance().getTask(model.getDownloadUrl());
        if (task != null) {
            task.notifyInstalled();
        }

        // A completed record has already had its install result sent, so the rest would duplicate
        // events.
        if (model.completed.get()) {
            return;
        }

        DownloadConfig config = DownloadConfig.obtain(model.getPosition());
        String buttonLabelFt = StringDecoder.decode("", "");
        // A config value of 1 removes and cancels the download notification for this position.
        if (config.getInt(buttonLabelFt) == 1) {
            NotificationTracker.getInstance().removeAndCancel(model.getPosition());
        }

        DownloadChecker checker = new DownloadChecker();
        String buttonLabelFs = StringDecoder.decode("", "");
        // Delay handed to DownloadChecker, read from the ad's resolved settings and defaulting to
        // 0.
        int checkDelay = DownloadSettings.resolveConfig(model).getInt(buttonLabelFs, 0);

        // When the check succeeds, the install prompt resumes only if auto-open is off or
        // tryHandleDownload declines, and the install plan is enabled and status is 4. When it
        // fails, the prompt resumes if tryHandleDownload declines and status is 4.
        checker.check(model, new BooleanCallback() {
            @Override
            public void onResult(boolean success) {
                String logTag = getLogTag();
                String message = StringDecoder.decode("", "");
                DownloadLogger.debug(logTag, message + success);
                if (success) {
                    // Trace: with auto-open enabled and tryHandleDownload returning true the first
                    // operand is false, so no prompt appears; with auto-open disabled it is true
                    // and the other two conditions decide.
                    if ((InstallPollHandler.isAutoOpenEnabled(model)
                            ? !DownloadActionHandler.tryHandleDownload(packageName, model) : true)
                            && InstallPollHandler.isInstallPlanEnabled(model) && model.getStatus() == 4) {
                        InstallDialogManager.getInstance().resumeInstallPrompt(model);
                    }
                } else if (!DownloadActionHandler.tryHandleDownload(packageName, model)
                        && model.getStatus() == 4) {
                    InstallDialogManager.getInstance().resumeInstallPrompt(model);
                }
            }
        }, checkDelay);

        DownloadAdScheduler.getInstance().scheduleRetryCheck(model);
        // reportInstallFailed sends the install result at most once, guarded by the completed
        // flag, and only when the ad is already installable.
        reportInstallFailed(packageName, model);

        InstallDialogManager.getInstance().clearPendingPackage(packageName);

        Downloader downloader = Downloader.getInstance(DownloadSdk.getContext());
        // Searches successfully finished downloads of the decoded MIME type for one belonging to
        // this package, by name or by reading the APK.
        List<DownloadInfo> finishedDownloads = downloader.getSuccessedDownloadInfosWithMimeType(StringDecoder.decode("", ""));
        DownloadInfo matched = findDownloadInfo(finishedDownloads, packageName);

        if (matched != null) {
            // When the config value is 1 the notification is left alone; otherwise the tracker is
            // told the download finished.
            boolean notificationStyleA = DownloadConfig.obtain(matched.getId()).getInt(StringDecoder.decode("", "")) == 1;
            if (!notificationStyleA) {
                NotificationTracker.getInstance().onDownloadFinished(matched.getId());
            }
            MainHandlerProvider.getInstance().bindDownload(matched, packageName);
            // After binding, the matched APK file is deleted since the app is now installed.
            DownloadCacheManager.deleteDownloadFile(matched);
        } else {
            // Binding still happens with a null download when no finished download matches.
            MainHandlerProvider.getInstance().bindDownload(null, packageName);
        }
    }

    /**
     * Copies the record's fields plus the download id and name into a new JSON, sends it as an
     * event and returns it for caching. It returns null, and sends nothing, when no ad record
     * matches the download.
     */
    private JSONObject buildExtraJson(@NonNull DownloadInfo info, DownloadRecord record) {
        DownloadAdInfo model = AdDownloadCache.getInstance().findRecordByDownloadInfo(info);
        if (model == null) {
            return null;
        }

        JSONObject json = new JSONObject();
        // record is non-null here because onResult returns early when it is null.
        record.writeToJson(json);

        try {
            String timestampLabel = StringDecoder.decode("", "");
            json.put(timestampLabel, info.getId());
            String extraLabel = StringDecoder.decode("", "");
            json.put(extraLabel, info.getName());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        DownloadReportHelper.appendPackageInfo(json, info.getId());

        String category = StringDecoder.decode("", "");
        String label = StringDecoder.decode("", "");
        AdEventReporter.getInstance().sendEventWithLabel(category, label, json, model);

        return json;
    }

    /**
     * Replaces any earlier pending check with a new delayed DownloadCheckTask. Before scheduling
     * it stamps the model with the current time and with the free bytes on the data partition,
     * then saves the model.
     */
    public void scheduleCheck(DownloadInfo info, DownloadAdInfo model, int initialDelay) {
        if (info == null || model == null) {
            return;
        }

        // Cancelling first stamps the previous task as interrupted, so only the newest task is
        // tracked.
        cancelPendingCheck();

        long now = System.currentTimeMillis();
        model.setPatchVersion(now);
        // -1 stands for unreadable free space, which performCheck treats as enough space.
        long availableBytes = PackageUtils.getFileSizeOrDefault(Environment.getDataDirectory(), -1L);
        model.setLastCheckTime(availableBytes);

        long delay;
        // Any initialDelay other than 2000 gets a fixed 2 s delay. Exactly 2000 uses the
        // configured value (default 120,000 ms): a negative value cancels scheduling, and anything
        // smaller than 30,000 is raised to it, so 10,000 becomes 30,000.
        if (initialDelay != 2000) {
            delay = 2000L;
        } else {
            DownloadConfig settings = DownloadConfig.obtain(info.getId());
            String extendKey = StringDecoder.decode("", "");
            long defaultDelay = 120000L;
            delay = settings.getLong(extendKey, defaultDelay);
            if (delay < 0L) {
                return;
            }
            delay = Math.max(delay, 30000L);
        }

        // initialDelay becomes the task's starting resultCode. computeCheckResult returns that
        // code unchanged unless it is 2000.
        DownloadCheckTask task = new DownloadCheckTask(model.getAdId(), info.getId(), now, initialDelay);
        DownloadExecutors.getInstance().scheduleDelayed(task, delay);
        pendingCheckTask = task;

        AdRecordStore.getInstance().save(model);
    }

    /**
     * Delayed storage and integrity check for one ad download. A completed report from run
     * schedules a follow-up lookup for a substitute installed app.
     */
    public static class DownloadCheckTask implements Runnable {
        private long adId;
        private int downloadId;
        private long startTime;
        private int resultCode;
        /**
         * Zero until refreshCheckTime stamps the task on cancellation. computeCheckResult compares
         * it with startTime to spot an interrupted check.
         */
        private long lastCheckTime;

        private DownloadCheckTask(long adId, int downloadId, long startTime, int resultCode) {
            this.adId = adId;
            this.downloadId = downloadId;
            this.startTime = startTime;
            this.resultCode = resultCode;
        }

        @Override
        public void run() {
            try {
                // performCheck returns true whenever it sent an event, and only then is the
                // follow-up lookup scheduled.
                boolean success = performCheck();
                if (success) {
                    DownloadAdController controller = DownloadAdController.getInstance();
                    controller.scheduleDelayedClean(adId, downloadId);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        public boolean performCheck() {
            AdDownloadCache cache = AdDownloadCache.getInstance();
            DownloadAdInfo model = cache.getRecord(adId);
            // Nothing is reported when the record is gone, already installable or already
            // completed.
            if (model == null || PackageUtils.canInstallAd(model) || model.completed.get()) {
                return false;
            }

            DownloadInfo info = Downloader.getInstance(DownloadSdk.getContext())
                    .getDownloadInfo(model.getPosition());
            if (info == null) {
                return false;
            }

            // This is the free-space byte count stored on the model by scheduleCheck, despite the
            // getter's name.
            long availableAfter = model.getLastCheckTime();
            long totalStorage = PackageUtils.getTotalStorageBytes(Environment.getDataDirectory());
            // Reserve is the smaller of 500 MiB and a tenth of total storage. Example: 64 GiB
            // total gives 500 MiB, while 2 GiB total gives about 204.8 MiB.
            long reserved = Math.min(500 * 1024 * 1024L, totalStorage / 10);
            long downloadedBytes = info.getTotalBytes();

            // Space counts as sufficient when either figure is unknown (-1 or below) or free space
            // is at least 2.5 × size + reserve. Example: a 100 MB APK with a 500 MB reserve needs
            // 750 MB free.
            boolean storageIncreased = availableAfter <= -1
                    || downloadedBytes <= -1
                    || !(availableAfter < downloadedBytes * 2.5 + reserved);

            boolean allowUnknown = UnknownSourceInstallHelper.isUnknownSourcesAllowed(DownloadSdk.getContext());
            JSONObject extra = new JSONObject();
            // The computed code is written back into the field, which is also where
            // computeCheckResult reads the incoming code.
            resultCode = computeCheckResult(storageIncreased, model, info, allowUnknown, extra);

            try {
                extra.putOpt(StringDecoder.decode("", ""), resultCode);
                // Storage figures are reported in whole MiB by integer division, so 1,572,864
                // bytes shows as 1.
                extra.putOpt(StringDecoder.decode("", ""), availableAfter / (1024L * 1024));
                extra.putOpt(StringDecoder.decode("", ""), totalStorage / (1024L * 1024));
                if (downloadedBytes > 0) {
                    extra.putOpt(StringDecoder.decode("", ""), downloadedBytes / (1024L * 1024));
                }
                extra.putOpt(StringDecoder.decode("", ""), storageIncreased ? 1 : 2);
                if (availableAfter > 0 && downloadedBytes > 0) {
                    extra.put(StringDecoder.decode("", ""),
                            availableAfter / (double) downloadedBytes);
                }
                extra.putOpt(StringDecoder.decode("", ""), allowUnknown ? 1 : 2);
                extra.put(StringDecoder.decode("", ""), model.getNeedsRetry() ? 1 : 2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The event is sent even if filling some fields failed above.
            AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), extra, model);
            return true;
        }

        /**
         * Checks run in a fixed order, and the first to fire wins: bad MD5 gives 2005, a non-2000
         * starting code passes through, a signature mismatch gives 2006, too little space gives
         * 2002, and a check interrupted before it ran gives 2004 or 2003. Otherwise the result is
         * 2000.
         */
        private int computeCheckResult(boolean storageIncreased, DownloadAdInfo model, DownloadInfo info, boolean allowUnknown, JSONObject extra) {
            DownloadConfig settings = DownloadConfig.obtain(info.getId());
            String checkMd5Key = StringDecoder.decode("", "");

            // The MD5 check is on unless configured to something other than 1. An invalid status
            // stops at once with 2005.
            if (settings.getInt(checkMd5Key, 1) == 1) {
                int md5Status = info.checkMd5Status();
                try {
                    extra.put(StringDecoder.decode("", ""), md5Status);
                } catch (Throwable e) {
                }
                if (!DownloadUtils.isValidMd5Status(md5Status)) {
                    return 2005;
                }
            }

            int result2 = this.resultCode;

            // Only a starting code of 2000 goes on to the signature, space and timing checks.
            if (result2 != 2000) {
                return result2;
            }

            String checkSignKey = StringDecoder.decode("", "");
            if (settings.getInt(checkSignKey, 1) == 1) {
                // Signatures are compared only when the package is already installed, so a fresh
                // install skips this step.
                if (PackageUtils.isPackageInstalled(DownloadSdk.getContext(), model.getPackageName())) {
                    Signature[] installedSigns = PackageUtils.getInstalledSignatures(DownloadSdk.getContext(), model.getPackageName());
                    Signature[] downloadedSigns = PackageUtils.getArchiveSignatures(DownloadSdk.getContext(), info.getTargetFilePath());
                    if (!PackageUtils.areSignaturesEqual(downloadedSigns, installedSigns)) {
                        return 2006;
                    }
                }
            }

            if (!storageIncreased) {
                return 2002;
            }

            // lastCheckTime exceeds startTime only after cancelPendingCheck stamped this task. The
            // extra fields record how long after scheduling that happened and whether the model
            // was rescheduled since.
            if (this.lastCheckTime > this.startTime) {
                try {
                    extra.put(StringDecoder.decode("", ""), this.lastCheckTime - this.startTime);
                    extra.put(StringDecoder.decode("", ""), model.getPatchVersion() > this.startTime ? 1 : 0);
                } catch (Throwable e) {
                }
                // Distinguishes interrupted checks by whether unknown-source installs are allowed:
                // 2004 when allowed, 2003 otherwise.
                return allowUnknown ? 2004 : 2003;
            }

            return 2000;
        }

        /**
         * Static helper that lets the outer class stamp the private field of a task it holds.
         */
        public static void refreshCheckTime(DownloadCheckTask task) {
            long now = System.currentTimeMillis();
            task.lastCheckTime = now;
        }
    }

    /**
     * Stamps the tracked task and forgets it without removing it from the executor, so the task
     * still runs and reports an interrupted result.
     */
    public synchronized void cancelPendingCheck() {
        if (pendingCheckTask != null) {
            DownloadCheckTask.refreshCheckTime(pendingCheckTask);
            pendingCheckTask = null;
        }
    }

    /**
     * Schedules checkPendingResult after the configured delay (default 900,000 ms, 15 minutes). A
     * negative value disables it, and anything shorter is raised to 300,000 ms, so 60,000 becomes
     * 5 minutes.
     */
    public void scheduleDelayedClean(long adId, int downloadId) {
        DownloadConfig config = DownloadConfig.obtain(downloadId);
        long retentionDuration = config.getLong(
                StringDecoder.decode("", ""),
                900000L);

        if (retentionDuration < 0) {
            return;
        }

        long delay = Math.max(retentionDuration, 300000L);

        DownloadExecutors.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadAdController controller = DownloadAdController.getInstance();
                controller.checkPendingResult(adId);
            }
        }, delay);
    }

    /**
     * Looks for another installed app that matches a record which never became installable. When
     * one is found, the app is removed from the cache and one of two events is reported, chosen by
     * whether a stage value came with the match.
     */
    public void checkPendingResult(long adId) {
        try {
            AdDownloadCache cache = AdDownloadCache.getInstance();
            DownloadAdInfo model = cache.getRecord(adId);
            if (model == null || PackageUtils.canInstallAd(model) || model.completed.get()) {
                return;
            }

            int laterStage = -1;
            InstalledAppCache installedCache = InstalledAppCache.getInstance();
            // A pair supplies both the app and a stage. Otherwise the fallback lookup is used and
            // the stage stays -1, which picks the second event.
            Pair<InstalledAppCache.InstalledAppInfo, Integer> pair = installedCache.matchInstalledApp(model);
            InstalledAppCache.InstalledAppInfo matchedApp;

            if (pair != null) {
                matchedApp = pair.first;
                laterStage = pair.second;
            } else {
                matchedApp = InstalledAppCache.getInstance().findInstalledAppAfter(model);
            }

            if (matchedApp == null) {
                return;
            }

            // Removing the app keeps it from being matched to another record later.
            InstalledAppCache.getInstance().removeInstalledApp(matchedApp.packageName);

            JSONObject extra = new JSONObject();
            extra.put(
                    StringDecoder.decode("", ""),
                    matchedApp.appName
            );
            extra.put(StringDecoder.decode("", ""),
                    matchedApp.packageName
            );

            if (laterStage != -1) {
                extra.put(
                        StringDecoder.decode("", ""),
                        laterStage
                );
                DownloadReportHelper.appendPackageInfo(extra, model.getPosition());
                AdEventReporter.getInstance().sendEventWithParams(
                        StringDecoder.decode("", ""),
                        extra,
                        model
                );
            } else {
                AdEventReporter.getInstance().sendEventWithParams(
                        StringDecoder.decode("", ""),
                        extra,
                        model
                );
            }
        } catch (Throwable e) {
            // Runs on an executor, so every failure is logged through Logger2 instead of being
            // thrown.
            Logger2.getInstance().reportThrowable(e, StringDecoder.decode("", ""));
        }
    }

    /**
     * Sends the install-result event at most once per record, and only when the ad is installable.
     * compareAndSet on completed gives exactly one caller the send and save; the final status is 4
     * when status is 4, otherwise 3.
     */
    public void reportInstallFailed(String packageName, DownloadAdInfo model) {
        if (model == null || !PackageUtils.canInstallAd(model)) {
            return;
        }
        if (model.completed.compareAndSet(false, true)) {
            int resultId = model.getStatus() == 4 ? 4 : 3;
            JSONObject extra = buildEventJson(model, packageName, resultId);
            String label = StringDecoder.decode("", "");
            AdEventReporter.getInstance().sendEventWithLabel(model.getClickButtonTag(), label, extra, model);
            AdRecordStore.getInstance().save(model);
        }
    }

    /**
     * Returns the first download whose declared package matches, otherwise the first whose APK at
     * the target path parses to that package. Null entries are skipped, and null is returned for
     * empty input or no match.
     */
    private static DownloadInfo findDownloadInfo(List<DownloadInfo> downloads, String packageName) {
        if (downloads == null || downloads.isEmpty() || TextUtils.isEmpty(packageName)) {
            return null;
        }

        for (DownloadInfo info : downloads) {
            if (info == null) {
                continue;
            }
            if (packageName.equals(info.getPackageName())) {
                return info;
            }
            String apkPath = info.getTargetFilePath();
            if (PackageUtils.isApkMatchingPackage(DownloadSdk.getContext(), apkPath, packageName)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Adds a large set of download facts to json and returns the same object. A config value of 0
     * (default 1) skips everything, and an exception part-way through leaves the fields added so
     * far.
     */
    public static JSONObject fillDownloadDetails(JSONObject json, DownloadInfo model) {
        if (json == null || model == null) {
            return json;
        }

        DownloadConfig config = DownloadConfig.obtain(model.getId());
        String enabledKey = StringDecoder.decode("", "");
        int enabled = config.getInt(enabledKey, 1);
        if (enabled == 0) {
            return json;
        }

        try {
            json.put(StringDecoder.decode("", ""), model.getId());
            json.put(StringDecoder.decode("", ""), model.getName());
            json.put(StringDecoder.decode("", ""), model.getCurBytes());
            json.put(StringDecoder.decode("", ""), model.getTotalBytes());
            json.put(StringDecoder.decode("", ""), model.getNetworkQuality());

            SpeedMonitor speedMonitor = SpeedMonitor.getInstance();
            NetworkQuality quality = speedMonitor.getCurrentLevel();
            json.put(StringDecoder.decode("", ""), quality.name());

            int onlyWifi = model.isOnlyWifi() ? 1 : 0;
            json.put(StringDecoder.decode("", ""), onlyWifi);
            json.put(StringDecoder.decode("", ""), model.isNeedHttpsToHttpRetry() ? 1 : 0);

            int httpsToHttpUsed = model.isHttpsToHttpRetryUsed() ? 1 : 0;
            json.put(StringDecoder.decode("", ""), httpsToHttpUsed);
            json.put(StringDecoder.decode("", ""), model.getChunkCount());
            json.put(StringDecoder.decode("", ""), model.getRetryCount());
            json.put(StringDecoder.decode("", ""), model.getCurRetryTime());
            json.put(StringDecoder.decode("", ""), model.isNeedRetryDelay() ? 1 : 0);
            json.put(StringDecoder.decode("", ""), model.isBackUpUrlUsed() ? 1 : 0);
            json.put(StringDecoder.decode("", ""), model.getHeadConnectionException() != null ? model.getHeadConnectionException() : "");
            json.put(StringDecoder.decode("", ""), model.isNeedIndependentProcess() ? 1 : 0);
            json.put(StringDecoder.decode("", ""), model.getRetryCount());
            json.put(StringDecoder.decode("", ""), model.getCurRetryTime());
            json.put(StringDecoder.decode("", ""), model.getRealDownloadTime());
            json.put(StringDecoder.decode("", ""), model.getFirstSpeedTime());
            json.put(StringDecoder.decode("", ""), model.getAllConnectTime());

            long downloadPrepareTime = model.getDownloadPrepareTime();
            json.put(StringDecoder.decode("", ""), downloadPrepareTime);

            // Total time is the sum of download, connect and prepare time. Example: 8,000 + 500 +
            // 200 gives 8,700 ms.
            long totalTime = model.getRealDownloadTime() + model.getAllConnectTime() + downloadPrepareTime;
            json.put(StringDecoder.decode("", ""), totalTime);

            json.put(StringDecoder.decode("", ""), model.isNeedChunkDowngradeRetry() ? 1 : 0);
            json.put(StringDecoder.decode("", ""), model.isNeedChunkDowngradeRetry() ? 1 : 0);
            json.put(StringDecoder.decode("", ""), model.getFailedResumeCount());
            json.put(StringDecoder.decode("", ""), model.getPreconnectLevel());
            json.put(StringDecoder.decode("", ""), model.getMd5());
            json.put(StringDecoder.decode("", ""), model.getExpectFileLength());
            json.put(StringDecoder.decode("", ""), model.getRetryScheduleCount());
            json.put(StringDecoder.decode("", ""), model.isRwConcurrent() ? 1 : 0);

            // Average speed in MiB per second, added only when both parts are positive so nothing
            // divides by zero. Example: 20 MiB in 10,000 ms gives 2.0.
            double curSizeMb = model.getCurBytes() / 1048576.0;
            double timeSeconds = model.getRealDownloadTime() / 1000.0;
            if (curSizeMb > 0 && timeSeconds > 0) {
                double speed = curSizeMb / timeSeconds;
                try {
                    json.put(StringDecoder.decode("", ""), speed);
                } catch (Exception e) {
                }
                DownloadLogger.debug(logTag, StringDecoder.decode("", "") + speed + StringDecoder.decode("", ""));
            }

            // A separate try block means a failure in the foreground query loses only this field.
            try {
                Downloader downloader = Downloader.getInstance(DownloadSdk.getContext());
                boolean sfg = downloader.isDownloadServiceForeground(model.getId());
                json.put(StringDecoder.decode("", ""), sfg ? 1 : 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The backup-URL count and current index are added only when a backup list exists.
            if (model.getBackUpUrls() != null) {
                json.put(StringDecoder.decode("", ""), model.getBackUpUrls().size());
                json.put(StringDecoder.decode("", ""), model.getCurBackUpUrlIndex());
            }

            DownloadCacheManager cacheManager = DownloadCacheManager.getInstance();
            int cacheCount = cacheManager.getCount(model.getUrl());
            json.put(StringDecoder.decode("", ""), cacheCount);
            json.put(StringDecoder.decode("", ""), model.getMimeType());

            int networkStatus = DownloadUtils.isNetworkConnected(DownloadSdk.getContext()) ? 1 : 2;
            json.put(StringDecoder.decode("", ""), networkStatus);
            json.put(StringDecoder.decode("", ""), model.getHttpStatusCode());

            // Storage figures are appended last through putSpeedInfo.
            putSpeedInfo(json, model);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Adds free external space and total download size, both in MiB, plus their ratio when both
     * are positive, behind its own config switch that defaults to on. Example: 1,073,741,824 bytes
     * free and 104,857,600 total puts 1024.0, 100.0 and 10.24.
     */
    public static JSONObject putSpeedInfo(JSONObject params, DownloadInfo downloadInfo) {
        if (params == null || downloadInfo == null) {
            return params;
        }

        DownloadConfig settings = DownloadConfig.obtain(downloadInfo.getId());
        String enabledKey = StringDecoder.decode("", "");
        int enabled = settings.getInt(enabledKey, 1);
        if (enabled == 0) {
            return params;
        }

        try {
            long available = PackageUtils.getExternalAvailableSpace(0L);
            String keyAvailable = StringDecoder.decode("", "");
            params.put(keyAvailable, available / (1024.0 * 1024.0));

            long totalSize = downloadInfo.getTotalBytes();
            String keyTotal = StringDecoder.decode("", "");
            params.put(keyTotal, totalSize / (1024.0 * 1024.0));

            if (available > 0 && totalSize > 0) {
                String ratioKey = StringDecoder.decode("", "");
                double ratio = available / (double) totalSize;
                params.put(ratioKey, ratio);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Version codes are compared first: when both are positive and differ, the result is 3011 if
     * the installed version is higher and 3010 if lower. Otherwise the MD5 check maps status 0 to
     * 3000 and status 1 to 3002. Any other status, or the check turned off, gives 3001.
     */
    private int computeResultCode(DownloadAdInfo model, DownloadInfo info, String packageName, JSONObject jsonObject) {
        int expectedVersion = DownloadAppUtils.getAppVersionCode(DownloadSdk.getContext(), info);
        int actualVersion = PackageUtils.getVersionCode(DownloadSdk.getContext(), packageName);

        if (expectedVersion > 0 && actualVersion > 0 && expectedVersion != actualVersion) {
            return actualVersion > expectedVersion ? 3011 : 3010;
        }

        DownloadConfig config = DownloadConfig.obtain(model.getPosition());
        String checkMd5Key = StringDecoder.decode("", "");

        if (config.getInt(checkMd5Key, 1) == 1) {
            Context context = DownloadSdk.getContext();
            String preferenceName = StringDecoder.decode("", "");
            SharedPreferences prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            String key = String.valueOf(model.getAdId());
            // The stored hash comes from saveTargetPath, keyed by ad id.
            String expectedMd5 = prefs.getString(key, null);

            // When no hash was stored, the downloaded file is hashed now as the expected value.
            if (TextUtils.isEmpty(expectedMd5) && info != null) {
                expectedMd5 = InstallHelper.getFileMd5(info.getTargetFilePath());
            }

            int md5Status = InstallHelper.checkFileMd5(expectedMd5,
                    InstallHelper.getApkSourceDir(packageName));

            String statusKey = StringDecoder.decode("", "");
            try {
                jsonObject.put(statusKey, md5Status);
            } catch (Throwable e) {
            }

            if (md5Status == 0) {
                return 3000;
            } else if (md5Status == 1) {
                return 3002;
            }
        }

        return 3001;
    }

    @Override
    public void scheduleCacheClean(int triggerSource) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTriggerTime < 120000L) {
            return;
        }

        long delay = lastTriggerTime > 0 ? 2000L : 8000L;
        DownloadExecutors.getInstance().scheduleDelayed(new CacheCleanTask(triggerSource), delay);
        lastTriggerTime = currentTime;
    }

    @WorkerThread
    private void cleanExpiredCache(@NonNull ConcurrentHashMap<Long, DownloadAdInfo> adMap, int triggerSource) {
        List<Long> toRemove = new ArrayList<>();
        final long now = System.currentTimeMillis();

        for (DownloadAdInfo model : adMap.values()) {
            if (model.completed.get()) {
                String hoursKey = StringDecoder.decode("", "");
                DownloadConfig settings = DownloadConfig.obtain(model.getPosition());
                // Default retention is 168 hours. 168 × 3,600 = 604,800 fits in an int before the
                // long multiply, giving 604,800,000 ms.
                int hours = settings.getInt(hoursKey, 168);

                long configuredRetention = hours * 60 * 60 * 1000L;
                long diff = now - model.getCreateTime();

                if (diff >= configuredRetention) {
                    toRemove.add(model.getAdId());
                }
            } else if (model.getScene() == 1) {
                // A positive decision keeps the record without any age check; 0 and -1 fall
                // through to the age limit.
                int retainStatus = checkRetainDecision(model);

                if (retainStatus > 0) {
                    continue;
                }

                long diff = now - model.getCreateTime();
                String key = StringDecoder.decode("", "");
                DownloadConfig settings = DownloadConfig.obtain(model.getPosition());
                int hours = settings.getInt(key, 168);
                long configuredRetention = 60 * 60 * 1000L * hours;

                if (diff >= configuredRetention) {
                    toRemove.add(model.getAdId());
                }
            } else if (model.getScene() == 2) {
                // cached is set while a DelayedRetryTask is polling for this record, so a record
                // under polling is left alone.
                if (model.getCached()) {
                    continue;
                }

                // An installable scene-2 record gets its final event sent, then its id queued for
                // removal and its downloaded file deleted.
                if (PackageUtils.canInstallAd(model)) {
                    if (model.getStatus() == 4) {
                        triggerSource = model.getStatus();
                    }

                    JSONObject eventJson = buildEventJson(model, model.getPackageName(), triggerSource);
                    AdEventReporter.getInstance().sendEventWithObject(eventJson, model);

                    toRemove.add(model.getAdId());
                    DownloadCacheManager.deleteFileByAd(model);
                } else {
                    long diff = now - model.getCreateTime();
                    String fallbackRetentionKey = StringDecoder.decode("", "");
                    DownloadConfig settings = DownloadConfig.obtain(model.getPosition());
                    int retentionHours = settings.getInt(fallbackRetentionKey, 168);
                    long fallbackRetentionMs = retentionHours * 60 * 60 * 1000L;

                    // A record not yet installable is dropped once past its retention, or at once
                    // if it has no package name to match against.
                    if (diff >= fallbackRetentionMs) {
                        toRemove.add(model.getAdId());
                    } else if (TextUtils.isEmpty(model.getPackageName())) {
                        toRemove.add(model.getAdId());
                    }
                }
            } else {
                // Records in any other scene are dropped at once.
                toRemove.add(model.getAdId());
            }
        }

        AdDownloadCache.getInstance().removeRecords(toRemove);
    }

    /**
     * Polls for the install on a worker while the record is marked cached. The finally block
     * clears the mark even if polling throws, so cleanExpiredCache can consider the record again.
     */
    public class DelayedRetryTask implements Runnable {
        private final DownloadAdInfo model;

        public DelayedRetryTask(DownloadAdInfo model) {
            this.model = model;
        }

        @Override
        public void run() {
            try {
                model.setCached(true);
                waitForInstall(model);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                model.setCached(false);
            }
        }
    }

    @Override
    public void onResult(DownloadInfo downloadInfo, DownloadRecord activeAdKey) {
        if (downloadInfo == null || activeAdKey == null) {
            return;
        }

        String json = StringDecoder.decode("", "");
        DownloadConfig downloadSettings = DownloadConfig.obtain(downloadInfo.getId());
        JSONArray activeAdKeyJson = downloadSettings.optJSONArray(json);

        if (activeAdKey.retryCount != 0) {
            downloadInfo.getTempCacheData().remove(StringDecoder.decode("", ""));
        }

        if (activeAdKeyJson != null) {
            JSONObject extraJson = buildExtraJson(downloadInfo, activeAdKey);
            if (extraJson != null) {
                downloadInfo.getTempCacheData().put(StringDecoder.decode("", ""), extraJson);
            }
        }
    }

    @Override
    public void onInstallStarted(@Nullable DownloadInfo info, @Nullable String filePath) {
        if (info == null) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            return;
        }

        // Auto-open is gated by bit 2 of the config mode. Example: mode 3 gives 3 & 2 = 2, so it
        // is enabled; mode 1 gives 0, so it returns.
        int mode = DownloadConfig.obtain(info)
                .getInt(StringDecoder.decode("", ""));
        boolean autoOpen = (mode & 2) != 0;
        if (!autoOpen) {
            return;
        }

        // The JSON cached by onResult. It may be absent, in which case the open status is written
        // through putJsonSafely.
        final JSONObject eventJson = (JSONObject) info.getTempCacheData()
                .get(StringDecoder.decode("", ""));

        CallbackDispatcher.getInstance().checkWithDefaultDelay(new BooleanCallback() {
            @Override
            public void onResult(boolean autoLaunched) {
                int openStatus;

                // When the app did not launch by itself, a stored intent is started (status 1) or
                // none was found (status 2). The intent is removed first so it is launched only
                // once.
                if (!autoLaunched) {
                    openStatus = 2;
                    String intentKey = StringDecoder.decode("", "");
                    Intent intent = (Intent) info.getTempCacheData().get(intentKey);

                    if (intent != null) {
                        info.getTempCacheData().remove(StringDecoder.decode("", ""));
                        Context context = DownloadSdk.getContext();
                        DownloadAppUtils.startActivityForIntent(context, intent);
                        openStatus = 1;
                    }

                    String openStatusKey = StringDecoder.decode("", "");
                    PackageUtils.putJsonSafely(eventJson, openStatusKey, Integer.valueOf(openStatus));
                }

                DownloadAdInfo model = AdDownloadCache.getInstance().findRecordByDownloadInfo(info);

                if (model != null) {
                    // The event category reflects whether the app launched by itself.
                    String eventCategory = autoLaunched
                            ? StringDecoder.decode("", "")
                            : StringDecoder.decode("", "");
                    AdEventReporter.getInstance().sendEventWithExtra(eventCategory, eventJson, model);
                } else {
                    Logger2.getInstance().reportError(StringDecoder.decode("", ""));
                }

                if (autoLaunched) {
                    DownloadSdk.getDefaultEventSender().sendEvent(DownloadSdk.getContext(), null, null, null, null, 1);
                }
            }
        });
    }

    /**
     * Runs on a worker because waitForInstall sleeps for up to about 300 s.
     */
    public void postRetry(DownloadAdInfo model) {
        DelayedRetryTask task = new DelayedRetryTask(model);
        DownloadExecutors.getInstance().executeWorker(task);
    }

    /**
     * Builds the install-result event JSON: final status, package and ad info, flags, download
     * details when the download still exists, and the result code with its three-way mapping. Any
     * exception leaves whatever was added so far.
     */
    private JSONObject buildEventJson(DownloadAdInfo model, String packageName, int finalStatus) {
        JSONObject json = new JSONObject();

        try {
            DownloadInfo info = Downloader.getInstance(DownloadSdk.getContext())
                    .getDownloadInfo(model.getPosition());

            String finalStatusKey = StringDecoder.decode("", "");
            json.putOpt(finalStatusKey, finalStatus);

            DownloadReportHelper.appendPackageInfo(json, model.getPosition());
            DownloadReportHelper.appendAdInfo(model, json);

            String needsRetryKey = StringDecoder.decode("", "");
            json.put(needsRetryKey, model.getNeedsRetry() ? 1 : 2);

            String inCheckKey = StringDecoder.decode("", "");
            json.put(inCheckKey, model.getCheckComplete() ? 1 : 2);

            String reportedKey = StringDecoder.decode("", "");
            json.putOpt(reportedKey, model.getReported()
                    ? StringDecoder.decode("", "")
                    : StringDecoder.decode("", ""));

            if (info != null) {
                fillDownloadDetails(json, info);

                try {
                    String activityLabelKey = StringDecoder.decode("", "");
                    json.put(activityLabelKey, info.getUninstallResumeCount());

                    // patchVersion holds the time scheduleCheck ran. The elapsed time is flagged
                    // as 1 when it exceeds the threshold, which defaults to 86,400,000 ms (24 h);
                    // 30 hours elapsed gives 1.
                    if (model.getPatchVersion() > 0) {
                        long currentTime = System.currentTimeMillis();
                        long patchVersion = model.getPatchVersion();
                        long durationMs = currentTime - patchVersion;

                        String resumeLatencyKey = StringDecoder.decode("", "");
                        json.put(resumeLatencyKey, durationMs);

                        String threshold = StringDecoder.decode("", "");
                        DownloadConfig downloadSettings = DownloadConfig.obtain(info.getId());
                        long cacheThresholdMillis = 24 * 60 * 60 * 1000L;
                        long resumeThreshold = downloadSettings.getLong(threshold, cacheThresholdMillis);

                        String isUninstallKey = StringDecoder.decode("", "");
                        json.put(isUninstallKey, durationMs > resumeThreshold ? 1 : 0);
                    }
                } catch (Throwable throwable) {
                }

                String key = StringDecoder.decode("", "");
                Object tempCache = info.getTempCacheData().get(key);
                String defaultValue = null;

                // A cached DownloadRecord stored as a JSON string is parsed and its fields merged,
                // when present.
                String saTempJson = DownloadUtils.castToString(tempCache, defaultValue);
                if (!TextUtils.isEmpty(saTempJson)) {
                    DownloadRecord record = DownloadRecord.fromJson(saTempJson);
                    if (record != null) {
                        record.writeToJson(json);
                    }
                }
            }

            // computeResultCode also writes the MD5 status into json when it performs that check.
            int resultCode = computeResultCode(model, info, packageName, json);
            String resultKey = StringDecoder.decode("", "");
            json.put(resultKey, resultCode);

            // Maps the result code onto a second field: 3000 becomes 2, 3001 becomes 0, and every
            // other code (3002, 3010, 3011) becomes 1.
            int storageDecisionSuccess = 3000;
            int storageDecisionFail = 3001;
            if (resultCode == storageDecisionSuccess) {
                json.put(StringDecoder.decode("", ""), 2);
            } else {
                if (resultCode == storageDecisionFail) {
                    json.put(StringDecoder.decode("", ""), 0);
                } else {
                    json.put(StringDecoder.decode("", ""), 1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Reports the download timing figures as one event for the matching ad record. Without a
     * record it only logs a warning, and exceptions while building the JSON are swallowed.
     */
    public void reportDownloadTiming(DownloadInfo info, long firstConnectMills, long firstSpeedMills, long curTimeStampMills, long fileSizeBytes, long durationMillis, boolean isComplete) {
        DownloadAdInfo model = AdDownloadCache.getInstance().findRecordByDownloadInfo(info);
        if (model == null) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();

            String fileSizeMbKey = StringDecoder.decode("", "");
            jsonObject.putOpt(fileSizeMbKey, firstConnectMills / 1048576.0);

            String speedTimeKey = StringDecoder.decode("", "");
            jsonObject.putOpt(speedTimeKey, (firstSpeedMills - firstConnectMills) / 1048576.0);

            String secondRetryKey = StringDecoder.decode("", "");
            jsonObject.putOpt(secondRetryKey, fileSizeBytes);

            String isCompleteKey = StringDecoder.decode("", "");
            int isCompleteInt;
            if (isComplete) {
                isCompleteInt = 1;
            } else {
                isCompleteInt = 0;
            }
            jsonObject.putOpt(isCompleteKey, isCompleteInt);

            String firstRetryKey = StringDecoder.decode("", "");
            jsonObject.putOpt(firstRetryKey, curTimeStampMills);

            String durationKey = StringDecoder.decode("", "");
            jsonObject.putOpt(durationKey, (curTimeStampMills - firstSpeedMills) / 1048576.0);

            String speedMbpsKey = StringDecoder.decode("", "");
            jsonObject.putOpt(speedMbpsKey, durationMillis);

            DownloadReportHelper.appendDownloadBasics(info, jsonObject);

            String timingKey = StringDecoder.decode("", "");
            AdEventReporter.getInstance().sendEventWithExtra(timingKey, jsonObject, model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackground() {
        String logTag = getLogTag();
        DownloadLogger.debug(logTag, StringDecoder.decode("", ""));
        scheduleCacheClean(6);
    }

    @Override
    public void onForeground() {
        String logTag = getLogTag();
        DownloadLogger.debug(logTag, StringDecoder.decode("", ""));
        cancelPendingCheck();
        scheduleCacheClean(5);
    }

    public static String getLogTag() {
        return logTag;
    }

    @WorkerThread
    public class CacheCleanTask implements Runnable {
        private final int mode;

        public CacheCleanTask(int mode) {
            this.mode = mode;
        }

        @Override
        public void run() {
            try {
                AdDownloadCache cache = AdDownloadCache.getInstance();
                cache.loadRecords();
                ConcurrentHashMap<Long, DownloadAdInfo> allRecords = cache.getAdRecords();
                if (allRecords == null || allRecords.isEmpty()) {
                    return;
                }
                cleanExpiredCache(allRecords, mode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

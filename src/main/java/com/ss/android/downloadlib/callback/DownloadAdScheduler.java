/*
 * Schedules delayed checks on an ad download and, when a check finds the user still needs
 * prompting, rebuilds its progress notification and reports an event. The public entry points only
 * choose a delay in seconds, either a fixed 5 or a per-download config value defaulting to 5. Each
 * then hands off to one of three workers: paused-state, install-readiness or installed-package.
 * Every worker returns early unless a config flag for the download equals 1, warms the icon cache,
 * then posts a task that builds a JSON payload with a stage code and either records a reason code
 * or calls showNotification before sending the event. showNotification may write its own reason
 * code into that same JSON.
 */
package com.ss.android.downloadlib.callback;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadExecutors;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.util.DownloadReportHelper;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.appdownloader.notification.DownloadProgressNotification;
import com.ss.android.socialbase.appdownloader.notification.NotificationIconCache;
import com.ss.android.socialbase.appdownloader.notification.PermissionChecker;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;

import decoder.StringDecoder;

import org.json.JSONObject;

public class DownloadAdScheduler {

    /**
     * 按配置的延迟时间检查暂停状态
     */
    public void scheduleCheck(DownloadAdInfo downloadModel) {
        // A null model is ignored; the other entry points are annotated @NonNull instead and do no
        // check.
        if (downloadModel==null) return;
        // The download's position is used as its id for the config lookup; a missing value gives
        // 5. The value is in seconds, so a config of 10 becomes a 10000 ms delay in
        // checkAfterDelay.
        final long delay = DownloadConfig
                .getConfig( downloadModel.getPosition())
                .getInt(StringDecoder.decode("", ""), 5 );
        checkAfterDelay(downloadModel, delay);
    }

    /**
     * 5 秒后检查暂停状态
     */
    public void scheduleAutoOpen(DownloadAdInfo adInfo) {
        // Same paused-state check as scheduleCheck, but with the delay fixed instead of read from
        // config.
        checkAfterDelay(adInfo, 5);
    }

    public void scheduleIdleCheck(@NonNull final DownloadAdInfo adInfo) {
        // Routes to the installed-package worker with a fixed 5 second delay.
        scheduleAutoOpenAfter(adInfo, 5);
    }

    public void scheduleRetryCheck(@NonNull DownloadAdInfo adInfo) {
        // Configurable delay, default 5 seconds, fed to the install-readiness worker.
        int delaySeconds5 = DownloadConfig.getConfig(adInfo.getPosition()).getInt(StringDecoder.decode("", ""), 5);
        checkInstallAfterDelay(adInfo, delaySeconds5);
    }

    public void scheduleResumeCheck(@NonNull final DownloadAdInfo adInfo) {
        // Configurable delay, default 5 seconds, fed to the installed-package worker.
        int delaySeconds5 = DownloadConfig.getConfig(adInfo.getPosition()).getInt(StringDecoder.decode("", ""), 5);
        scheduleAutoOpenAfter(adInfo, delaySeconds5);
    }

    public void scheduleAutoOpenAfter(@NonNull final DownloadAdInfo adInfo, final long delaySeconds) {
        final int downloadId = adInfo.getPosition();
        // Nothing is scheduled and no event is sent unless this per-download flag is exactly 1; a
        // missing value is whatever getInt returns by default.
        if (DownloadConfig.getConfig(downloadId).getInt(StringDecoder.decode("", "")) != 1) {
            return;
        }
        // Icon lookup runs now on the calling thread, before the delay, not inside the delayed
        // task.
        cacheIconUrl(downloadId);
        DownloadExecutors.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                // Download info is read again when the task fires, so it reflects state after the
                // delay and may be null; appendDownloadBasics receives it either way.
                DownloadInfo info = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(downloadId);
                JSONObject json = new JSONObject();
                // Stage code 3 marks reports from this worker; the paused worker writes 1 and the
                // install worker 2.
                PackageUtils.putJsonSafely( json, StringDecoder.decode("", ""), 3 );
                DownloadReportHelper.appendDownloadBasics(info, json);

                // If PackageUtils reports the package as installed-outdated, reason 1003 is
                // recorded and no notification is shown.
                if (PackageUtils.isInstalledOutdated(adInfo.getPackageName())) {
                    PackageUtils.putJsonSafely( json, StringDecoder.decode("", ""), 1003 );
                } else {
                    DownloadAdScheduler.this.showNotification(downloadId, adInfo, json);
                }
                // The event is sent on both branches, carrying either the reason code or whatever
                // showNotification added.
                AdEventReporter.getInstance().sendEventWithParams( StringDecoder.decode("", ""), json, adInfo  );
            }
        }, delaySeconds * 1000);
    }

    public void scheduleInstallCheck(final @NonNull DownloadAdInfo adInfo) {
        checkInstallAfterDelay(adInfo, 5);
    }

    /**
     * Private so the only instance is the one InstanceHolder creates.
     */
    private DownloadAdScheduler() {}

    private void checkAfterDelay(@NonNull final DownloadAdInfo adInfo, long delaySeconds) {
        final int downloadId = adInfo.getPosition();
        if (DownloadConfig.getConfig(downloadId).getInt(StringDecoder.decode("", "")) != 1) {
            return;
        }
        // 图标缓存
        cacheIconUrl(downloadId);
        DownloadExecutors.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadInfo info = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(downloadId);
                JSONObject json = new JSONObject();
                PackageUtils.putJsonSafely( json, StringDecoder.decode("", ""), 1 );
                DownloadReportHelper.appendDownloadBasics(info, json);
                // A notification is shown only for a download whose real status is -2 and that is
                // not held for Wi-Fi; a null info or any other status records reason 1001.
                if (info != null && -2 ==
                        info.getRealStatus() && !info.isPauseReserveOnWifi()) {
                    // show notification
                    DownloadAdScheduler.this.showNotification(downloadId, adInfo, json);
                } else {
                    PackageUtils.putJsonSafely( json, StringDecoder.decode("", ""), 1001 );
                }
                AdEventReporter.getInstance().sendEventWithParams(
                        StringDecoder.decode("", ""), json, adInfo );
            }
        }, delaySeconds * 1000);

    }

    private void checkInstallAfterDelay(@NonNull final DownloadAdInfo adInfo, long delaySeconds) {
        final int downloadId = adInfo.getPosition();
        // Same enable flag gate as the other workers.
        if (DownloadConfig.getConfig(downloadId).getInt(StringDecoder.decode("", "")) != 1) {
            return;
        }
        cacheIconUrl(downloadId);
        DownloadExecutors.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadInfo info = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(downloadId);
                JSONObject json = new JSONObject();
                PackageUtils.putJsonSafely( json, StringDecoder.decode("", ""), 2);
                DownloadReportHelper.appendDownloadBasics(info, json);
                // When PackageUtils says the ad can be installed, reason 1002 is recorded and the
                // notification is skipped; otherwise the user is prompted.
                if (PackageUtils.canInstallAd(adInfo)) {
                    PackageUtils.putJsonSafely( json, StringDecoder.decode("", ""), 1002 );
                } else {
                    DownloadAdScheduler.this.showNotification(downloadId, adInfo, json);
                }
                AdEventReporter.getInstance().sendEventWithParams( StringDecoder.decode("", ""), json, adInfo );

            }
        }, delaySeconds * 1000);
    }

    // 单例持有者
    public static class InstanceHolder {
        /**
         * Created eagerly when the holder class is first loaded.
         */
        private static DownloadAdScheduler instance = new DownloadAdScheduler();

        public static DownloadAdScheduler getInstance() {
            return instance;
        }
    }

    public static DownloadAdScheduler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Requires notification permission and a known download; on either failure it writes 1004 or
     * 1005 into the caller's JSON and returns, and the caller's event carries that code.
     */
    private void showNotification(int downloadId, DownloadAdInfo adInfo, JSONObject json ) {
        if ( !PermissionChecker.hasPermission() ) {
            PackageUtils.putJsonSafely( json, StringDecoder.decode("", ""), 1004 );
            return;
        }
        DownloadInfo info = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(downloadId);
        if (info == null) {
            PackageUtils.putJsonSafely( json, StringDecoder.decode("", ""), 1005 );
            return;
        }
        // An existing tracked notification for this id is removed and cancelled first, so the
        // tracker keeps at most one entry per download.
        if (NotificationTracker.getInstance().getEntry(downloadId) != null) {
            NotificationTracker.getInstance().removeAndCancel(downloadId);
        }
        DownloadProgressNotification notification = new DownloadProgressNotification(DownloadSdk.getContext(), downloadId,
                info.getTitle(), info.getSavePath(), info.getName(), info.getExtra());
        // Progress, total size and status are set before the notification is registered and told
        // to update, so its first render shows current values.
        notification.setDownloadedBytes(info.getCurBytes());
        notification.setTotalBytes(info.getTotalBytes());
        notification.setStatus(info.getStatus(), null, false, false);
        NotificationTracker.getInstance().putEntry(notification);
        notification.onStatusUpdated(null, false);
        // A successful notification sends its own event with the shared JSON, and the calling task
        // sends another afterwards, so this path reports twice.
        AdEventReporter.getInstance().sendEventWithParams( StringDecoder.decode("", ""), json, adInfo );
    }

    public void cacheIconUrl(int id) {
        // Loads only when no icon is cached for the id, and only if download info exists to supply
        // the icon URL.
        if (NotificationIconCache.getInstance().getIcon(id) == null) {
            DownloadInfo downloadInfo = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(id);
            if (downloadInfo != null) {
                NotificationIconCache.getInstance().loadIcon(id, downloadInfo.getIconUrl());
            }
        }
    }
}

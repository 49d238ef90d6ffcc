/*
 * Receives download events from the app downloader and turns them into logging, ad event reports,
 * toasts and follow-up checks. onInstallResult and onError share one path. A failure with an
 * exception is logged for any download, but the rest runs only when AdDownloadCache holds an ad
 * record for it. Failures are reported with a length-capped message and may queue a restart task
 * or post toasts. Completion and events 2001 and 11 go to DownloadAdController, and event 11 can
 * also start a storage check that keeps a ForegroundMonitor listener retrying on each return to
 * the foreground.
 */
package com.ss.android.downloadlib;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.AdDownloadStarter;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cleanup.RestartDownloadTask;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.util.DownloadReportHelper;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.downloadlib.util.LogUtils;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.appdownloader.depend.AppDownloadHandler;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import strings.StringDecoder;

import org.json.JSONObject;

public class DownloadStatusHandler implements AppDownloadHandler {

    private static String sTag = "";
    /**
     * Toast work is posted through this handler so it runs on the main thread, whatever thread
     * delivers the event.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onInstallResult(DownloadInfo downloadInfo, BaseException exception, int eventType) {
        // Install results go through exactly the same eventType dispatch as errors.
        onError(downloadInfo, exception, eventType);
    }

    @Override
    public void onError(DownloadInfo downloadInfo, BaseException exception, int eventType) {
        if (downloadInfo == null) {
            return;
        }

        // This logging comes before the ad lookup, so failures of downloads without an ad record
        // are still logged.
        if (eventType == -1 && exception != null) {
            JSONObject extras = new JSONObject();
            DownloadReportHelper.appendDownloadBasics(downloadInfo, extras);
            DownloadAdController.fillDownloadDetails(extras, downloadInfo);
            LogUtils.log(StringDecoder.decode("", ""), extras.toString());
        }

        DownloadAdInfo adInfo = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
        if (adInfo == null) {
            return;
        }

        try {
            // eventType -1 is the failure path. reportedException stays null when no exception was
            // given, and the fail event is still sent.
            if (eventType == -1) {
                BaseException reportedException = null;
                if (exception != null) {
                    // Only when this per-download flag is 1 does error code 1049 raise a toast of
                    // type 5.
                    if (DownloadConfig.obtain(downloadInfo.getId()).getInt(StringDecoder.decode("", ""), 0) == 1) {
                        if (exception.getErrorCode() == 1049) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    String tip = StringDecoder.decode("", "");
                                    DownloadSdk.getDefaultDialogFactory().showToast(5, DownloadSdk.getContext(), null, tip, null, 0);
                                }
                            });
                        }
                    }
                    // This branch runs only when DownloadUtils.isRetryableError accepts the
                    // exception. The dialog provider is told of the failure, and an event is sent
                    // for the ad.
                    if (DownloadUtils.isRetryableError(exception)) {
                        if (DownloadSdk.getDialogProvider() != null) {
                            DownloadSdk.getDialogProvider().onDownloadFailed(adInfo.getAdId());
                        }
                        AdEventReporter.getInstance().sendSimpleEvent(StringDecoder.decode("", ""), adInfo);

                        // Ignored ads get neither the second event nor the restart task.
                        if (!adInfo.getIgnored()) {
                            AdEventReporter.getInstance().sendSimpleEvent(StringDecoder.decode("", ""), adInfo);
                            enqueueDownloadCompleteTask(downloadInfo);
                        }

                        // The fallback toast needs three things: no dialog provider or one that
                        // declines its default dialog, a model that asks for toasts, and the
                        // per-download flag set to 1.
                        if (DownloadSdk.getDialogProvider() == null || !DownloadSdk.getDialogProvider().shouldShowDefaultDialog()) {
                            DownloadModel downloadModel = AdDownloadCache.getInstance().getModel(adInfo.getAdId());

                            if (downloadModel != null && downloadModel.isShowToast()) {
                                DownloadConfig downloadConfig = DownloadConfig.obtain(downloadInfo.getId());
                                if (downloadConfig.getInt(StringDecoder.decode("", ""), 0) == 1) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            String tip = downloadConfig.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                            DownloadSdk.getDefaultDialogFactory().showToast(2, DownloadSdk.getContext(), downloadModel, tip, null, 0);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    // The length limit comes from settings with a default of 500. The new
                    // BaseException keeps the original error code but carries the message passed
                    // through PackageUtils.truncate, and it is this copy that the fail event
                    // reports.
                    int length = DownloadSdk.getSettings().optInt(StringDecoder.decode("", ""), 500);
                    String message = exception.getMessage();
                    message = PackageUtils.truncate(message, length);
                    reportedException = new BaseException(exception.getErrorCode(), message);
                }

                AdEventReporter.getInstance().sendDownloadFailEvent(downloadInfo, reportedException);
                // MainHandlerProvider gets the original exception, not the shortened copy.
                MainHandlerProvider.getInstance().dispatch(downloadInfo, exception, "");
            } else if (eventType == -3) {
                // -3 hands the download and its ad record to DownloadAdController's completion
                // handling.
                DownloadAdController.handleDownloadComplete(downloadInfo, adInfo);
            } else if (eventType == 2001) {
                // Event 2001 schedules a check with the same code, while event 11 below schedules
                // one with 2000.
                DownloadAdController.getInstance().scheduleCheck(downloadInfo, adInfo, 2001);
            } else if (eventType == 11) {
                DownloadAdController.getInstance().scheduleCheck(downloadInfo, adInfo, 2000);
                // The storage check runs only while notifyEnabled is false. The foreground
                // listener sets it to true once continuing succeeds, so later 11 events skip the
                // check.
                if (!adInfo.getNotifyEnabled()) {
                    checkStorageSpace(downloadInfo, adInfo);
                }
            }
        } catch (Exception e) {
            DownloadSdk.getDefaultExceptionHandler().handleException(e, StringDecoder.decode("", ""));
        }
    }

    // Compares free space on the data partition with the space the download is expected to need.
    private void checkStorageSpace(final DownloadInfo downloadInfo, final DownloadAdInfo adInfo) {
        // freeSpace falls back to -1. The guards below skip the shortfall handling when it or
        // totalBytes is not above -1.
        final long freeSpace = PackageUtils.getFileSizeOrDefault(Environment.getDataDirectory(), -1);
        // The reserve is a tenth of the data partition's total, capped at 500 MiB (524,288,000
        // bytes). The product 1024*1024*500 still fits in an int.
        final long blockSpace = Math.min(1024 * 1024 * 500, PackageUtils.getTotalStorageBytes(Environment.getDataDirectory()) / 10);
        final long totalBytes = downloadInfo.getTotalBytes();
        // Example: a total of 64,000,000,000 bytes gives a reserve of min(524,288,000,
        // 6,400,000,000) = 524,288,000. A 100,000,000-byte download then needs 524,288,000 +
        // 250,000,000 = 774,288,000 bytes free, so 600,000,000 free is 174,288,000 short.
        final double requiredFree = blockSpace + totalBytes * 2.5;
        if (freeSpace > -1 && totalBytes > -1 && freeSpace < requiredFree) {
            double remainingSpace = requiredFree - freeSpace;
            // The shortfall is compared with AdDownloadStarter.getRemainingTime(), and the
            // download is resumed by id only when the shortfall is larger.
            if (remainingSpace > AdDownloadStarter.getRemainingTime()) {
                AdDownloadStarter.resumeDownload(downloadInfo.getId());
            }
        }


        // Registered on every call, whether or not a shortfall was found. The captured values are
        // not recomputed, so each foreground event repeats the same comparison.
        ForegroundMonitor.getInstance().addListener(new ForegroundMonitor.ForegroundListener() {
            @Override
            public void onForeground() {
                // Once the ad can be installed, the listener removes itself and does nothing more.
                if (PackageUtils.canInstallAd(adInfo)) {
                    ForegroundMonitor.getInstance().removeListener(this);
                    return;
                }
                if (freeSpace > -1 && totalBytes > -1 && freeSpace < requiredFree) {
                    // The double requiredFree is cast to long before the subtraction, which drops
                    // its fraction.
                    long requiredSpace = (long) requiredFree - freeSpace;
                    AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), AdDownloadStarter.buildSingleValueJson(StringDecoder.decode("", "")), adInfo);
                    // On success the listener is removed and notifyEnabled is set. On failure the
                    // listener stays registered for the next foreground event.
                    if (AdDownloadStarter.tryContinueDownload(downloadInfo, requiredSpace)) {
                        ForegroundMonitor.getInstance().removeListener(this);
                        adInfo.setNotifyEnabled(true);
                    }
                }
            }

            @Override
            public void onBackground() {

            }
        });
    }

    private void enqueueDownloadCompleteTask(@NonNull DownloadInfo downloadInfo) {
        // Nothing is queued unless the per-download switch in DownloadSettings is on.
        if (!DownloadSettings.isSwitchOn(downloadInfo.getId())) {
            return;
        }
        // Always submitted to the download pool without the ordered option, so the restart task
        // never runs on the caller's thread.
        DownloadExecutors.getInstance().executeDownload(new RestartDownloadTask(downloadInfo));
    }
}

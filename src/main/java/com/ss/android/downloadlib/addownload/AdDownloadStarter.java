/*
 * Decides whether an ad download goes straight to the caller's continuation or first runs storage
 * cleanup and may show a dialog. startDownload gets a content length in one of three ways: it is
 * passed in, it is fetched through FetchScheduler, or it is skipped. handleDownloadStart then
 * compares the value returned by readClockTime with a threshold built from that length and the
 * ad's settings, runs cleanup and event reports, and may show a dialog through the dialog
 * provider. mCallbackTrigger is shared by the delayed fallback, the fetch callback and
 * handleDownloadStart, so the caller's onComplete runs at most once per run on those paths.
 * setConfig must be called before startDownload, because startDownload reads mTaskInfo.
 */
package com.ss.android.downloadlib.addownload;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.AdRecordStore;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;
import com.ss.android.downloadlib.addownload.cleanup.SpaceDialogCallback;
import com.ss.android.downloadlib.addownload.cleanup.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cleanup.FileCleaner;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.ResultCallback;
import com.ss.android.socialbase.downloader.network.fetch.FetchScheduler;

import decoding.StringDecoder;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detects whether to continue download
 */
public class AdDownloadStarter {

    /**
     * The delayed fallback and handleDownloadStart post their onComplete calls here; the early
     * exit in startDownload calls onComplete directly instead.
     */
    private Handler mHandler;
    private DownloadTaskInfo mTaskInfo;
    /**
     * Whichever path first sets this to true owns the decision; startDownload resets it to false
     * at the start of each run.
     */
    private AtomicBoolean mCallbackTrigger = new AtomicBoolean(false);
    /**
     * Only startDownload (which resets it to false) and setStarted write this flag; isStarted
     * exposes it.
     */
    private AtomicBoolean mIsContinueDetermined = new AtomicBoolean(false);

    public AdDownloadStarter(Handler handler) {
        this.mHandler = handler;
    }

    public boolean isStarted() {
        return mIsContinueDetermined.get();
    }

    public void setStarted(boolean isStarted) {
        this.mIsContinueDetermined.set(isStarted);
    }

    public void setConfig(DownloadTaskInfo taskInfo) {
        this.mTaskInfo = taskInfo;
    }

    /**
     * If the settings switches are off it completes at once with no timer. Otherwise it always
     * posts a fallback that calls onComplete after the configured wait, unless handleDownloadStart
     * or the fetch callback claims the run first. maxDelta is subtracted from the threshold in
     * handleDownloadStart.
     */
    public void startDownload(final int adId, final long maxDelta, long knownContentLength, final DownloadCallback.Callback2 continueCall) {
        mIsContinueDetermined.set(false);
        if (continueCall == null) {
            return;
        }

        // When either setting is off, onComplete runs synchronously on the calling thread and no
        // delayed fallback is posted.
        if (!DownloadSettings.isSwitchOn(adId) || !DownloadSettings.isConfigFlagSet(adId)) {
            continueCall.onComplete();
            return;
        }

        long maxContinueTime = DownloadSettings.getLongSettingDefault800(adId);
        mCallbackTrigger.set(false);

        // Throws a NullPointerException if setConfig has not supplied a task info.
        final String downloadUrl = mTaskInfo.model.getDownloadUrl();
        // Reuses the cached record for this URL, or creates one with id 0 and caches it, so every
        // later step works on the same record.
        DownloadAdInfo downloadAdInfo = AdDownloadCache.getInstance().findRecordByUrl(downloadUrl);
        if (downloadAdInfo == null) {
            downloadAdInfo = new DownloadAdInfo(mTaskInfo.model, mTaskInfo.eventConfig, mTaskInfo.controller, 0);
            AdDownloadCache.getInstance().putRecord(downloadAdInfo);
        }
        final DownloadAdInfo currentAd = downloadAdInfo;
        // Cleared on every run; handleDownloadStart sets it back to true only when a dialog was
        // actually shown.
        currentAd.setIgnored(false);
        if (DownloadSdk.getDialogProvider() != null) {
            DownloadSdk.getDialogProvider().notifyAdId(currentAd.getAdId());
        }
        // Drops any callback left by an earlier run for this URL before this run may register a
        // new one.
        DownloadCacheManager.getInstance().unregisterCallback(currentAd.getDownloadUrl());

        final boolean isMobileAndSettingOn = DownloadSettings.isSettingEnabled(adId);
        // A known length is handled synchronously. Fetching is attempted only when the setting
        // allows it. Otherwise the fallback alone decides.
        if (knownContentLength > 0) {
            handleDownloadStart(adId, downloadUrl, knownContentLength,
                    currentAd, maxDelta, continueCall);
        } else if (isMobileAndSettingOn) {
            requestContentLength(downloadUrl, currentAd, new DownloadCallback.DownloadIdCallback() {
                @Override
                public void onDownloadId(long contentLength) {
                    handleDownloadStart(adId, downloadUrl, contentLength,
                            currentAd, maxDelta, continueCall);
                }
            });
        } else {
            // With no length and no fetch, a zero delay makes the fallback call onComplete on the
            // handler's next turn.
            maxContinueTime = 0; // directly execute onComplete call back
        }

        // Run the callback once after the wait time, unless it already ran.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the call when handleDownloadStart or the fetch callback has already
                // claimed the run, so onComplete is not called twice.
                if (mCallbackTrigger.get()) {
                    return;
                }
                mCallbackTrigger.set(true);
                continueCall.onComplete();
            }
        }, maxContinueTime);
    }

    /**
     * The fetch result is used only if the fallback has not fired yet; a late result is dropped
     * and handleDownloadStart never runs for it.
     */
    private void requestContentLength(final String downloadUrl, final DownloadAdInfo downloadAdInfo, final DownloadCallback.DownloadIdCallback continueCall) {
        if (continueCall == null) {
            return;
        }

        FetchScheduler.requestData(downloadUrl, new ResultCallback() {
            @Override
            public void onResult(Map<String, String> map) {
                if (mCallbackTrigger.get()) {
                    return;
                }
                mCallbackTrigger.set(true);

                // A missing or unparsable length gives 0, which handleDownloadStart treats as "no
                // length" and completes.
                long contentLength = parseContentLength(map);
                if (contentLength > 0) {
                    JSONObject data = new JSONObject();
                    try {
                        data.putOpt(StringDecoder.decode("", ""), contentLength);
                        data.putOpt(StringDecoder.decode("", ""), getClockTime());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                continueCall.onDownloadId(contentLength);
            }
        });
    }


    /**
     * Returns the first header whose key matches case-insensitively, parsed as a long. It returns
     * 0 for a null or empty map, a missing key, or a value that Long.parseLong rejects, because
     * that exception is caught and totalLength stays 0.
     */
    private long parseContentLength(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return 0;
        }
        long totalLength = 0;
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (StringDecoder.decode("", "").equalsIgnoreCase(key)) {
                    totalLength = Long.parseLong(value);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalLength;
    }

    /**
     * Claims the run first so the pending fallback does nothing. It then shows a dialog only if
     * the readClockTime value is below maxQuitTime both before and after cleanup. In every other
     * case, including contentLength <= 0, it posts onComplete to the handler.
     */
    private void handleDownloadStart(final int adId, final String downloadUrl, long contentLength,
                                     DownloadAdInfo downloadAdInfo, long maxMilliSecond, final DownloadCallback.Callback2 continueCall) {
        mCallbackTrigger.set(true);
        boolean startDownload = false;
        if (contentLength > 0) {
            JSONObject data = new JSONObject();
            try {
                data.putOpt(StringDecoder.decode("", ""), contentLength);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The length is scaled by one plus the configured factor, e.g. factor 0.5 and length
            // 1000 give 1500. With a long setting of 200 and maxMilliSecond of 100, maxQuitTime is
            // 200 + 1500 - 100 = 1600.
            long scaledLength = (long) ((DownloadSettings.getDoubleSetting(adId) + 1.0) * contentLength);
            long maxQuitTime = DownloadSettings.getLongSetting(adId) + scaledLength - maxMilliSecond;
            long timeCost = readClockTime();
            // When the value is already at or above the threshold, nothing is reported or cleaned
            // and the run ends with onComplete.
            if (timeCost < maxQuitTime) {    // When time out, exit ahead.
                reportTiming(downloadAdInfo, data, maxQuitTime, timeCost);
                // Cleanup runs inside reportFinish, so the value is read again afterwards to see
                // whether the cleanup moved it past the threshold.
                reportFinish(downloadAdInfo);
                long timeAfterClear = readClockTime();
                if (timeAfterClear < maxQuitTime) {
                    downloadAdInfo.setAutoOpen(true);
                    String key = downloadAdInfo.getDownloadUrl();
                    // Registered before the dialog attempt so the cache manager holds a callback
                    // for this URL whenever a dialog can appear.
                    DownloadCacheManager.getInstance().registerCallback(key, new SpaceDialogCallback() {
                    });
                    startDownload = tryStartDownload(adId, downloadAdInfo, downloadUrl, maxQuitTime);
                    if (startDownload) {
                        // A shown dialog marks the record as ignored and suppresses onComplete
                        // below.
                        downloadAdInfo.setIgnored(true);
                    }
                } else {
                    // Cleanup pushed the value to or past the threshold: this records the marker
                    // and reports the change measured across cleanup instead of showing a dialog.
                    reportDelay(downloadAdInfo, data, timeCost, timeAfterClear);
                }
            }
        }
        if (!startDownload) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    continueCall.onComplete();
                }
            });
        }
    }

    /**
     * Returns true only when a dialog provider exists and reports that it showed the dialog. With
     * no provider, it sends an event carrying the value 3 and returns false, so the caller
     * proceeds to onComplete.
     */
    private boolean tryStartDownload(int adId, @NonNull DownloadAdInfo downloadAdInfo, String downloadUrl, long mMaxQuitTime) {
        if (!DownloadSettings.isSwitchOn(adId)) {
            return false;
        }
        boolean dialogShowed = false;
        if (DownloadSdk.getDialogProvider() != null) {
            dialogShowed = DownloadSdk.getDialogProvider().showMobileDataDialog(adId, downloadUrl, true, mMaxQuitTime);
        } else {
            JSONObject data = new JSONObject();
            try {
                data.putOpt(StringDecoder.decode("", ""), 3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), data, downloadAdInfo);
        }
        return dialogShowed;
    }


    /**
     * Without a dialog provider there is no timer to query, so 0 is returned.
     */
    public static long getRemainingTime() {
        if (DownloadSdk.getDialogProvider() != null) {
            return DownloadSdk.getDialogProvider().remainingMs();
        }
        return 0;
    }

    /**
     * Same decision as tryStartDownload, for a download that already exists: it passes false as
     * the start flag and registers the space callback only when the dialog was actually shown.
     */
    public static boolean tryContinueDownload(DownloadInfo downloadInfo, final long mMaxQuitTime) {
        final int adId = downloadInfo.getId();
        if (!DownloadSettings.isSwitchOn(adId)) {
            return false;
        }
        boolean dialogShowed = false;
        if (DownloadSdk.getDialogProvider() != null) {
            dialogShowed = DownloadSdk.getDialogProvider().showMobileDataDialog(adId, downloadInfo.getUrl(), false, mMaxQuitTime);
            if (dialogShowed) {
                DownloadCacheManager.getInstance().registerCallback(downloadInfo.getUrl(), new SpaceDialogCallback() {
                });
            }
        }
        return dialogShowed;
    }

    /**
     * Wraps one string under a single fixed key; a JSONException is printed and the object is
     * returned without the key.
     */
    public static JSONObject buildSingleValueJson(String value) {
        JSONObject data = new JSONObject();
        try {
            data.putOpt(StringDecoder.decode("", ""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Adds both values to the shared data object, which already holds the content length, before
     * sending it.
     */
    private void reportTiming(DownloadAdInfo downloadAdInfo, JSONObject data, long maxQuitTime, long timeCost) {
        try {
            data.putOpt(StringDecoder.decode("", ""), timeCost);
            data.putOpt(StringDecoder.decode("", ""), maxQuitTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), data, downloadAdInfo);
    }

    /**
     * Saves the record after setting the reserved marker so the marker persists, then reports how
     * far the value moved during cleanup (lastTimeCost - timeCost).
     */
    private void reportDelay(DownloadAdInfo downloadAdInfo, JSONObject data, long timeCost, long lastTimeCost) {
        downloadAdInfo.setReserved(StringDecoder.decode("", ""));
        AdRecordStore.getInstance().save(downloadAdInfo);
        try {
            data.putOpt(StringDecoder.decode("", ""), lastTimeCost - timeCost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), data, downloadAdInfo);
    }

    /**
     * Runs the cleanup steps in order and reports how much the readClockTime value changed across
     * them. External cache is cleared only when the option is enabled for the record's position.
     */
    private static void reportFinish(DownloadAdInfo downloadAdInfo) {
        long timeCost = readClockTime();
        if (DownloadSdk.getDialogProvider() != null) {
            DownloadSdk.getDialogProvider().notifyCleanup();
        }
        FileCleaner.cleanStaleTempFiles();
        FileCleaner.cleanExpiredFiles();
        if (DownloadSettings.isOptionEnabled(downloadAdInfo.getPosition())) {
            FileCleaner.cleanExternalCache(DownloadSdk.getContext());
        }
        // The value after cleanup minus the value before it; e.g. 5000 before and 7000 after give
        // 2000.
        timeCost = readClockTime() - timeCost;
        JSONObject data_in = new JSONObject();
        try {
            data_in.putOpt(StringDecoder.decode("", ""), timeCost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), data_in, downloadAdInfo);
    }

    /**
     * Returns whatever PackageUtils.getExternalAvailableSpace(0) reports; this value is what every
     * threshold in this class is compared against.
     */
    private static long readClockTime() {
        return PackageUtils.getExternalAvailableSpace(0);
    }

    public static long getClockTime() {
        return readClockTime();
    }

    /**
     * Shows the provider's pending dialog only when the switch is on and the provider says it is
     * ready; otherwise it does nothing.
     */
    public static void resumeDownload(final int adId) {
        if (!DownloadSettings.isSwitchOn(adId)) {
            return;
        }
        if (DownloadSdk.getDialogProvider() != null && DownloadSdk.getDialogProvider().isReady()) {
            DownloadSdk.getDialogProvider().show();
        }
    }

}

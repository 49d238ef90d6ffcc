/*
 * Decides whether to offer holding a download until Wi-Fi is connected, and sets up what happens
 * after the user answers. reserveWifi first reports whether the feature is enabled. It then checks
 * the download status, the Wi-Fi state and any earlier reservation. If all of these allow it, it
 * stores a ContinueCallback (and, in ad mode, a DeleteCallback) in static fields and launches a
 * prompt through TTDelegateActivity. Each ContinueCallback clears the stored listener when it
 * fires.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.intercept.DownloadCallback;
import com.ss.android.downloadlib.addownload.store.ContinueCallback;
import com.ss.android.downloadlib.addownload.store.DeleteCallback;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.impls.DownloadRetryManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import StringKeys.StringDecoder;

import org.json.JSONObject;

public class WifiReserveManager {
    /**
     * Holds one pending listener at a time; a second reserveWifi call that reaches the prompt
     * replaces the first one.
     */
    private static ContinueCallback listener;

    public static ContinueCallback getListener() {
        return listener;
    }

    public static void setListener(ContinueCallback listener) {
        WifiReserveManager.listener = listener;
    }

    private static DeleteCallback callback;

    public static void setCallback(DeleteCallback callback) {
        WifiReserveManager.callback = callback;
    }

    public static DeleteCallback getCallback() {
        return callback;
    }

    /**
     * Returns false for a null adInfo or info, after only logging a warning. After that, the
     * enabled-state event is always sent before the other checks, so a false result can still come
     * after an event. A true result means a prompt was launched, and downloadCallback.proceed runs
     * later, once the user cancels or continues. adMode selects the ad-specific settings check,
     * event names and prompt.
     */
    public static boolean reserveWifi(final DownloadAdInfo adInfo, DownloadInfo info, int status, final DownloadCallback downloadCallback, final boolean adMode, final DeleteCallback deleteCallback) {
        if (adInfo == null) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            return false;
        }
        if (info == null) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            return false;
        }
        // Only the id is kept, so the callbacks fetch the current DownloadInfo from the Downloader
        // when the user answers instead of using this object.
        final int downloadId = info.getId();
        boolean enableWifiReserve;
        if (adMode) {
            enableWifiReserve = DownloadSettings.isAdEnabled(adInfo);
        } else {
            enableWifiReserve = DownloadSettings.isDownloadEnabled(adInfo);
        }
        JSONObject extInfo = new JSONObject();
        try {
            // A failure to add the value is only printed; the event below is still sent with
            // whatever extInfo holds.
            extInfo.putOpt(StringDecoder.decode("", ""), enableWifiReserve ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adMode) {
            AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), extInfo, adInfo);
        } else {
            AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), extInfo, adInfo);
        }
        /* 满足以下条件，才会出弹窗
         * 广告等配置打开
         * 下载状态允许
         * wifi未连接
         * 未曾经静默预定
         */
        if (!enableWifiReserve) {
            return false;
        }
        if (!isReservableStatus(status)) {
            return false;
        }

        if (DownloadUtils.isWifiConnected(DownloadSdk.getContext())) {
            return false;
        }
        // The earlier-reservation check applies only outside ad mode, so in ad mode the prompt can
        // appear again for the same download.
        if (!adMode && info.isPauseReserveOnWifi()) {
            return false;
        }
        setListener(new ContinueCallback() {
            // Cancelling clears the reservation flag on the stored download if it still exists,
            // and the flow proceeds either way.
            @Override
            public void onCancel() {
                setListener(null);
                DownloadInfo info = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(downloadId);
                if (info != null) {
                    info.stopPauseReserveOnWifi();
                }
                if (adMode) {
                    AdEventReporter.getInstance().sendSimpleEvent(StringDecoder.decode("", ""), adInfo);
                } else {
                    AdEventReporter.getInstance().sendEvent(StringDecoder.decode("", ""), adInfo);
                }
                downloadCallback.proceed(adInfo);
            }

            // Continuing marks the download to pause until Wi-Fi and hands it to
            // DownloadRetryManager. The event is sent only if the download still exists, but
            // proceed always runs.
            @Override
            public void onContinue() {
                setListener(null);
                DownloadInfo info = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(downloadId);
                if (info != null) {
                    info.startPauseReserveOnWifi();
                    DownloadRetryManager.getInstance().handleDownloadInfo(info);
                    if (adMode) {
                        AdEventReporter.getInstance().sendSimpleEvent(StringDecoder.decode("", ""), adInfo);
                    } else {
                        AdEventReporter.getInstance().sendEvent(StringDecoder.decode("", ""), adInfo);
                    }
                }
                downloadCallback.proceed(adInfo);
            }
        });
        // The delete callback is replaced only in ad mode with a non-null deleteCallback;
        // otherwise any callback stored earlier stays in place.
        if (adMode && deleteCallback != null) {
            setCallback(new DeleteCallback() {
                @Override
                public void delete() {
                    AdEventReporter.getInstance().sendSimpleEvent(StringDecoder.decode("", ""), adInfo);
                    deleteCallback.delete();
                }
            });
        }
        if (adMode) {
            TTDelegateActivity.launchWithMessage(adInfo, StringDecoder.decode("", ""));
        } else {
            TTDelegateActivity.launchInstallPrompt(adInfo);
        }
        return true;
    }

    /**
     * Statuses for a download that is still preparing, starting, connecting, transferring,
     * retrying or already waiting for Wi-Fi count as reservable; any other status returns false.
     */
    public static boolean isReservableStatus(int status) {
        return status == DownloadStatus.PREPARE
                || status == DownloadStatus.START
                || status == DownloadStatus.CONNECTED
                || status == DownloadStatus.DOWNLOADING
                || status == DownloadStatus.RETRY
                || status == DownloadStatus.RETRY_DELAY
                || status == DownloadStatus.WAITING_WIFI;
    }

}

/*
 * Implements DeleteCallback to turn download-library callbacks into ad bookkeeping.
 * Install-request interception is delegated to the SDK's event config. Status notifications become
 * completion handling or labelled events, a deletion reports an exception with code 1012, and a
 * succeeded download triggers cleanup when its status changes. Callbacks needing ad context fetch
 * the DownloadInfo by id, and notifyStatus also fetches the cached DownloadAdInfo record; they
 * return silently when either is missing.
 */
package com.ss.android.downloadlib.callback;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.content.Context;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadAdController;
import com.ss.android.downloadlib.MainHandlerProvider;
import com.ss.android.downloadlib.addownload.DownloadCleaner;
import com.ss.android.downloadlib.addownload.DownloadInstallHandler;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.socialbase.appdownloader.depend.DeleteCallback;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import decoder.StringDecoder;

import org.json.JSONObject;

public class DownloadEventHandler implements DeleteCallback {

    /**
     * Holds the application context taken in the constructor rather than the caller's context, so
     * the handler does not keep a shorter-lived context alive.
     */
    private Context context;

    public DownloadEventHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean onInstallRequest(int status, boolean isWifi) {
        // With no event config installed, requests are never intercepted.
        if (DownloadSdk.getEventConfig() != null) {
            return DownloadSdk.getEventConfig().isInterceptEnabled(isWifi);
        }
        return false;
    }

    @Override
    public void notifyStatus(int downloadId, int status, String apkPath, int ttDownloadId, long adId) {
        if (context == null) {
            return;
        }
        DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
        // Unknown downloads and those still in INITIALIZE are ignored.
        if (downloadInfo == null || downloadInfo.getStatus() == DownloadStatus.INITIALIZE) {
            return;
        }
        DownloadAdInfo downloadModel = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
        if (downloadModel == null) {
            return;
        }
        // Only status values 1, 3, 5, 6 and 7 are acted on; any other value does nothing.
        switch (status) {
            case 1:
                // Completion handling always runs for status 1; install scheduling below also
                // requires the MIME type to match a fixed string.
                DownloadAdController.handleDownloadComplete(downloadInfo, downloadModel);
                if ( StringDecoder.decode("", "") .equals(downloadInfo.getMimeType())) {
                    DownloadInstallHandler.getInstance().scheduleDownloadEvent(downloadInfo, downloadModel.getAdId(),
                            downloadModel.getExtraValue(), downloadModel.getPackageName(),
                            downloadInfo.getTitle(), downloadModel.getLogExtra(), downloadInfo.getTargetFilePath());
                }
                break;
            case 3:
                // Speed figures are put into a fresh JSON object that goes out as the event's
                // extra data.
                JSONObject lpData = DownloadAdController.putSpeedInfo(new JSONObject(), downloadInfo);
                AdEventReporter.getInstance().sendEventWithLabel(
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""), lpData, downloadModel );
                break;
            case 5:
                // Statuses 5, 6 and 7 each send a labelled event without extra data, differing
                // only in their tag and label strings.
                AdEventReporter.getInstance().sendLabelledEvent(
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""), downloadModel );
                break;
            case 6:
                AdEventReporter.getInstance().sendLabelledEvent(
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""), downloadModel );
                break;
            case 7:
                AdEventReporter.getInstance().sendLabelledEvent(
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""), downloadModel );
                break;
        }
    }

    @Override
    public void onDelete(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        MainHandlerProvider.getInstance().postDownloadInfo(downloadInfo);
        // A config value defaulting to 1 picks which reporter method receives the exception; both
        // get code 1012 with an empty message.
        int retryInstall = DownloadConfig.getConfig(downloadInfo.getId()).getInt( StringDecoder.decode("", ""), 1);
        if (retryInstall == 1) {
            AdEventReporter.getInstance().sendDownloadStatusEvent(downloadInfo, new BaseException(1012, ""));
        } else {
            AdEventReporter.getInstance().sendDownloadFailEvent(downloadInfo, new BaseException(1012, ""));
        }
    }

    @Override
    public void onStatusChanged(int downloadId, int versionCode, String versionName, String packageName, String apkPath) {
        if (context == null) {
            return;
        }
        DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
        // Cleanup is only for downloads in SUCCEEDED. The callback's package name is written onto
        // the info before clearDownload, so the cleaner sees it.
        if (downloadInfo == null || downloadInfo.getStatus() != DownloadStatus.SUCCEEDED) {
            return;
        }
        downloadInfo.setPackageName(packageName);
        DownloadCleaner.getInstance().clearDownload(context, downloadInfo);
    }

    @Override
    public boolean isHandled() {
        // Reports the callback as handled exactly when the cleaner is enabled.
        return DownloadCleaner.getInstance().isEnabled();
    }

    @Override
    public void onPackageRemoved(Context context, String packageName) {
        // The context argument is unused; only the package name is passed on.
        DownloadAdController.getInstance().handleInstallRequest(packageName);
    }
}

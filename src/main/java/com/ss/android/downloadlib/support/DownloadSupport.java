/*
 * Looks up the ad record of the engine's download; when one exists and InstallPlanGate allows it,
 * the install guide runs and signals the engine through the callback, otherwise the engine is
 * signalled at once. Polling of the install starts on its own when the ad enables it.
 */
package com.ss.android.downloadlib.support;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.handler.InstallGuideHandler;
import com.ss.android.downloadlib.handler.InstallPlanGate;
import com.ss.android.downloadlib.handler.InstallPollHandler;
import com.ss.android.socialbase.appdownloader.depend.WifiCheckCallback;
import com.ss.android.socialbase.appdownloader.depend.WifiStatusListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * The engine's check before it installs a downloaded package: an ad's package goes through the install guide
 * where its settings allow it, and its install is then polled.
 */
public class DownloadSupport implements WifiStatusListener {
    /**
     * One shared instance, created when the class loads.
     */
    private static final DownloadSupport INSTANCE = new DownloadSupport();

    public static DownloadSupport getInstance() {
        return INSTANCE;
    }

    @Override
    public void checkWifi(DownloadInfo info, WifiCheckCallback callback) {
        DownloadAdInfo adInfo = AdDownloadCache.getInstance().findRecordByDownloadInfo(info);
        if (adInfo != null && InstallPlanGate.canUseInstallPlan(adInfo)) {
            // The callback is handed on, so the engine waits until the guide calls it.
            InstallGuideHandler.handleInstallGuide(adInfo, callback::onWifiReady);
        } else {
            callback.onWifiReady();
        }
        // Runs right after the guide is started, not after it ends, and whether or not the guide
        // ran.
        if (adInfo != null && InstallPollHandler.isPollEnabled(adInfo)) {
            InstallPollHandler.startPolling(adInfo, InstallPollHandler.getPollCount(adInfo));
        }
    }
}

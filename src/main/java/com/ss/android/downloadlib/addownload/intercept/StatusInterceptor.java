/*
 * Hands the ad info, the engine's download record at the ad's position and the status to
 * WifiReserveManager, whose answer decides whether the download is held back for Wi-Fi.
 */
package com.ss.android.downloadlib.addownload.intercept;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.WifiReserveManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;

/** Offers to wait for Wi-Fi before a download goes on over mobile data. */
public class StatusInterceptor implements MobileDataInterceptor {
    @Override
    public boolean intercept(DownloadAdInfo adInfo, int status, DownloadCallback callback) {
        // Passes false and a null delete callback, where ExistingDownloadInterceptor passes true
        // and its own delete callback.
        return WifiReserveManager.reserveWifi(adInfo,
                Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(adInfo.getPosition()), status, callback,
                false, null);
    }
}

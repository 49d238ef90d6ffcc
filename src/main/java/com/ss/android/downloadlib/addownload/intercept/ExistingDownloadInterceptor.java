package com.ss.android.downloadlib.addownload.intercept;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.WifiReserveManager;
import com.ss.android.downloadlib.addownload.store.DeleteCallback;
import com.ss.android.socialbase.downloader.downloader.Downloader;

/** Offers to wait for Wi-Fi, or to delete, before an ad's existing download goes on over mobile data. */
public class ExistingDownloadInterceptor implements DownloadInterceptor {
    @Override
    public boolean intercept(DownloadAdInfo adInfo, int status, DownloadCallback callback, DeleteCallback deleteCallback) {
        return WifiReserveManager.reserveWifi(adInfo,
                Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(adInfo.getPosition()), status, callback,
                true, deleteCallback);
    }
}

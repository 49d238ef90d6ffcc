package com.ss.android.downloadlib.addownload.intercept;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.store.DeleteCallback;

/** A step of MainInterceptorChain, which may also offer to delete the download. */
public interface DownloadInterceptor {
    boolean intercept(DownloadAdInfo adInfo, int status, DownloadCallback callback, DeleteCallback deleteCallback);
}

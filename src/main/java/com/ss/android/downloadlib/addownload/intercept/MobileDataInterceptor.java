package com.ss.android.downloadlib.addownload.intercept;

import com.ss.android.downloadad.api.model.DownloadAdInfo;

/** A step of InterceptorChain: may hold a download back (true), and let it go on later through the callback. */
public interface MobileDataInterceptor {
    boolean intercept(DownloadAdInfo adInfo, int status, DownloadCallback callback);
}

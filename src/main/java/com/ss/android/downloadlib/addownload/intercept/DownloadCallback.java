package com.ss.android.downloadlib.addownload.intercept;

import com.ss.android.downloadad.api.model.DownloadAdInfo;

/** Lets a held-back download go on. */
public interface DownloadCallback {
    void proceed(DownloadAdInfo adInfo);
}

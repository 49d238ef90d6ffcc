/*
 * Second lazily created singleton chain, whose DownloadInterceptor checks also receive a
 * DeleteCallback. dispatch finds the DownloadInfo by task key or URL and, if that fails, asks
 * Downloader using the ad's position as the id. Only a record whose MIME type matches a decoded
 * constant is checked. A fresh RecentDownloadInterceptor runs first and can stop everything. The
 * list is then walked in order, and the first true result returns without proceed. The callback
 * proceeds only if no check stops it.
 */
package com.ss.android.downloadlib.addownload.intercept;

import android.text.TextUtils;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadCore;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.store.DeleteCallback;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import StringKeys.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Chain of {@link DownloadInterceptor}s consulted before a download proceeds.
 */
public class MainInterceptorChain
{
    /**
     * Walked in insertion order; the first interceptor returning true stops the ones after it.
     */
    private List<DownloadInterceptor> interceptors;
    private static MainInterceptorChain instance;

    private MainInterceptorChain()
    {
        interceptors = new ArrayList();
        interceptors.add(new ExistingDownloadInterceptor());
        interceptors.add(new SizeLimitInterceptor());
        interceptors.add(new ContinueDownloadHandler());

    }

    /**
     * The second null check inside the lock keeps concurrent first callers from creating two
     * instances.
     */
    public static MainInterceptorChain getInstance()
    {

        if (instance == null)
        {

            synchronized (InterceptorChain.class)
            {
                if (instance == null)
                {

                    instance = new MainInterceptorChain();
                }
            }
        }
        return instance;
    }

    public void dispatch(DownloadAdInfo adInfo, int id, DownloadCallback callback, DeleteCallback deleteCb)
    {

        if (this.interceptors != null && this.interceptors.size() != 0 && adInfo != null)
        {
            DownloadInfo downloadInfo;
            if (!TextUtils.isEmpty(adInfo.getTaskKey()))
            {
                downloadInfo = DownloadCore.getInstance(DownloadSdk.getContext()).getDownloadInfo(adInfo.getTaskKey(), null, true);
            } else
            {
                downloadInfo = DownloadCore.getInstance(DownloadSdk.getContext()).findDownloadInfo(adInfo.getDownloadUrl());
            }

            if (downloadInfo == null)
            {
                // Fallback lookup when neither the key nor the URL matched a record.
                downloadInfo = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(adInfo.getPosition());
            }

            if (downloadInfo != null && StringDecoder.decode("", "").equals(downloadInfo.getMimeType()))
            {
                // A new RecentDownloadInterceptor is built on each call, so it carries no state
                // between dispatches. A true result here means the recent-download check held the
                // download back, so no other check runs and proceed is skipped.
                final boolean interceptIfCurrNotDownload = new RecentDownloadInterceptor().intercept(adInfo, id, callback);

                if (interceptIfCurrNotDownload)
                {
                    return;
                }

                for (DownloadInterceptor interceptor : this.interceptors)
                {
                    if (interceptor.intercept(adInfo, id, callback, deleteCb))
                    {
                        return;
                    }
                }
                // Reached only when every interceptor returned false.
                callback.proceed(adInfo);

            } else
            {
                callback.proceed(adInfo);
            }
        } else
        {
            // Null ad info or an empty list skips all checks and proceeds directly.
            callback.proceed(adInfo);
        }
    }
}

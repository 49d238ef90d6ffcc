/*
 * Runs an ad download through a fixed, ordered list of MobileDataInterceptor checks held by a
 * lazily created singleton, and calls the callback's proceed when no check stops it. dispatch
 * looks up the existing DownloadInfo by task key or by URL. Only when a record is found and its
 * MIME type equals a decoded constant does it walk the list; in every other case it proceeds at
 * once. The first interceptor whose intercept returns true ends the walk without proceed, and the
 * callback has already been handed to that interceptor.
 */
package com.ss.android.downloadlib.addownload.intercept;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadCore;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Chain of {@link MobileDataInterceptor}s consulted before a download proceeds.
 */
public class InterceptorChain
{

    /**
     * Walked front to back, so the order set in the constructor decides which check wins when
     * several would stop the same download.
     */
    private List<MobileDataInterceptor> interceptors;
    private static InterceptorChain instance;

    private InterceptorChain()
    {
        interceptors = new ArrayList();
        // The list is filled only here, once per process, and is never changed afterwards.
        interceptors.add(new RecentDownloadInterceptor());
        interceptors.add(new StatusInterceptor());
        interceptors.add(new ProgressThresholdInterceptor());
        interceptors.add(new MobileDataDownloadHandler());

    }

    /**
     * Creates the single instance on first use; the second null check inside the lock stops two
     * threads that both saw null from each building a chain.
     */
    public static InterceptorChain getInstance()
    {

        if (instance == null)
        {

            synchronized (InterceptorChain.class)
            {
                if (instance == null)
                {

                    instance = new InterceptorChain();
                }
            }
        }
        return instance;
    }

    public void dispatch(DownloadAdInfo adInfo, int id, DownloadCallback callback)
    {

        if (this.interceptors != null && this.interceptors.size() != 0 && adInfo != null)
        {
            DownloadInfo downloadInfo;
            // A non-empty task key is preferred for the lookup; without one the download URL is
            // used.
            if (!TextUtils.isEmpty(adInfo.getTaskKey()))
            {
                downloadInfo = DownloadCore.getInstance((Context) null).getDownloadInfo(adInfo.getTaskKey(), null, true);
            } else
            {
                downloadInfo = DownloadCore.getInstance((Context) null).findDownloadInfo(adInfo.getDownloadUrl());
            }

            if (downloadInfo != null && StringDecoder.decode("", "").equals(downloadInfo.getMimeType()))
            {

                // Only a config value of exactly 1 for the ad's position switches on the full
                // list; the default 0 applies when the key is unset.
                boolean interceptIfCurrNotDownload = DownloadConfig.getInstance(adInfo.getPosition()).getInt(StringDecoder.decode("", ""), 0) == 1;

                Iterator iterator = this.interceptors.iterator();

                MobileDataInterceptor interceptor;

                do
                {
                    // Reaching the end means no interceptor claimed the download, so proceed runs
                    // exactly once, here.
                    if (!iterator.hasNext())
                    {
                        callback.proceed(adInfo);
                        break;
                    }

                    interceptor = (MobileDataInterceptor) iterator.next();


                    // Without the setting only the status interceptor is consulted
                    if (interceptIfCurrNotDownload || interceptor instanceof StatusInterceptor)
                    {

                        // A true result breaks the loop and skips proceed, leaving the download
                        // with the interceptor that returned true.
                        if (interceptor.intercept(adInfo, id, callback))
                        {
                            break;
                        }
                    }
                } while (true);

            } else
            {
                callback.proceed(adInfo);
            }
        } else
        {
            // Null ad info or an empty list skips every check.
            callback.proceed(adInfo);
        }
    }
}

/*
 * Compares the current time with the ad's retry time to decide whether the download came too soon
 * after the last attempt, and reports an event when it did. The check runs only when a
 * per-position flag equals 1. Returning true tells the caller to skip proceed. No callback is
 * stored, so a download held back here is not resumed by this class.
 */
package com.ss.android.downloadlib.addownload.intercept;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds back a download that was retried within the configured interval and reports it.
 */
public class RecentDownloadInterceptor implements MobileDataInterceptor
{

    @Override
    public boolean intercept(DownloadAdInfo adInfo, int id, DownloadCallback callback)
    {

        if (adInfo == null)
        {
            return false;
        }

        if (!isEnabledFor(adInfo.getPosition()))
        {
            return false;
        }


        // With a retry time of 0, the elapsed value is the whole current epoch time, far above the
        // interval, so the download passes.
        long lastDownloadTime = adInfo.getRetryTime();
        long intervalMilSec = getIntervalMillis(adInfo.getPosition());

        /**
         * 离上次下载，在设定的间隔之内
         */
        if (System.currentTimeMillis() - lastDownloadTime > intervalMilSec)
        {
            return false;
        } else
        {
            JSONObject extra = new JSONObject();

            try
            {
                extra.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } catch (JSONException e)
            {
                e.printStackTrace();
            }

            AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), extra, adInfo);
            return true;
        }

    }

    /**
     * Read as an int and widened to long; 300 when the key is unset.
     */
    private long getIntervalMillis(int position)
    {
        return DownloadConfig.getInstance(position).getInt(StringDecoder.decode("", ""), 300);
    }

    /**
     * Off unless the position's value is exactly 1.
     */
    private boolean isEnabledFor(int position)
    {
        return DownloadConfig.getInstance(position).getInt(StringDecoder.decode("", ""), 0) == 1;
    }
}

/*
 * Stops a download whose scaled progress percentage is above a per-position threshold and asks the
 * user in an option dialog whether to go on. intercept first makes sure the ad is not disabled and
 * the feature is enabled. It then finds the DownloadInfo by task key or URL and computes the
 * percentage. When the percentage is over the threshold, it stores a ContinueCallback in a static
 * field, opens the dialog and marks the ad disabled. Both answers clear that field and report an
 * event, but only onContinue calls proceed.
 */
package com.ss.android.downloadlib.addownload.intercept;

import android.text.TextUtils;

import com.ss.android.downloadad.api.model.AdEntry;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadCore;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.DownloadProgressHelper;
import com.ss.android.downloadlib.addownload.store.ContinueCallback;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载进度拦截
 */
public class ProgressThresholdInterceptor implements MobileDataInterceptor
{

    /**
     * One pending dialog callback is kept for the whole process; a later interception overwrites
     * an earlier one that has not been answered yet.
     */
    private static ContinueCallback pendingCallback;

    /**
     * Returns its argument so the call can be used as an expression.
     */
    public static ContinueCallback setPendingCallback(ContinueCallback callback)
    {
        pendingCallback = callback;
        return callback;
    }

    public static ContinueCallback getPendingCallback()
    {
        return pendingCallback;
    }

    @Override
    public boolean intercept(DownloadAdInfo adInfo, int id, DownloadCallback callback)
    {

        if (adInfo == null)
        {
            return false;
        }

        // An ad already disabled by an earlier dialog is let through and is not stopped a second
        // time.
        if (adInfo.getDisabled())
        {
            return false;
        }


        if (!this.isEnabledFor(adInfo))
        {
            return false;
        }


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
            return false;
        } else
        {

            long progress = downloadInfo.getCurBytes();
            long totalSize = downloadInfo.getTotalBytes();

            // A zero or negative count means progress is unknown; the check also keeps the
            // division below away from a zero total.
            if (progress <= 0 || totalSize <= 0)
            {
                return false;
            } else
            {
                // Integer percent: 30,000,000 of 120,000,000 bytes gives
                // 100*30,000,000/120,000,000 = 25. Multiplying before dividing matters, because
                // dividing first would truncate the fraction to 0.
                progress = 100 * progress / totalSize;

                // scaleProgress may adjust the raw percentage for this download id before the
                // comparison.
                int percent = DownloadProgressHelper.scaleProgress(downloadInfo.getId(), (int) progress);
                // The comparison is strict, so with the default threshold of 50, exactly 50
                // percent is not stopped.
                boolean show = percent > this.getPercentThreshold(adInfo.getPosition());


                if (!show)
                {
                    return false;
                } else
                {
                    // Captures adInfo and callback so the user's answer can resume the download
                    // later; the callback stays reachable through the static field until it is
                    // answered.
                    pendingCallback = new ContinueCallback()
                    {
                        @Override
                        public void onContinue()
                        {
                            // Clears the static field first so an answered dialog leaves no stale
                            // callback behind.
                            ProgressThresholdInterceptor.setPendingCallback(null);
                            JSONObject extra = new JSONObject();

                            try
                            {
                                extra.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                extra.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            } catch (JSONException e)
                            {
                                e.printStackTrace();
                            }

                            AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), extra, adInfo);
                            // Only the continue path resumes the download.
                            callback.proceed(adInfo);
                        }

                        @Override
                        public void onCancel()
                        {
                            ProgressThresholdInterceptor.setPendingCallback(null);
                            JSONObject extra = new JSONObject();

                            try
                            {
                                extra.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                extra.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            } catch (JSONException e)
                            {
                                e.printStackTrace();
                            }

                            AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), extra, adInfo);
                        }

                    };
                    // The decoded format string receives the integer percentage.
                    String dialogMsg = String.format(StringDecoder.decode("", ""), percent);
                    TTDelegateActivity.launchOptionDialog(adInfo, dialogMsg, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    // Disabling the ad makes the next intercept call return false early, so the
                    // dialog is not shown again for this ad.
                    adInfo.setDisabled(true);
                    return true;
                }
            }
        }
    }


    /**
     * Threshold in percent for the ad's position, 50 when unset.
     */
    private int getPercentThreshold(int position)
    {

        return DownloadConfig.getInstance(position).getInt(StringDecoder.decode("", ""), 50);
    }

    /**
     * Enabled only when the resolved config flag equals 1 and getNewActivity is true; the default
     * 0 keeps the check off.
     */
    private boolean isEnabledFor(AdEntry adEntry)
    {
        int enable = DownloadSettings.resolveConfig(adEntry).getInt(StringDecoder.decode("", ""), 0);
        return enable == 1 && adEntry.getNewActivity();
    }
}

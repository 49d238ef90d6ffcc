/*
 * Stops a download whose total size is within a per-position limit and shows a three-option dialog
 * with the remaining size. When the feature is on and the size fits, intercept stores a
 * ContinueCallback in a static field. If the caller passed a DeleteCallback, it also stores a
 * wrapping DeleteCallback, then launches the dialog. Continue reports an event and proceeds,
 * cancel only reports, and delete reports and then forwards to the caller's DeleteCallback. Each
 * answer clears the stored continue callback. sendEvent builds the reported JSON from a scene, a
 * type and two megabyte counts.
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
import com.ss.android.downloadlib.addownload.store.DeleteCallback;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a confirmation dialog for downloads whose total size does not exceed the configured limit.
 */
public class SizeLimitInterceptor implements DownloadInterceptor
{

    /**
     * Static, so only the latest interception's callbacks are kept; a new interception replaces
     * the continue callback, and also the delete callback when one is supplied.
     */
    private static DeleteCallback deleteCallback;
    private static ContinueCallback continueCallback;

    /**
     * Returns its argument so the call can be used as an expression.
     */
    public static ContinueCallback setContinueCallback(ContinueCallback callback)
    {
        continueCallback = callback;
        return callback;
    }

    /**
     * Static bridge that lets the anonymous callbacks reach the private sendEvent of the
     * interceptor that created them.
     */
    public static void logEvent(SizeLimitInterceptor interceptor, int downloadedMb, int sizeMb, DownloadAdInfo adInfo, String scene, String type)
    {
        interceptor.sendEvent(downloadedMb, sizeMb, adInfo, scene, type);
    }

    public static ContinueCallback getContinueCallback()
    {
        return continueCallback;
    }

    public static void setDeleteCallback(DeleteCallback deleteCallback)
    {

        SizeLimitInterceptor.deleteCallback = deleteCallback;
    }

    @Override
    public boolean intercept(DownloadAdInfo adInfo, int id, DownloadCallback callback, DeleteCallback deleteCb)
    {
        if (adInfo == null)
        {
            return false;
        }


        // Unlike the progress interceptor, there is no disabled check here, so the dialog can be
        // shown again on every dispatch.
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
            // scaleBytes may adjust the downloaded byte count for this download id before the
            // checks below.
            long progress = DownloadProgressHelper.scaleBytes(downloadInfo.getId(), downloadInfo.getCurBytes(), downloadInfo.getTotalBytes());
            long totalSize = downloadInfo.getTotalBytes();


            // Zero progress is allowed. A non-positive total, or a total above the limit, lets the
            // download pass without a dialog and keeps any stored callbacks unchanged.
            if (progress < 0 || totalSize <= 0 || totalSize > getSizeLimit(adInfo.getPosition()))
            {
                return false;
            } else
            {
                // Whole megabytes, truncated: 1048576 bytes is one MiB, so 5,500,000 bytes gives
                // 5.
                final int downloadedMb = (int) (progress / 1048576);

                continueCallback = new ContinueCallback()
                {
                    @Override
                    public void onContinue()
                    {
                        SizeLimitInterceptor.setContinueCallback(null);
                        SizeLimitInterceptor.logEvent(SizeLimitInterceptor.this, downloadedMb, downloadedMb, adInfo, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        callback.proceed(adInfo);
                    }

                    @Override
                    public void onCancel()
                    {
                        SizeLimitInterceptor.setContinueCallback(null);
                        SizeLimitInterceptor.logEvent(SizeLimitInterceptor.this, downloadedMb, downloadedMb, adInfo, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }

                };
                // Remaining bytes shown in the dialog; for example, a total of 80 MiB with 30 MiB
                // downloaded leaves 50 MiB.
                long expectSize = totalSize - progress;
                String expectSizeText = PackageUtils.formatFileSize(expectSize);
                String dialogMsg = String.format(StringDecoder.decode("", ""), expectSizeText);

                // The delete option gets a new callback only when the caller supplied one;
                // otherwise the delete callback stored earlier is left in place.
                if (deleteCb != null)
                {
                    setDeleteCallback(new DeleteCallback()
                    {
                        @Override
                        public void delete()
                        {
                            // Clears the continue callback as well, so after a delete no later
                            // continue answer can resume the download.
                            SizeLimitInterceptor.setContinueCallback(null);
                            SizeLimitInterceptor.logEvent(SizeLimitInterceptor.this, downloadedMb, downloadedMb, adInfo, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            deleteCb.delete();
                        }
                    });
                }

                TTDelegateActivity.launchOptionDialogType21(adInfo, dialogMsg, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return true;

            }
        }

    }

    /**
     * Limit in bytes: the configured value in megabytes, 100 when unset, times 1048576, which
     * gives 104,857,600 bytes by default.
     */
    private int getSizeLimit(int position)
    {
        int sizeMB = DownloadConfig.getInstance(position).getInt(StringDecoder.decode("", ""), 100);
        return 1024 * 1024 * sizeMB;
    }


    /**
     * Enabled only when the resolved config flag equals 1 and getNewActivity is true.
     */
    private boolean isEnabledFor(AdEntry adEntry)
    {
        int enable = DownloadSettings.resolveConfig(adEntry).getInt(StringDecoder.decode("", ""), 0);
        return enable == 1 && adEntry.getNewActivity();
    }

    /**
     * Each putOpt stores one field under a decoded key; scene and type come from the decoded
     * strings the callbacks pass in.
     */
    private void sendEvent(int downloadedMB, int sizeMb, DownloadAdInfo adInfo, String scene, String type)
    {
        JSONObject extra = new JSONObject();

        try
        {
            extra.putOpt(StringDecoder.decode("", ""), scene);
            extra.putOpt(StringDecoder.decode("", ""), type);
            extra.putOpt(StringDecoder.decode("", ""), downloadedMB);
            extra.putOpt(StringDecoder.decode("", ""), sizeMb);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), extra, adInfo);
    }

    public static DeleteCallback getDeleteCallback()
    {

        return deleteCallback;
    }
}

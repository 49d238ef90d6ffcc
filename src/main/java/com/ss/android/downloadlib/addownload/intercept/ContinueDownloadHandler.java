/*
 * Decides whether a resume prompt should interrupt an ad download and, if so, shows it and keeps
 * the outcome handlers in static fields. intercept finds the stored download record by task key or
 * URL and computes percent and megabytes done. It builds a ContinueCallback, plus a DeleteCallback
 * when the caller passes one; each handler logs an event and clears the pending task. It then
 * launches the dialog through TTDelegateActivity. Whatever handles the dialog reads the handlers
 * back through getPendingTask and getListener, and only onContinue resumes the download through
 * the caller's DownloadCallback.
 */
package com.ss.android.downloadlib.addownload.intercept;

import android.text.TextUtils;

import com.ss.android.downloadad.api.model.AdEntry;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadCore;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadProgressHelper;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.store.ContinueCallback;
import com.ss.android.downloadlib.addownload.store.DeleteCallback;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 续传弹窗拦截器
 *
 */

public class ContinueDownloadHandler implements DownloadInterceptor {

    /**
     * Handler for the dialog now shown. It is static, so a later intercept call replaces it, and
     * each callback sets it back to null before acting.
     */
    private static ContinueCallback pendingTask;
    /**
     * Delete handler for the current dialog. It is replaced only when intercept receives a
     * non-null DeleteCallback; otherwise the earlier one stays.
     */
    private static DeleteCallback listener;


    /**
     * Returns the value just stored, so a caller can assign and read in one step.
     */
    public static ContinueCallback setPendingTask(ContinueCallback continueCallback) {
        pendingTask = continueCallback;
        return pendingTask;
    }

    /**
     * Returns true only when the dialog was launched. False means no prompt: null input, the
     * setting turned off, no stored record, or unusable byte counts.
     */
    @Override
    public boolean intercept(final DownloadAdInfo downloadAdInfo, int scene, final DownloadCallback downloadCallback, final DeleteCallback deleteCallback) {
        if (downloadAdInfo == null) {
            return false;
        }
        if (!canResumeDownload(downloadAdInfo)) {
            return false;
        }

        final DownloadInfo info;
        // A task key takes priority, and the URL lookup is the fallback.
        if (!TextUtils.isEmpty(downloadAdInfo.getTaskKey())) {
            info = DownloadCore.getInstance(DownloadSdk.getContext()).getDownloadInfo(downloadAdInfo.getTaskKey(), null, true);
        } else {
            info = DownloadCore.getInstance(DownloadSdk.getContext()).findDownloadInfo(downloadAdInfo.getDownloadUrl());
        }
        if (info == null) {
            return false;
        }

        long curBytes = info.getCurBytes();
        long totalBytes = info.getTotalBytes();
        // A zero total would divide by zero in the percent below, and a negative current count
        // gives no usable progress.
        if (curBytes < 0 || totalBytes <= 0) {
            return false;
        }

        // Multiplying before dividing keeps precision in long arithmetic: 31457280 of 62914560
        // bytes gives 100*31457280/62914560 = 50 before scaling.
        final int progress = DownloadProgressHelper.scaleProgress(info.getId(), (int) (100 * curBytes / totalBytes));
        // Whole megabytes, rounded down, so 31457280 bytes gives 30.
        final int curMb = (int) (curBytes / (1024 * 1024));
        final int totalMb = curMb;
        // Compared with the configured threshold, which is 50 if unset. Progress 60 against 50
        // picks the longer text that includes the remaining size; progress 50 does not.
        final boolean canNotify = progress > getSizeThreshold(downloadAdInfo.getPosition());


        // Each outcome clears the pending task before acting, so a second tap finds nothing to
        // run. onCancel only logs and never calls the download callback.
        pendingTask = new ContinueCallback() {
            @Override
            public void onContinue() {
                setPendingTask(null);
                ContinueDownloadHandler.this.sendEventLog(progress, curMb, totalMb, downloadAdInfo, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                downloadCallback.proceed(downloadAdInfo);
            }

            @Override
            public void onCancel() {
                setPendingTask(null);
                ContinueDownloadHandler.this.sendEventLog(progress, curMb, totalMb, downloadAdInfo, StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            }
        };

        // The size text uses the scaled byte count keyed by ad position, not the raw current
        // bytes.
        String byteText = PackageUtils.formatFileSize(DownloadProgressHelper.scaleBytes(downloadAdInfo.getPosition(), curBytes, totalBytes));
        String progressText;
        if (canNotify) {
            String remainText = PackageUtils.formatFileSize(totalBytes - curBytes);
            progressText = String.format(StringDecoder.decode("", ""), byteText, remainText);
        } else {
            progressText = String.format(StringDecoder.decode("", ""), byteText);
        }
        // With no caller delete callback, no listener is set here.
        if (deleteCallback != null) {
            setListener(new DeleteCallback() {
                @Override
                public void delete() {
                    setPendingTask(null);
                    ContinueDownloadHandler.this.sendEventLog(progress, curMb, totalMb, downloadAdInfo, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    deleteCallback.delete();
                }
            });
        }
        TTDelegateActivity.launchOptionDialogExtended(downloadAdInfo, progressText,
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return true;
    }

    private int getSizeThreshold(int position) {
        return DownloadConfig.getConfig(position).getInt(StringDecoder.decode("", ""), 50);
    }

    private boolean canResumeDownload(AdEntry adEntry) {
        // Both conditions must hold: the resolved setting must equal 1, and it defaults to 0, so
        // the feature is off unless set. The entry must also report getNewActivity.
        return DownloadSettings.resolveConfig(adEntry).getInt(StringDecoder.decode("", ""), 0) == 1 && adEntry.getNewActivity();
    }

    /**
     * A JSONException from putOpt is only printed, and the event is still sent with whatever
     * fields were already added.
     */
    private void sendEventLog(int progress, int curMB, int totalMB, DownloadAdInfo downloadAdInfo, String tag, String label) {
        JSONObject extra = new JSONObject();
        try {
            extra.putOpt(StringDecoder.decode("", ""), tag);
            extra.putOpt(StringDecoder.decode("", ""), label);
            extra.putOpt(StringDecoder.decode("", ""), progress);
            extra.putOpt(StringDecoder.decode("", ""), curMB);
            extra.putOpt(StringDecoder.decode("", ""), totalMB);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), extra, downloadAdInfo);
    }

    public static void setListener(DeleteCallback listener) {
        ContinueDownloadHandler.listener = listener;
    }

    public static DeleteCallback getListener() {
        return listener;
    }

    public static ContinueCallback getPendingTask() {
        return pendingTask;
    }

}

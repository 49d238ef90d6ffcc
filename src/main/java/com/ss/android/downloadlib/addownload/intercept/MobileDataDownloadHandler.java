/*
 * Prompts the user before continuing an ad download whose total size is small enough, and records
 * the choice as events. intercept checks a once-per-entry flag and a feature setting, then finds
 * the stored download record by task key or URL. It accepts only records with positive scaled
 * progress and a total no larger than a configured megabyte limit. It then stores a
 * ContinueCallback in a static field, launches the dialog showing the remaining size, and sets the
 * entry's link flag so later calls skip it. Only onContinue resumes the download through the
 * caller's DownloadCallback.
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
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileDataDownloadHandler implements MobileDataInterceptor {

    /**
     * Handler for the dialog now shown, read back through getPendingTask. Each callback clears it
     * before acting.
     */
    private static ContinueCallback pendingTask;

    public static ContinueCallback setPendingTask(ContinueCallback continueCallback) {
        pendingTask = continueCallback;
        return pendingTask;
    }

    @Override
    public boolean intercept(final DownloadAdInfo downloadAdInfo, int scene, final DownloadCallback downloadCallback) {
        if (downloadAdInfo == null) {
            return false;
        }
        // This flag is set at the end of a successful intercept, so an entry gets this prompt at
        // most once while the flag stays set.
        if (downloadAdInfo.getLinkEnabled()) {
            return false;
        }

        if (!canResumeDownload(downloadAdInfo)) {
            return false;
        }

        final DownloadInfo info;
        if (!TextUtils.isEmpty(downloadAdInfo.getTaskKey())) {
            info = DownloadCore.getInstance(DownloadSdk.getContext()).getDownloadInfo(downloadAdInfo.getTaskKey(), null, true);
        } else {
            info = DownloadCore.getInstance(DownloadSdk.getContext()).findDownloadInfo(downloadAdInfo.getDownloadUrl());
        }

        if (info == null) {
            return false;
        }
        // Current bytes are scaled with the download id before the checks, so a scaled value of 0
        // also stops the prompt.
        long curBytes = DownloadProgressHelper.scaleBytes(info.getId(), info.getCurBytes(), info.getTotalBytes());
        long totalBytes = info.getTotalBytes();
        if (curBytes <= 0 || totalBytes <= 0
                || totalBytes > getSizeThreshold(downloadAdInfo.getPosition())) {
            return false;
        }

        pendingTask = new ContinueCallback() {
            @Override
            public void onContinue() {
                setPendingTask(null);
                JSONObject extra = new JSONObject();
                try {
                    extra.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    extra.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), extra, downloadAdInfo);
                downloadCallback.proceed(downloadAdInfo);
            }

            @Override
            public void onCancel() {
                setPendingTask(null);
                JSONObject extra = new JSONObject();
                try {
                    extra.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    extra.putOpt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), extra, downloadAdInfo);
            }
        } ;
        // Shows what is left to download: an 80 MB total with 30 MB done gives the text for 50 MB.
        String byteText = PackageUtils.formatFileSize(totalBytes - curBytes);
        TTDelegateActivity.launchOptionDialogType8(downloadAdInfo, String.format(StringDecoder.decode("", ""), byteText),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Set only after the dialog is launched, so the early-return paths leave the flag
        // unchanged.
        downloadAdInfo.setLinkEnabled(true);
        return true;
    }

    private int getSizeThreshold(int position) {
        int value = DownloadConfig.getConfig(position).getInt(StringDecoder.decode("", ""), 100);
        // The config value is in megabytes, so the default 100 becomes 104857600 bytes.
        return value * 1024 * 1024;
    }

    public static ContinueCallback getPendingTask() {
        return pendingTask;
    }

    /**
     * Both conditions must hold: the resolved setting must equal 1, and it defaults to 0, so the
     * feature is off unless set. The entry must also report getNewActivity.
     */
    private boolean canResumeDownload(AdEntry adEntry) {
        return DownloadSettings.resolveConfig(adEntry).getInt(StringDecoder.decode("", ""), 0) == 1 && adEntry.getNewActivity();
    }

}

/*
 * An AppListener that records resume and non-resume results on the cached ad record, reports them,
 * and offers a sweep that re-arms DownloadAdScheduler checks for stored ad downloads.
 * updateDownloadStatus stores the failed-resume count as the record's priority on resume and -1
 * otherwise, persists it through AdRecordStore, and sends a labelled event with a snapshot of the
 * download. checkPendingDownloads waits 5 seconds, reloads records, and picks one check per
 * enabled download by its state. Each check is capped by a counter kept in the download's DB JSON
 * data.
 */
package com.ss.android.downloadlib.callback;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import androidx.annotation.WorkerThread;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadExecutors;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.AdRecordStore;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.appdownloader.depend.AppListener;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import decoder.StringDecoder;

import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class DownloadStatusListener implements AppListener {
    public void onStartup() {

    }

    @Override
    public void onResumeResult(DownloadInfo downloadInfo, boolean isResume) {
        if (downloadInfo == null) {
            return;
        }
        // Passes the real status, not getStatus, to the shared update path.
        int status = downloadInfo.getRealStatus();
        updateDownloadStatus(downloadInfo, status, isResume);
    }

    @WorkerThread
    public void updateDownloadStatus(DownloadInfo downloadInfo, int status, boolean isResume) {
        // Records are reloaded before each lookup.
        AdDownloadCache.getInstance().loadRecords();
        DownloadAdInfo downloadModel =
                AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
        if (downloadModel == null) {
            return;
        }
        try {
            if (isResume) {
                // On resume, priority takes the failed-resume count, e.g. 2 failed resumes gives
                // priority 2.
                downloadModel.setPriority(downloadInfo.getFailedResumeCount());
            } else {
                // Priority -1 marks a non-resume result already recorded, so a repeat returns
                // before saving or reporting again.
                if (downloadModel.getPriority() == -1) {
                    return;// 状态未变直接跳过
                }
                downloadModel.setPriority(-1);
            }
            // The record is saved before the event is built, so a failure while building the JSON
            // still leaves the new priority stored.
            AdRecordStore.getInstance().save(downloadModel);
            JSONObject lpData = new JSONObject();
            lpData.put(StringDecoder.decode("", ""), downloadInfo.getId());
            lpData.put(StringDecoder.decode("", ""), downloadInfo.getName());
            lpData.put(StringDecoder.decode("", ""), downloadInfo.getUrl());
            lpData.put(StringDecoder.decode("", ""), downloadInfo.getDownloadTime());
            lpData.put(StringDecoder.decode("", ""), status);
            lpData.put(StringDecoder.decode("", ""), downloadInfo.getCurBytes());
            lpData.put(StringDecoder.decode("", ""), downloadInfo.getTotalBytes());
            lpData.put(StringDecoder.decode("", ""), downloadInfo.isOnlyWifi() ? 1 : 0);
            lpData.put(StringDecoder.decode("", ""), downloadInfo.getChunkCount());
            // Encodes the result as 1 for resume and 2 otherwise.
            lpData.put(StringDecoder.decode("", ""), isResume ? 1 : 2);
            lpData.put(StringDecoder.decode("", ""), downloadInfo.getFailedResumeCount());
            AdEventReporter.getInstance().sendEventWithLabel(
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""), lpData, downloadModel );

        } catch (Throwable throwable) {
            // Any failure, including a JSONException from put, is printed and swallowed, so
            // callers never see it.
            throwable.printStackTrace();
        }
    }

    @Override
    public void onDownloadsRestored(List<DownloadInfo> downloadInfos) {

    }

    public void checkPendingDownloads() {
        // The sweep starts 5000 ms after this call and runs on DownloadExecutors.
        DownloadExecutors.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                AdDownloadCache.getInstance().loadRecords();
                Collection<DownloadAdInfo> downloadModels = AdDownloadCache.getInstance().getAdRecords().values();

                for (DownloadAdInfo downloadModel : downloadModels) {
                    int downloadId = downloadModel.getPosition();
                    // A position of 0 is skipped because it cannot name a download.
                    if (downloadId == 0) {
                        continue;
                    }
                    DownloadConfig downloadConfig = DownloadConfig.getConfig(downloadId);
                    // Downloads whose enable flag is not 1 are skipped, matching the gate inside
                    // DownloadAdScheduler's workers.
                    if (downloadConfig.getInt(StringDecoder.decode("", "")) != 1) {
                        continue;
                    }
                    DownloadInfo downloadInfo = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(downloadId);
                    if (downloadInfo == null) {
                        continue;
                    }
                    // Branches are tried in order: installable and not outdated goes to the idle
                    // check; otherwise a paused download goes to the paused check; otherwise a
                    // succeeded download with a valid file that cannot be installed goes to the
                    // install check.
                    if (PackageUtils.canInstallAd(downloadModel) && !PackageUtils.isInstalledOutdated(downloadModel.getPackageName())) {
                        int retryScheduleCount = downloadInfo.getSpIntVal(StringDecoder.decode("", ""));
                        // The counter is compared with a config limit defaulting to 1. With
                        // counter 0 and limit 1 a check is scheduled and "1" is stored; on the
                        // next sweep 1 < 1 fails and nothing is scheduled.
                        if (retryScheduleCount < downloadConfig.getInt(StringDecoder.decode("", ""), 1)) {
                            DownloadAdScheduler.getInstance().scheduleIdleCheck(downloadModel);
                            // The incremented counter is saved after scheduling, stored as a
                            // string.
                            downloadInfo.safePutToDBJsonData(StringDecoder.decode("", ""), String.valueOf(retryScheduleCount+1));
                        }
                    } else if (downloadInfo.getRealStatus() == DownloadStatus.PAUSED) {
                        int retryScheduleCount = downloadInfo.getSpIntVal(StringDecoder.decode("", ""));
                        if (retryScheduleCount < downloadConfig.getInt(StringDecoder.decode("", ""), 1)) {
                            DownloadAdScheduler.getInstance().scheduleAutoOpen(downloadModel);
                            downloadInfo.safePutToDBJsonData(StringDecoder.decode("", ""), String.valueOf(retryScheduleCount+1));
                        }
                    } else if (downloadInfo.getRealStatus() == DownloadStatus.SUCCEEDED) {
                        boolean downloadedFileValid = DownloadUtils.isDownloadedFileValid(downloadInfo);
                        // Unlike the first branch, this one runs only when canInstallAd is false
                        // and the downloaded file passes validation.
                        if (downloadedFileValid && !PackageUtils.canInstallAd(downloadModel)) {
                            int retryScheduleCount = downloadInfo.getSpIntVal(StringDecoder.decode("", ""));
                            if (retryScheduleCount < downloadConfig.getInt(StringDecoder.decode("", ""), 1)) {
                                DownloadAdScheduler.getInstance().scheduleInstallCheck(downloadModel);
                                downloadInfo.safePutToDBJsonData(StringDecoder.decode("", ""), String.valueOf(retryScheduleCount+1));
                            }
                        }
                    }

                }
            }
        }, 5000);
    }
}

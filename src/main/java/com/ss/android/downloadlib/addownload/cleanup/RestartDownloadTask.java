/*
 * Runnable that tries to resume a download after freeing space for its ad record. It sends an
 * event, estimates the space still needed, and cleans temp files, expired packages and optionally
 * the external cache. With enough room it saves the record, reports the bytes freed and restarts
 * the download. Otherwise it shows the host's clean dialog if a dialog provider exists, or reports
 * an event.
 */
package com.ss.android.downloadlib.addownload.cleanup;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.AdRecordStore;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RestartDownloadTask implements Runnable {

    private DownloadInfo downloadInfo;

    public RestartDownloadTask(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void run() {
        // Without download info or a matching ad record nothing is sent or cleaned.
        if (downloadInfo == null)
            return;

        //查询广告
        DownloadAdInfo info = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
        if (info == null)
            return;

        AdEventReporter.getInstance().sendEvent(StringDecoder.decode("", ""), info);

        //计算大小
        Double totalDouble = downloadInfo.getTotalBytes() * (1 + DownloadSettings.getDoubleSetting(downloadInfo.getId()));
        // The total is inflated by a per-download setting factor and truncated, then bytes already
        // downloaded are subtracted: a 100 MB total with factor 0.2 and 30 MB done needs 90 MB.
        long totalBytes = totalDouble.longValue();
        long needSpace = totalBytes - downloadInfo.getCurBytes();

        //清理
        long spaceBeforeClean = PackageUtils.getExternalAvailableSpace(0L);
        // The dialog provider is told cleaning has started before any files are removed.
        if (DownloadSdk.getDialogProvider() != null) {
            DownloadSdk.getDialogProvider().onCleanStart();
        }
        FileCleaner.cleanStaleTempFiles();
        FileCleaner.cleanExpiredFiles();//清理老的文件安装包
        // The external cache is wiped only when the option is enabled for the ad's position.
        if (DownloadSettings.isOptionEnabled(info.getPosition())) {
            FileCleaner.cleanExternalCache(DownloadSdk.getContext());//额外清理app挂在sdcard上的cache文件夹
        }
        long spaceAfterClean = PackageUtils.getExternalAvailableSpace(0L);

        //清理后空间足够
        if (spaceAfterClean >= needSpace) {
            // The record is marked and persisted before the freed-bytes event and the restart, so
            // the stored state reflects the recovery.
            info.setReserved(StringDecoder.decode("", ""));
            AdRecordStore.getInstance().save(info);
            JSONObject d = new JSONObject();
            try {
                d.putOpt(StringDecoder.decode("", ""), spaceAfterClean - spaceBeforeClean);
            } catch (JSONException ignored) {
                ignored.printStackTrace();
            }
            AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), d, info);
            //重启下载
            Downloader.getInstance(DownloadSdk.getContext()).restart(downloadInfo.getId());
        } else {//清理后空间仍然不够
            if (DownloadSdk.getDialogProvider() != null) {//如果开了对话框清理功能
                // Auto-open is turned off and a callback is registered under the ad's download URL
                // before the dialog is shown; the record is marked ignored only if showCleanDialog
                // returns true.
                info.setAutoOpen(false);
                DownloadCacheManager.getInstance().registerCallback(info.getDownloadUrl(), new SpaceDialogCallback() {});
                if (DownloadSdk.getDialogProvider().showCleanDialog(downloadInfo.getId(), downloadInfo.getUrl(), true, needSpace)) {
                    info.setIgnored(true);
                }
            } else {
                // Without a dialog provider an event with the extra value 3 is sent instead, and
                // the download is not restarted.
                JSONObject d = new JSONObject();
                try {
                    d.putOpt(StringDecoder.decode("", ""), 3);
                } catch (JSONException ignored) {
                    ignored.printStackTrace();
                }
                AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), d, info);
            }
        }

    }
}

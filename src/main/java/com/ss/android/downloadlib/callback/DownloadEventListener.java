/*
 * Receives download monitor events keyed by a numeric download id and forwards them to
 * AdEventReporter. A call goes through only when the id exists in the Downloader and its
 * DownloadInfo maps to an ad record in AdDownloadCache; otherwise it is dropped silently.
 * reportEvent passes the JSON unchanged to sendEventWithParams. reportStatus, for one specific
 * event name, adds download details and the ad id before it calls sendEventWithExtra.
 */
package com.ss.android.downloadlib.callback;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadAdController;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import codec.StringDecoder;

import org.json.JSONObject;

/**
 * 页面事件的监听,当有下载过程中的事件（如开始下载，下载暂停等）回来的时候，会回调给这里
 */
public class DownloadEventListener implements DownloadMonitorListener {

    @Override
    public void reportEvent(int downLoadInfoId, String event, JSONObject extraJson) {
        // Looks the id up in the Downloader bound to the SDK context; an unknown id ends the call
        // here.
        DownloadInfo info = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(downLoadInfoId);
        if (info == null) {
            return;
        }
        // The ad record is required because every report is sent on behalf of that record.
        DownloadAdInfo downloadAdInfo = AdDownloadCache.getInstance().findRecordByDownloadInfo(info);
        if (downloadAdInfo == null) {
            return;
        }
        AdEventReporter.getInstance().sendEventWithParams(event, extraJson, downloadAdInfo);
    }

    @Override
    public void reportStatus(int downLoadInfoId, String event, JSONObject extraJson) {
        DownloadInfo info = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(downLoadInfoId);
        if (info == null) {
            return;
        }
        DownloadAdInfo downloadAdInfo = AdDownloadCache.getInstance().findRecordByDownloadInfo(info);
        if (downloadAdInfo == null) {
            return;
        }
        //该事件额外附带下载信息与广告id
        if (StringDecoder.decode("", "").equals(event)) {
            // The extra fields are written into the object returned by copyJson, not straight into
            // the extraJson the caller passed in.
            extraJson = PackageUtils.copyJson(extraJson);
            DownloadAdController.fillDownloadDetails(extraJson, info);
            // The ad id sits next to the download details that fillDownloadDetails wrote from the
            // DownloadInfo.
            PackageUtils.putJsonSafely(extraJson, StringDecoder.decode("", ""), downloadAdInfo.getAdId());
        }
        AdEventReporter.getInstance().sendEventWithExtra(event, extraJson, downloadAdInfo);
    }
}

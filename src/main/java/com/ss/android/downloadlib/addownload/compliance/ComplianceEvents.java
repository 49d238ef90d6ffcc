package com.ss.android.downloadlib.addownload.compliance;

import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;
import com.ss.android.downloadlib.database.AdEventReporter;

import decoder.StringDecoder;

import org.json.JSONObject;

class ComplianceEvents {
    public static void sendEventForDownload(String str, long j) {
        DownloadTaskInfo downloadBundle = AdDownloadCache.getInstance().getDownloadBundle(j);
        if (!downloadBundle.isInvalid()) {
            downloadBundle.eventConfig.setRefer(str);
            AdEventReporter.getInstance().sendEvent(StringDecoder.decode("", ""), downloadBundle);
        }
    }

    public static void sendEventWithExtra(String str, JSONObject jSONObject, long j) {
        AdEventReporter.getInstance().sendEventWithParams(str, jSONObject, AdDownloadCache.getInstance().getDownloadBundle(j));
    }

    public static void sendEvent(String str, DownloadTaskInfo downloadTaskInfo) {
        AdEventReporter.getInstance().sendEvent(str, downloadTaskInfo);
    }

    public static void sendStatusEvent(int i, DownloadTaskInfo downloadTaskInfo) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(StringDecoder.decode("", ""), Integer.valueOf(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), jSONObject, downloadTaskInfo);
    }

    public static void sendStatusEventById(int i, long j) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(StringDecoder.decode("", ""), Integer.valueOf(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), jSONObject, AdDownloadCache.getInstance().getDownloadBundle(j));
    }

    public static void sendEventById(String str, long j) {
        sendEventWithExtra(str, null, j);
    }
}

/*
 * Static helpers that report compliance UI actions through AdEventReporter. When the caller has
 * only a numeric id, they resolve it to a DownloadTaskInfo from AdDownloadCache. The refer variant
 * sends under one fixed label with the caller's string as the refer, the label variants pass the
 * caller's label through, and the status variants wrap an int in a one-key JSON object sent under
 * a fixed label.
 */
package com.ss.android.downloadlib.addownload.compliance;

import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;
import com.ss.android.downloadlib.database.AdEventReporter;

import decoder.StringDecoder;

import org.json.JSONObject;

class ComplianceEvents {
    /**
     * Only this helper checks isInvalid, and an invalid bundle sends nothing. Otherwise the refer
     * is written into the bundle's event config before the send, so the reporter reads it from
     * there.
     */
    public static void sendEventForDownload(String refer, long id) {
        DownloadTaskInfo downloadBundle = AdDownloadCache.getInstance().getDownloadBundle(id);
        if (!downloadBundle.isInvalid()) {
            downloadBundle.eventConfig.setRefer(refer);
            AdEventReporter.getInstance().sendEvent(StringDecoder.decode("", ""), downloadBundle);
        }
    }

    public static void sendEventWithExtra(String label, JSONObject details, long id) {
        AdEventReporter.getInstance().sendEventWithParams(label, details, AdDownloadCache.getInstance().getDownloadBundle(id));
    }

    public static void sendEvent(String label, DownloadTaskInfo downloadTaskInfo) {
        AdEventReporter.getInstance().sendEvent(label, downloadTaskInfo);
    }

    public static void sendStatusEvent(int status, DownloadTaskInfo downloadTaskInfo) {
        JSONObject details = new JSONObject();
        try {
            // If putOpt fails, the trace is printed and the event still goes out with whatever the
            // details hold.
            details.putOpt(StringDecoder.decode("", ""), Integer.valueOf(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), details, downloadTaskInfo);
    }

    /**
     * Same as sendStatusEvent, but the bundle is looked up from the cache by id first.
     */
    public static void sendStatusEventById(int status, long id) {
        JSONObject details = new JSONObject();
        try {
            details.putOpt(StringDecoder.decode("", ""), Integer.valueOf(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), details, AdDownloadCache.getInstance().getDownloadBundle(id));
    }

    /**
     * Equivalent to sendEventWithExtra with null details.
     */
    public static void sendEventById(String label, long id) {
        sendEventWithExtra(label, null, id);
    }
}

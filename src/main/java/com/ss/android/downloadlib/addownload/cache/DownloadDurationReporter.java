/*
 * Sends an ad event when the gap between two int marks for a download exceeds a threshold read
 * from that download's settings, through a lazily created singleton.
 */
package com.ss.android.downloadlib.addownload.cache;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import h4.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadDurationReporter {
    public static DownloadDurationReporter getInstance() {
        if (instance == null) {
            // The double-checked creation locks on InstalledAppCache.class, the same monitor
            // InstalledAppCache uses for its own singleton.
            synchronized (InstalledAppCache.class) {
                if (instance == null) {
                    instance = new DownloadDurationReporter();
                }
            }
        }
        return instance;
    }

    public void reportDuration(int start, int end, DownloadAdInfo downloadAdInfo) {
        if (downloadAdInfo == null) {
            return;
        }
        // Settings are looked up by the record's position. A flag that reads as 0, which is also
        // its default, turns reporting off.
        DownloadConfig setting = DownloadConfig.obtain(downloadAdInfo.getPosition());
        if (setting.optInt(StringDecoder.decode("", ""), 0) == 0) {
            return;
        }
        int duration = end - start;
        // A start of zero or below means there is no start mark, so nothing is sent.
        if (start <= 0) {
            return;
        }
        // only report when the gap exceeds the configured threshold
        if (duration > setting.optInt(StringDecoder.decode("", ""), 500)) {
            // Example with the default threshold of 500: start 1000 and end 1700 give 700, which
            // is sent with 700, 1700 and a constant 1; end 1400 gives 400 and is dropped. A put
            // failure is printed, and the event still goes out with the fields added so far.
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode("", ""), duration);
                params.put(StringDecoder.decode("", ""), end);
                params.put(StringDecoder.decode("", ""), 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), params, downloadAdInfo);
        }
    }

    private static volatile DownloadDurationReporter instance;

    private DownloadDurationReporter() {
    }
}

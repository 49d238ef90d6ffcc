/*
 * Rebuilds cached report entries from a file in the app cache directory, reads battery data, and
 * hands both to ReportUtil to build and upload a report. Every Throwable is caught and printed, so
 * run never propagates a failure.
 */
package com.syraria;

import android.content.Context;
import android.text.TextUtils;

import StringKeys.StringDecoder;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CacheUploadTask implements Runnable {
    public final Context context;

    public CacheUploadTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            String cachedContent = NetworkProbe.readFileToString(new File(this.context.getCacheDir() + File.separator + StringDecoder.decode("", "")));
            JSONArray cacheDataArray = null;
            if (!TextUtils.isEmpty(cachedContent)) {
                // Each line must parse as a JSON object; one bad line aborts the whole run,
                // including the upload.
                String[] entries = cachedContent.split("\n");
                if (entries.length > 0) {
                    cacheDataArray = new JSONArray();
                    for (String entry : entries) {
                        cacheDataArray.put(new JSONObject(entry));
                    }
                }
            }
            if (BatteryMonitor.appContext == null && this.context != null) {
                BatteryMonitor.appContext = this.context.getApplicationContext();
            }
            BatteryInfo batteryInfo = BatteryMonitor.InstanceHolder.INSTANCE.readBatteryInfo();
            JSONObject report = ReportUtil.buildReport(this.context, batteryInfo, cacheDataArray);
            // The flag tells the upload whether cached entries were loaded, which decides whether
            // the cache file is deleted afterwards.
            ReportUtil.uploadReport(this.context, report, cacheDataArray != null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

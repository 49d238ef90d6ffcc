/*
 * Persists a single JSON record of interstitial shows counted for the current period, read and
 * written through SharedPrefsUtils' daily show data. recordShow increments or restarts the count.
 * getShowCount reads it and returns 0 when the record is missing, unparsable or from another
 * period. isSameDay decides the period by comparing both timestamps formatted with the shared
 * dateFormat.
 */
package com.kwad.components.ad.interstitial.counter;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.AdLogger;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.utils.SharedPrefsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import textcodec.StringDecoder;

/**
 * 每天累计展示次数
 */

@KsJson
public class DailyShowCounter extends ResponseModel {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""));

    /**
     * Holds the time of the first show of the stored period; later shows in the same period leave
     * it unchanged.
     */
    public long lastUpdateTime = -1;
    public int showCount = 0;

    /**
     * 记录
     */
    public static void recordShow(Context context) {
        String jsonStr = SharedPrefsUtils.getDailyShowData();
        DailyShowCounter dailyShowCounter = new DailyShowCounter();
        if (TextUtils.isEmpty(jsonStr)) {
            dailyShowCounter.showCount = 1;
            dailyShowCounter.lastUpdateTime = System.currentTimeMillis();
            SharedPrefsUtils.saveDailyShowData(context, dailyShowCounter.toJson().toString());
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            dailyShowCounter.parseJson(jsonObject);
            // Example: a stored count of 2 from the current period becomes 3, while a stored
            // record from another period becomes count 1 stamped with now. If parsing throws,
            // nothing is saved and the show is dropped.
            if (isSameDay(dailyShowCounter.lastUpdateTime, System.currentTimeMillis())) {
                dailyShowCounter.showCount++;
            } else {
                dailyShowCounter.showCount = 1;
                dailyShowCounter.lastUpdateTime = System.currentTimeMillis();
            }
            SharedPrefsUtils.saveDailyShowData(context, dailyShowCounter.toJson().toString());
        } catch (Exception e) {
            AdLogger.printStackTraceOnly(e);
        }
    }

    private static boolean isSameDay(long lastUpdate, long now) {
        boolean isSameDay = false;
        // A timestamp of 0 or below, such as the -1 default, never matches, which forces a
        // restart.
        if (lastUpdate > 0 && now > 0) {
            try {
                String lastUpdateStr = dateFormat.format(new Date(lastUpdate));
                String nowStr = dateFormat.format(new Date(now));
                isSameDay = lastUpdateStr.equals(nowStr);
            } catch (Exception e) {
                AdLogger.printStackTraceOnly(e);
            }
        }
        return isSameDay;
    }

    public static int getShowCount() {
        String jsonStr = SharedPrefsUtils.getDailyShowData();
        if (TextUtils.isEmpty(jsonStr)) {
            return  0;
        }
        DailyShowCounter dailyShowCounter = new DailyShowCounter();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            dailyShowCounter.parseJson(jsonObject);
            // Stale records are only reported as 0 here; recordShow is what overwrites them.
            if (!isSameDay(dailyShowCounter.lastUpdateTime, System.currentTimeMillis())) {
                return 0;
            }
            return dailyShowCounter.showCount;
        } catch (Exception e) {
            AdLogger.printStackTraceOnly(e);
        }
        return 0;
    }
}

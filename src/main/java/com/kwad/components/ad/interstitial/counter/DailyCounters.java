/*
 * Keeps one persisted record of interstitial show and click counts for the current period, stored
 * as JSON through SharedPrefsUtils. recordShow and recordClick each read the record, bump their
 * own count and write it back, while getShowCount and getClickCount only read it. A record whose
 * lastUpdateTime formats differently from now under dateFormat counts as stale: writers restart
 * both counts and readers report 0. Parse and save failures are logged and swallowed, so a write
 * can be lost without notice.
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
 * 每天累计次数
 */

@KsJson
public class DailyCounters extends ResponseModel {

    /**
     * Shared pattern used by isSameDay; two timestamps fall in the same period exactly when their
     * formatted strings are equal.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""));

    /**
     * Set on the first write of a period and left alone by later writes in that period. -1 means
     * never recorded, which isSameDay treats as not matching.
     */
    public long lastUpdateTime = -1;
    public int showCount = 0;
    public int clickCount = 0;

    /**
     * 记录
     */
    public static void recordShow(Context context) {
        String jsonStr = SharedPrefsUtils.getDailyCountersData();
        DailyCounters dailyCounters = new DailyCounters();
        // With no stored record, the new record starts at showCount 1 and clickCount 0.
        if (TextUtils.isEmpty(jsonStr)) {
            dailyCounters.showCount = 1;
            dailyCounters.lastUpdateTime = System.currentTimeMillis();
            SharedPrefsUtils.saveDailyCountersData(context, dailyCounters.toJson().toString());
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            dailyCounters.parseJson(jsonObject);
            // Same period: 4 stored shows become 5 and clicks are kept. Otherwise shows restart at
            // 1, clicks at 0, and the timestamp moves to now.
            if (isSameDay(dailyCounters.lastUpdateTime, System.currentTimeMillis())) {
                dailyCounters.showCount++;
            } else {
                dailyCounters.showCount = 1;
                dailyCounters.clickCount = 0;
                dailyCounters.lastUpdateTime = System.currentTimeMillis();
            }
            SharedPrefsUtils.saveDailyCountersData(context, dailyCounters.toJson().toString());
        } catch (Exception e) {
            AdLogger.printStackTraceOnly(e);
        }
    }

    /**
     * Mirror of recordShow for clicks: clicks are incremented or restart at 1, and a new period
     * also zeroes showCount.
     */
    public static void recordClick(Context context) {
        String jsonStr = SharedPrefsUtils.getDailyCountersData();
        DailyCounters dailyCounters = new DailyCounters();
        if (TextUtils.isEmpty(jsonStr)) {
            dailyCounters.clickCount = 1;
            dailyCounters.lastUpdateTime = System.currentTimeMillis();
            SharedPrefsUtils.saveDailyCountersData(context, dailyCounters.toJson().toString());
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            dailyCounters.parseJson(jsonObject);
            if (isSameDay(dailyCounters.lastUpdateTime, System.currentTimeMillis())) {
                dailyCounters.clickCount++;
            } else {
                dailyCounters.clickCount = 1;
                dailyCounters.showCount = 0;
                dailyCounters.lastUpdateTime = System.currentTimeMillis();
            }
            SharedPrefsUtils.saveDailyCountersData(context, dailyCounters.toJson().toString());
        } catch (Exception e) {
            AdLogger.printStackTraceOnly(e);
        }
    }

    private static boolean isSameDay(long lastUpdate, long now) {
        boolean isSameDay = false;
        // Non-positive timestamps, including the -1 default, always yield false, so the calling
        // writer resets the record.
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
        String jsonStr = SharedPrefsUtils.getDailyCountersData();
        if (TextUtils.isEmpty(jsonStr)) {
            return  0;
        }
        DailyCounters dailyCounters = new DailyCounters();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            dailyCounters.parseJson(jsonObject);
            // A record from an earlier period is not rewritten here; it stays stored until the
            // next record call replaces it.
            if (!isSameDay(dailyCounters.lastUpdateTime, System.currentTimeMillis())) {
                return 0;
            }
            return dailyCounters.showCount;
        } catch (Exception e) {
            AdLogger.printStackTraceOnly(e);
        }
        return 0;
    }

    public static int getClickCount() {
        String jsonStr = SharedPrefsUtils.getDailyCountersData();
        if (TextUtils.isEmpty(jsonStr)) {
            return  0;
        }
        DailyCounters dailyCounters = new DailyCounters();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            dailyCounters.parseJson(jsonObject);
            if (!isSameDay(dailyCounters.lastUpdateTime, System.currentTimeMillis())) {
                return 0;
            }
            return dailyCounters.clickCount;
        } catch (Exception e) {
            AdLogger.printStackTraceOnly(e);
        }
        return 0;
    }
}

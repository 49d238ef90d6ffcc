/*
 * Tracks how many times a page was recorded in the current period, kept as one JSON record in
 * SharedPrefsUtils' daily page data. recordShow reads, updates and saves that record, and getCount
 * reads it without writing. Failures are logged with AdLogger.printStackTrace, and the call
 * continues with its default outcome.
 */
package com.kwad.components.ad.interstitial.pagecounter;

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
public class DailyPageCounter extends ResponseModel {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""));

    public long lastUpdateTime = -1;
    /**
     * Count for the period that began at lastUpdateTime; it is meaningful only while isSameDay
     * holds for that timestamp and now.
     */
    public int count = 0;

    /**
     * 记录
     */
    public static void recordShow(Context context) {
        String jsonStr = SharedPrefsUtils.getDailyPageData();
        DailyPageCounter dailyPageCounter = new DailyPageCounter();
        // First ever call: no stored JSON exists, so the record is created with count 1 and the
        // current time.
        if (TextUtils.isEmpty(jsonStr)) {
            dailyPageCounter.count = 1;
            dailyPageCounter.lastUpdateTime = System.currentTimeMillis();
            SharedPrefsUtils.saveDailyPageData(context, dailyPageCounter.toJson().toString());
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            dailyPageCounter.parseJson(jsonObject);
            // The same period increments the count, for example from 6 to 7. A new period resets
            // it to 1 and restamps, so counts never carry across periods.
            if (isSameDay(dailyPageCounter.lastUpdateTime, System.currentTimeMillis())) {
                dailyPageCounter.count++;
            } else {
                dailyPageCounter.count = 1;
                dailyPageCounter.lastUpdateTime = System.currentTimeMillis();
            }
            SharedPrefsUtils.saveDailyPageData(context, dailyPageCounter.toJson().toString());
        } catch (Exception e) {
            AdLogger.printStackTrace(e);
        }
    }

    private static boolean isSameDay(long lastUpdate, long now) {
        boolean isSameDay = false;
        // Both timestamps must be positive; equality of the two formatted strings is the whole
        // test.
        if (lastUpdate > 0 && now > 0) {
            try {
                String lastUpdateStr = dateFormat.format(new Date(lastUpdate));
                String nowStr = dateFormat.format(new Date(now));
                isSameDay = lastUpdateStr.equals(nowStr);
            } catch (Exception e) {
                AdLogger.printStackTrace(e);
            }
        }
        return isSameDay;
    }

    public static int getCount() {
        String jsonStr = SharedPrefsUtils.getDailyPageData();
        if (TextUtils.isEmpty(jsonStr)) {
            return  0;
        }
        DailyPageCounter dailyPageCounter = new DailyPageCounter();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            dailyPageCounter.parseJson(jsonObject);
            // Returns 0 for an old record rather than its stored count, without modifying storage.
            if (!isSameDay(dailyPageCounter.lastUpdateTime, System.currentTimeMillis())) {
                return 0;
            }
            return dailyPageCounter.count;
        } catch (Exception e) {
            AdLogger.printStackTrace(e);
        }
        return 0;
    }
}

// Stand-in for the ad SDK's preference helper: the daily counters' JSON, kept in the app's SharedPreferences.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

public final class SharedPrefsUtils {
    private static final String PREFS = "ksadsdk_counters";
    private static final String KEY_DAILY_COUNTERS = "daily_counters";
    private static final String KEY_DAILY_SHOW = "daily_show";
    private static final String KEY_DAILY_PAGE = "daily_page";

    public static String getDailyCountersData() {
        return get(KEY_DAILY_COUNTERS);
    }

    public static void saveDailyCountersData(Context context, String data) {
        save(context, KEY_DAILY_COUNTERS, data);
    }

    public static String getDailyShowData() {
        return get(KEY_DAILY_SHOW);
    }

    public static void saveDailyShowData(Context context, String data) {
        save(context, KEY_DAILY_SHOW, data);
    }

    public static String getDailyPageData() {
        return get(KEY_DAILY_PAGE);
    }

    public static void saveDailyPageData(Context context, String data) {
        save(context, KEY_DAILY_PAGE, data);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        Context context = ServiceProvider.getContext();
        return context == null ? null : prefs(context).getString(key, null);
    }

    private static void save(Context context, String key, String data) {
        if (context != null) {
            prefs(context).edit().putString(key, data).apply();
        }
    }
}

package com.dorlarex.libui.utils;

import android.content.Context;

import prefs.PrefsChecker;

public class ExpiryUtils {
    public static final long TWO_DAYS_MILLIS = 2 * 24 * 60 * 60 * 1000; // 48 hours in milliseconds


    public static boolean isExpired(Context context, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        long recordedTimeMillis = getRecordedTime(context, key);

        // Calculate the difference in milliseconds
        long differenceMillis = currentTimeMillis - recordedTimeMillis;

        // Check if the difference is greater than two days (in milliseconds)
        return differenceMillis > TWO_DAYS_MILLIS;
    }

    public static long getRecordedTime(Context context, String key) {
        return PreferenceHelper.getLong(context, key);
    }

    public static boolean isNotRecorded(Context context, String key) {
        return !PrefsChecker.isRecorded(context, key);
    }
    public static boolean isAnyNotRecorded(Context context, String... keys) {
        return !PrefsChecker.isRecorded(context, keys);
    }


    public static void markRecorded(Context context, String key) {
        // Get the current time in milliseconds
        long currentTimeMillis = System.currentTimeMillis();
        PreferenceHelper.put(context, key, currentTimeMillis);
    }
}

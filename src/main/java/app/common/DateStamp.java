/*
 * Formats the current day or a given timestamp as text, using patterns from StringDecoder in the
 * default locale, and detects a change of day. The change check compares today's text with a value
 * held in PrefsStore.
 */
package app.common;

import android.text.TextUtils;

import app.strings.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateStamp {
    public static String getTodayString() {
        return new SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault()).format(new Date());
    }

    public static String getTodayText() {
        return new SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault()).format(new Date());
    }

    /**
     * The new day's text is written back before returning true, so only the first call after the
     * stored text stops matching reports a change. Later calls on the same day return false.
     */
    public static boolean isDateChanged() {
        String lastDateString = (String) PrefsStore.get(StringDecoder.decode("", ""), "");
        String todayString = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault()).format(new Date());
        if (!TextUtils.equals(todayString, lastDateString)) {
            PrefsStore.put(StringDecoder.decode("", ""), todayString);
            return true;
        }
        return false;
    }

    public static String formatTimestamp(long timestamp) {
        return new SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault()).format(timestamp);
    }
}

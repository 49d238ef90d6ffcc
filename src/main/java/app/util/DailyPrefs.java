/*
 * Tracks, per key, whether something has already happened today, backed by a private
 * SharedPreferences file. Each key is stored under key plus keySuffix and holds the local date
 * string built by getTodayDate. updateIfChanged compares that value with today and rewrites it,
 * and removeValue deletes it so the next check counts as a new day. getInstance hands out one
 * shared instance built from the first context passed to it.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import codec.StringDecoder;

import java.util.Calendar;

public class DailyPrefs {

    public static final String dailyKey = StringDecoder.decode("", "");
    public SharedPreferences prefs;
    public static DailyPrefs instance;
    public static final String keySuffix = StringDecoder.decode("", "");

    public static synchronized DailyPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new DailyPrefs(context);
        }
        return instance;
    }

    public DailyPrefs(Context context) {
        prefs = context.getApplicationContext()
                .getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
    }

    /**
     * If date is changed, stores today's date for the key and returns true
     */
    public boolean updateIfChanged(String key) {
        // A missing entry reads as an empty string, which never equals a built date, so the first
        // call for a key returns true.
        String lastDailyTrigger = prefs.getString(key+keySuffix, "");
        String today = getTodayDate();

        if (!lastDailyTrigger.equals(today)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key +keySuffix, today);
            // apply writes to disk in the background but updates the in-memory values at once, so
            // a second call on the same day already returns false.
            editor.apply();
            return true;
        }
        return false;
    }

    public void removeValue(String key){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key+keySuffix);
        editor.apply();
    }

    public final String getTodayDate() {
        Calendar now = Calendar.getInstance();
        // Calendar months run from 0, hence the + 1. Numbers are not zero-padded and follow the
        // device's default time zone, so a new day starts at local midnight.
        return String.valueOf(now.get(Calendar.YEAR)) +
                StringDecoder.decode("", "") + (now.get(Calendar.MONTH) + 1) +
                StringDecoder.decode("", "") + now.get(Calendar.DAY_OF_MONTH);
    }

    // filler: decodes strings and sleeps, results are unused
    public final void pauseAwhile(String value) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        long parity = System.currentTimeMillis() % 2L;
        try {
            Thread.sleep(40189L);
        } catch (Exception e) {
        }
        long val = System.currentTimeMillis() % 32423423L;
        try {
            Thread.sleep(66280L);
        } catch (Exception e) {
        }
        try {
            Thread.sleep(11698L);
        } catch (Exception e) {
        }
    }

    // filler: decodes strings and always returns the same value
    public final long _libDecode(String value) {
        for (int i = 0; i < 1; i++) {
            StringDecoder.decode("", "");
        }
        StringDecoder.decode("", "");
        long seed = System.currentTimeMillis() % 32423423L;
        long salt = System.currentTimeMillis() % 2L;
        long ms = System.currentTimeMillis() % 32423423L;
        return 81759L;
    }
}

package prefs;

import android.content.Context;

import com.dorlarex.libui.utils.PreferenceHelper;

/**
 * Tells whether time stamps were recorded under the given preference keys.
 */
public class PrefsChecker {

    public static boolean isRecorded(Context context, String... keys) {
        for (String key : keys) {
            if (!PreferenceHelper.contains(context, key)) {
                return false;
            }
        }
        return true;
    }
}

// Stand-in for the KS device-fingerprint module's settings reader (not served): system settings by key; no options.
package com.velbeno.kuaishou.addfp.common.settings;

import android.content.Context;
import android.provider.Settings;

public final class SettingsReader {

    private SettingsReader() {
    }

    public static String getString(Context context, String key) {
        return Settings.System.getString(context.getContentResolver(), key);
    }

    public static String readValue(Context context) {
        return "";
    }

    public static int getOption() {
        return 0;
    }
}

/*
 * Wraps one shared-preferences file opened with mode 0 (MODE_PRIVATE). It holds a single string
 * value and a boolean flag. If opening fails, the fields stay null and later calls throw.
 */
package com.velbeno.kuaishou.addfp.android.device;

import android.content.Context;
import android.content.SharedPreferences;

import strings.StringDecoder;

public class PrefsStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        try {
            this.prefs = context.getSharedPreferences(StringDecoder.decode("", ""), 0);
            this.editor = this.prefs.edit();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void saveString(String value) {
        this.editor.putString(StringDecoder.decode("", ""), value);
        // commit writes synchronously, so the value is on disk before saveString returns.
        this.editor.commit();
    }

    public boolean isFlagSet() {
        // Reads true when the flag has never been written.
        return this.prefs.getBoolean(StringDecoder.decode("", ""), true);
    }

    public String getValue() {
        return this.prefs.getString(StringDecoder.decode("", ""), "");
    }
}

package com.velbeno.kuaishou.addfp.android.device;

import android.content.Context;
import android.content.SharedPreferences;

import strings.StringDecoder;

public class PrefsStore {
    private SharedPreferences editor;
    private SharedPreferences.Editor editor2;

    public PrefsStore(Context context) {
        try {
            this.editor = context.getSharedPreferences(StringDecoder.decode("", ""), 0);
            this.editor2 = this.editor.edit();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void saveString(String str) {
        this.editor2.putString(StringDecoder.decode("", ""), str);
        this.editor2.commit();
    }

    public boolean isFlagSet() {
        return this.editor.getBoolean(StringDecoder.decode("", ""), true);
    }

    public String getValue() {
        return this.editor.getString(StringDecoder.decode("", ""), "");
    }
}

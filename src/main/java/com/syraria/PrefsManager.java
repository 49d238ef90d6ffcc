package com.syraria;

import android.content.Context;
import android.content.SharedPreferences;

import text.StringResolver;

public class PrefsManager {
    public static volatile PrefsManager instance;
    public final SharedPreferences preferences = NetworkProbe.getContext().getSharedPreferences(StringResolver.decode("", ""), Context.MODE_PRIVATE);

    public static PrefsManager getInstance() {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager();
                }
            }
        }
        return instance;
    }
}

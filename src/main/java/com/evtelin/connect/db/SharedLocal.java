/*
 * Reads and writes strings in one private SharedPreferences file through the Context from
 * ContextLocal, so setContext must have run first.
 */
package com.evtelin.connect.db;

import android.content.Context;

import com.evtelin.connect.cache.ContextLocal;

import StringKeys.StringDecoder;

/**
 * SharedPreferences持久化存储
 *
 */
public class SharedLocal {

    public static String getStr(String key) {
        // A null key makes this return null, and putStr ignores null keys in the same way.
        if (key == null) {
            return null;
        }
        return ContextLocal.getContext()
                .getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE)
                .getString(key, null);
    }

    public static void putStr(String key, String value) {
        if (key == null) {
            return;
        }
        // apply writes in the background, so a failed write is not reported back to the caller.
        ContextLocal.getContext()
                .getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }

}

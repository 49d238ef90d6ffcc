/*
 * Wraps one SharedPreferences file, opened in private mode when the store is built, as an
 * IKVStore. Each setter writes the key with getPrefix() in front and saves it with apply(). The
 * put methods of the interface call those setters and return the store, so calls can be chained.
 * Each getter reads through the same prefix.
 */
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.Set;

/**
 * A key-value store over one SharedPreferences file, its keys under getPrefix(). A getter answers the default when
 * the key holds a value of another type.
 */
public class KVStore implements IKVStore {

    public final String name;
    public final Context context;
    public final String appId;
    public final SharedPreferences prefs;

    public KVStore(String name, Context context, String appId) {
        this.name = name;
        this.context = context;
        this.appId = appId;
        // The file is opened once, and every later read and write shares this one instance.
        this.prefs = PrefsStore.openPrefs(context, name, Context.MODE_PRIVATE);
    }

    /**
     * Every key passes through here. With "" a key "a" is stored as "a"; an override answering
     * "x_" would store it as "x_a".
     */
    public String getPrefix() {
        return "";
    }

    /** Removes a key as the store held it before (without the prefix). */
    public void remove2(String key) {
        // Skips getPrefix(), so with a non-empty prefix this reaches the bare key while remove()
        // reaches the prefixed one.
        prefs.edit().remove(key).apply();
    }

    public void setInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a failed disk
        // write is never reported to the caller.
        prefs.edit().putInt(getPrefix() + key, value).apply();
    }

    public void setLong(String key, long value) {
        prefs.edit().putLong(getPrefix() + key, value).apply();
    }

    public void setString(@NonNull String key, String value) {
        prefs.edit().putString(getPrefix() + key, value).apply();
    }

    public void setStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(getPrefix() + key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(getPrefix() + key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            // Example: after setInt("k", 5), getBoolean("k", false) hits the cast failure and
            // answers false.
            return prefs.getBoolean(getPrefix() + key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public int getInt(String key, int defaultValue) {
        try {
            return prefs.getInt(getPrefix() + key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public long getLong(String key, long defaultValue) {
        try {
            return prefs.getLong(getPrefix() + key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public String getString(@NonNull String key, @Nullable String defaultValue) {
        try {
            return prefs.getString(getPrefix() + key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        try {
            // The set answered is the one SharedPreferences holds, so callers must not change it.
            return prefs.getStringSet(getPrefix() + key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public IKVStore putString(String key, String value) {
        // Each call in a chain such as putInt("a", 1).putLong("b", 2) makes its own edit and its
        // own apply().
        setString(key, value);
        return this;
    }

    @Override
    public IKVStore putInt(String key, int value) {
        setInt(key, value);
        return this;
    }

    @Override
    public IKVStore putLong(String key, long value) {
        setLong(key, value);
        return this;
    }

    @Override
    public IKVStore putBoolean(String key, boolean value) {
        setBoolean(key, value);
        return this;
    }

    @Override
    public IKVStore putStringSet(String key, Set<String> value) {
        setStringSet(key, value);
        return this;
    }

    @Override
    public IKVStore remove(String key) {
        prefs.edit().remove(getPrefix() + key).apply();
        return this;
    }

    @Override
    public boolean contains(String key) {
        // True whatever type the value has, so this can be true while a getter answers its
        // default.
        return prefs.contains(getPrefix() + key);
    }
}

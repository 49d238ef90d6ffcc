/*
 * Key-value store over SharedPreferences that migrates entries from an older encrypted form to
 * plain typed entries as they are read. Each getter checks for the encrypted-form key and decrypts
 * and parses that entry with a key derived from the context and store name. It then deletes the
 * old entry, writes the plain value through the matching setter, and finally reads the plain
 * entry. Setters write plain values under getPrefix() plus the key, and getPrefix returns an empty
 * prefix, so plain entries use the bare key.
 */
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

import app.log.DefaultLogger;
import stringkeys.StringDecoder;

public class PrefsStore2 extends KVStore {

    public PrefsStore2(String name, Context ctx, String prefix) {
        super(name, ctx, prefix);
        // Opens a companion preferences file named from a decoded prefix plus this store's name;
        // when that file lacks one marker key but holds another, this store's preferences are
        // cleared through StoreFactory.
        SharedPreferences prefs1 = PrefsStore.openPrefs(this.context, MessageBuilder.startBuilder(StringDecoder.decode("", "")).append(this.name).toString(), Context.MODE_PRIVATE);
        if (!prefs1.contains(StringDecoder.decode("", ""))) {
            if (prefs1.contains(StringDecoder.decode("", ""))) {
                StoreFactory.clearPreferences(this.prefs, this.name);
            }
        }
    }

    @Override
    public String getPrefix() {
        return "";
    }

    @Override
    public void remove2(String key) {
        // Builds the encrypted-form key for the given key; the entry is removed and logged only if
        // present, so an absent key leaves the store unchanged.
        String key0 = MessageBuilder.buildKey(StringDecoder.decode("", ""), key);
        if (prefs.contains(key0)) {
            prefs.edit().remove(key0).apply();
            DefaultLogger.getLogger().info(StringDecoder.decode("", ""), this.name, key0);
        }
    }

    @Override
    public void setInt(String key, int value) {
        // apply writes to disk asynchronously, but SharedPreferences updates its in-memory map at
        // once, so a read that follows sees the new value.
        this.prefs.edit().putInt(this.getPrefix() + key, value).apply();
    }

    @Override
    public void setLong(String key, long value) {
        this.prefs.edit().putLong(this.getPrefix() + key, value).apply();
    }

    @Override
    public void setString(@NonNull String key, String value) {
        this.prefs.edit().putString(this.getPrefix() + key, value).apply();
    }

    @Override
    public void setStringSet(String key, Set<String> value) {
        this.prefs.edit().putStringSet(this.getPrefix() + key, value).apply();
    }

    @Override
    public void setBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(this.getPrefix() + key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String encKey = MessageBuilder.buildKey(StringDecoder.decode("", ""), key);
        if (prefs.contains(encKey)) {
            String v = prefs.getString(encKey, null);
            boolean value = defaultValue;
            if (!TextUtils.isEmpty(v)) {
                try {
                    // A decryption or parsing failure is logged and leaves the default, and the
                    // migration then writes that default as the plain value.
                    value = Boolean.parseBoolean(EncryptedKVStore.decrypt(v, EncryptedKVStore.deriveKey(context, name), name));
                } catch (Throwable t) {
                    DefaultLogger.getLogger().error(StringDecoder.decode("", ""), t, this.name, key);
                }
            }
            // Order matters: the encrypted entry is removed before the plain value is written, and
            // the final read returns the migrated value; later calls skip this block because the
            // encrypted key is gone.
            prefs.edit().remove(encKey).apply();
            remove2(key);
            setBoolean(key, value);
            DefaultLogger.getLogger().info(StringDecoder.decode("", ""), this.name, key);
        }
        return prefs.getBoolean(this.getPrefix() + key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        String encKey = MessageBuilder.buildKey(StringDecoder.decode("", ""), key);
        if (prefs.contains(encKey)) {
            String v = prefs.getString(encKey, null);
            int value = defaultValue;
            if (!TextUtils.isEmpty(v)) {
                try {
                    // Example: the entry decrypts to "12", so 12 is written and getInt returns 12;
                    // if decrypting throws, getInt(key, 5) writes and returns 5.
                    value = Integer.parseInt(EncryptedKVStore.decrypt(v, EncryptedKVStore.deriveKey(context, name), name));
                } catch (Throwable t) {
                    DefaultLogger.getLogger().error(StringDecoder.decode("", ""), t, this.name, key);
                }
            }
            prefs.edit().remove(encKey).apply();
            remove2(key);
            setInt(key, value);
            DefaultLogger.getLogger().info(StringDecoder.decode("", ""), this.name, key);
        }
        return prefs.getInt(this.getPrefix() + key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        String encKey = MessageBuilder.buildKey(StringDecoder.decode("", ""), key);
        if (prefs.contains(encKey)) {
            String v = prefs.getString(encKey, null);
            long value = defaultValue;
            if (!TextUtils.isEmpty(v)) {
                try {
                    value = Long.parseLong(EncryptedKVStore.decrypt(v, EncryptedKVStore.deriveKey(context, name), name));
                } catch (Throwable t) {
                    DefaultLogger.getLogger().error(StringDecoder.decode("", ""), t, this.name, key);
                }
            }
            prefs.edit().remove(encKey).apply();
            remove2(key);
            setLong(key, value);
            DefaultLogger.getLogger().info(StringDecoder.decode("", ""), this.name, key);
        }
        return prefs.getLong(this.getPrefix() + key, defaultValue);
    }

    @Override
    public String getString(@NonNull String key, @Nullable String defaultValue) {
        String encKey = MessageBuilder.buildKey(StringDecoder.decode("", ""), key);
        if (prefs.contains(encKey)) {
            String v = prefs.getString(encKey, null);
            String dv = defaultValue;
            // An empty stored string skips decryption, so the caller's default, which may be null,
            // is what gets written.
            if (!TextUtils.isEmpty(v)) {
                dv = EncryptedKVStore.decrypt(v, EncryptedKVStore.deriveKey(context, this.name), this.name);
            }
            prefs.edit().remove(encKey).apply();
            remove2(key);
            setString(key, dv);
            DefaultLogger.getLogger().info(StringDecoder.decode("", ""), this.name, key);
        }
        return prefs.getString(this.getPrefix() + key, defaultValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        String encKey = MessageBuilder.buildKey(StringDecoder.decode("", ""), key);
        if (prefs.contains(encKey)) {
            String v = prefs.getString(encKey, null);
            Set<String> dv = defaultValue;
            if (!TextUtils.isEmpty(v)) {
                dv = EncryptedKVStore.parseSet(EncryptedKVStore.decrypt(v, EncryptedKVStore.deriveKey(context, this.name), this.name), this.name);
            }
            prefs.edit().remove(encKey).apply();
            remove2(key);
            // A null parse result is replaced by an empty set before writing.
            setStringSet(key, dv != null ? dv : new HashSet<String>());
            DefaultLogger.getLogger().info(StringDecoder.decode("", ""), this.name, key);
        }
        return prefs.getStringSet(this.getPrefix() + key, defaultValue);
    }
}

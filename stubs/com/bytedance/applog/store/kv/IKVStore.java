// Stand-in for the ByteDance AppLog SDK type of this name (com.bytedance.applog, not served): only the members the
// telemetry code calls.
package com.bytedance.applog.store.kv;

import java.util.Set;

/** A key-value store; the put methods return the store so that calls chain. */
public interface IKVStore {

    IKVStore putString(String key, String value);

    IKVStore putInt(String key, int value);

    IKVStore putLong(String key, long value);

    IKVStore putBoolean(String key, boolean value);

    IKVStore putStringSet(String key, Set<String> value);

    IKVStore remove(String key);

    String getString(String key, String defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    boolean contains(String key);
}

package com.syraria;

import android.content.Context;
import android.text.TextUtils;

import outline.StringBuilders;
import text.StringResolver;

public class UploadTimer {
    public static volatile UploadTimer instance;
    public final PrefStore store;
    public final Context appContext;

    public UploadTimer(Context context) {
        this.store = new PrefStore(StringResolver.decode("", ""));
        this.appContext = context.getApplicationContext();
    }

    public void recordInterval(long intervalSeconds) {
        PrefStore prefStore = this.store;
        String name = StringResolver.decode("", "");
        prefStore.putLong(StringBuilders.of(name).append(StringResolver.decode("", "")).toString(), intervalSeconds);
        this.store.putLong(androidx.appcompat.widget.a_2.a("gSU=\n", "9VZ8oEbWp3g=\n", StringBuilders.of(name)), System.currentTimeMillis());
    }

    public final boolean isDue(String name) {
        long intervalSeconds = this.store.getLong(StringBuilders.of(name).append(StringResolver.decode("", "")).toString(), 0L);
        if (intervalSeconds <= 0) {
            return true;
        }
        return Math.abs(System.currentTimeMillis() - this.store.getLong(StringBuilders.of(name).append(StringResolver.decode("", "")).toString(), 0L)) / 1000 >= intervalSeconds;
    }

    public long getInterval() {
        return this.store.getLong(StringResolver.decode("", ""), 0L);
    }

    public class PrefStore {
        public final String prefix;

        public PrefStore(String name) {
            this.prefix = TextUtils.isEmpty(name) ? name : androidx.appcompat.widget.a_2.a("eg==\n", "Jc2TVEk20AQ=\n", StringBuilders.of(name));
        }

        public final void putString(String key, String value) {
            try {
                if (DeviceUtils.isMainProcess(NetworkProbe.appContext)) {
                    PrefsManager prefsManager = PrefsManager.getInstance();
                    if (!TextUtils.isEmpty(key)) {
                        prefsManager.preferences.edit().putString(key, value).apply();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void putLong(String key, long value) {
            putString(androidx.constraintlayout.core.motion.utils.a_2.a(new StringBuilder(), this.prefix, key), String.valueOf(value));
        }

        public long getLong(String key, long defaultValue) {
            String prefixedKey = androidx.constraintlayout.core.motion.utils.a_2.a(new StringBuilder(), this.prefix, key);
            String value = String.valueOf(defaultValue);
            try {
                if (DeviceUtils.isMainProcess(NetworkProbe.appContext)) {
                    value = PrefsManager.getInstance().preferences.getString(prefixedKey, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                return Long.parseLong(value);
            } catch (Exception e) {
                return defaultValue;
            }
        }
    }
}

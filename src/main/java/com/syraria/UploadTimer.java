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

    public void recordInterval(long j) {
        PrefStore prefStore = this.store;
        String name = StringResolver.decode("", "");
        prefStore.putLong(StringBuilders.of(name).append(StringResolver.decode("", "")).toString(), j);
        this.store.putLong(androidx.appcompat.widget.a_2.a("gSU=\n", "9VZ8oEbWp3g=\n", StringBuilders.of(name)), System.currentTimeMillis());
    }

    public final boolean isDue(String str) {
        long j = this.store.getLong(StringBuilders.of(str).append(StringResolver.decode("", "")).toString(), 0L);
        if (j <= 0) {
            return true;
        }
        return Math.abs(System.currentTimeMillis() - this.store.getLong(StringBuilders.of(str).append(StringResolver.decode("", "")).toString(), 0L)) / 1000 >= j;
    }

    public long getInterval() {
        return this.store.getLong(StringResolver.decode("", ""), 0L);
    }

    public class PrefStore {
        public final String prefix;

        public PrefStore(String str) {
            this.prefix = TextUtils.isEmpty(str) ? str : androidx.appcompat.widget.a_2.a("eg==\n", "Jc2TVEk20AQ=\n", StringBuilders.of(str));
        }

        public final void putString2(String str, String str2) {
            try {
                if (DeviceUtils.isMainProcess(NetworkProbe.appContext)) {
                    PrefsManager prefsManager = PrefsManager.getInstance();
                    if (!TextUtils.isEmpty(str)) {
                        prefsManager.preferences.edit().putString(str, str2).apply();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void putLong(String str, long j) {
            putString2(androidx.constraintlayout.core.motion.utils.a_2.a(new StringBuilder(), this.prefix, str), String.valueOf(j));
        }

        public long getLong(String str, long j) {
            String key = androidx.constraintlayout.core.motion.utils.a_2.a(new StringBuilder(), this.prefix, str);
            String valueOf = String.valueOf(j);
            try {
                if (DeviceUtils.isMainProcess(NetworkProbe.appContext)) {
                    valueOf = PrefsManager.getInstance().preferences.getString(key, valueOf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                return Long.parseLong(valueOf);
            } catch (Exception e2) {
                return j;
            }
        }
    }
}

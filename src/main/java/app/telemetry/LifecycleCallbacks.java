package app.telemetry;

import android.content.Context;

import app.strings.StringDecoder;

import com.bytedance.applog.store.kv.IKVStore;

public class LifecycleCallbacks {
    public static boolean debugEnabled = false;
    // Lazily creates the key-value store for the given Context
    public static final Factory<IKVStore> storeProvider = new Factory<IKVStore>() {
        @Override
        public IKVStore create(Object[] args) {
            return StoreFactory.getStore((Context) args[0], StringDecoder.decode("", ""));
        }
    };

    /**
     * Returns true when the in-memory flag is set, otherwise reads the flag from the store.
     */
    public static boolean isEnabled(Context context) {
        if (context == null) return false;
        if (debugEnabled) return true;
        IKVStore kvStore = storeProvider.get(context);
        return kvStore.getBoolean(StringDecoder.decode("", ""), false);
    }


}

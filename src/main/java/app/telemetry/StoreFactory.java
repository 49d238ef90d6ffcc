/*
 * Hands out key-value stores by name and caches each in a static map, so later requests for that
 * name return the first instance whatever config they pass. getStoreWithConfig builds an encrypted
 * store in security mode. If that constructor throws, it clears the preferences of that name and
 * builds a plain KVStore instead. getStore always builds a plain store, using a decoded app id.
 */
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.descriptor.AppConfig;
import codec.StringCodec;
import app.log.DefaultLogger;

import com.bytedance.applog.store.kv.IKVStore;
import com.bytedance.applog.store.kv.KVStoreConfig;

import java.util.HashMap;
import java.util.Map;

public class StoreFactory {

    /**
     * Keyed by store name only, so two app ids asking for the same name share one store.
     */
    public static final Map<String, IKVStore> stores = new HashMap<>();
    public static IKVStore getStoreWithConfig(AppConfig appConfig, Context context, String name) {
        IKVStore store;
        String appId = "";
        // These defaults stand when appConfig is null: an empty app id and the default KV config.
        KVStoreConfig config = KVStoreConfig.DEFAULT_CONFIG;

        if (appConfig != null) {
            config = appConfig.getKvConfig();
            appId = appConfig.getAppId();
        } else {
            DefaultLogger.getLogger().debug(StringCodec.decode("", ""), appId);
        }

        if (stores.containsKey(name)) {
            DefaultLogger.getLogger().info(StringCodec.decode("", ""), appId, name);
            return stores.get(name);
        }
        if (config.isSecurityMode()) {
            String key = config.getAesKey();
            try {
                DefaultLogger.getLogger().info(StringCodec.decode("", ""), appId, name);
                // TextUtils.isEmpty covers both null and "", and either selects the constructor
                // without an explicit AES key.
                if (TextUtils.isEmpty(key)) {
                    store = new EncryptedKVStore(appId, context, name);
                } else {
                    store = new EncryptedKVStore(appId, context, name, key);
                }
            } catch (Exception ex) {
                DefaultLogger.getLogger().error(StringCodec.decode("", ""), ex, appId, name);
                // The preferences file of the same name is cleared key by key before the plain
                // KVStore is built on that name.
                SharedPreferences preferences = PrefsStore.openPrefs(context, name, Context.MODE_PRIVATE);
                clearPreferences(preferences, appId);
                store = new KVStore(name, context, appId);
            }
        } else {
            DefaultLogger.getLogger().info(StringCodec.decode("", ""), appId, name);
            store = new KVStore(name, context, appId);
        }
        // The fallback store is cached too, so a failed encrypted build is not retried for this
        // name.
        stores.put(name, store);
        return store;
    }

    public static IKVStore getStore(Context context, String name) {
        String appId = StringCodec.decode("", "");
        if (stores.containsKey(name)) {
            DefaultLogger.getLogger().info(StringCodec.decode("", ""), appId, name);
            return stores.get(name);
        }
        DefaultLogger.getLogger().info(StringCodec.decode("", ""), appId, name);
        KVStore kvStore = new KVStore(name, context, appId);
        stores.put(name, kvStore);
        return kvStore;
    }

    public static void clearPreferences(SharedPreferences preferences, String appId) {
        if (preferences == null) {
            DefaultLogger.getLogger().info(StringCodec.decode("", ""), appId);
            return;
        }

        Map<String, ?> map = preferences.getAll();
        // Each key is removed in its own edit and apply, and each removal is logged. Empty
        // preferences remove nothing.
        for (String key : map.keySet()) {
            preferences.edit().remove(key).apply();
            DefaultLogger.getLogger().info(StringCodec.decode("", ""), appId, key);
        }
    }
}

package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.descriptor.AppConfig;
import codec.StringCodec;
import logging.LogFactory;

import com.bytedance.applog.store.kv.IKVStore;
import com.bytedance.applog.store.kv.KVStoreConfig;

import java.util.HashMap;
import java.util.Map;

public class StoreFactory {

    public static final Map<String, IKVStore> stores = new HashMap<>();
    public static IKVStore getStoreWithConfig(AppConfig appConfig, Context context, String name) {
        IKVStore store;
        String appId = "";
        KVStoreConfig config = KVStoreConfig.DEFAULT_CONFIG;

        if (appConfig != null) {
            config = appConfig.getKvConfig();
            appId = appConfig.getAppId();
        } else {
            LogFactory.getLogger().debug(StringCodec.decode("", ""), appId);
        }

        if (stores.containsKey(name)) {
            LogFactory.getLogger().info(StringCodec.decode("", ""), appId, name);
            return stores.get(name);
        }
        if (config.isSecurityMode()) {
            String key = config.getAesKey();
            try {
                LogFactory.getLogger().info(StringCodec.decode("", ""), appId, name);
                if (TextUtils.isEmpty(key)) {
                    store = new EncryptedKVStore(appId, context, name);
                } else {
                    store = new EncryptedKVStore(appId, context, name, key);
                }
            } catch (Exception ex) {
                LogFactory.getLogger().error(StringCodec.decode("", ""), ex, appId, name);
                SharedPreferences preferences = SharedPrefsUtil.openPrefs(context, name, Context.MODE_PRIVATE);
                clearPreferences(preferences, appId);
                store = new PlainKVStore(appId, context, name);
            }
        } else {
            LogFactory.getLogger().info(StringCodec.decode("", ""), appId, name);
            store = new PlainKVStore(appId, context, name);
        }
        stores.put(name, store);
        return store;
    }

    public static IKVStore getStore(Context context, String name) {
        String appId = StringCodec.decode("", "");
        if (stores.containsKey(name)) {
            LogFactory.getLogger().info(StringCodec.decode("", ""), appId, name);
            return stores.get(name);
        }
        LogFactory.getLogger().info(StringCodec.decode("", ""), appId, name);
        PlainKVStore kvStore = new PlainKVStore(appId, context, name);
        stores.put(name, kvStore);
        return kvStore;
    }

    public static void clearPreferences(SharedPreferences preferences, String appId) {
        if (preferences == null) {
            LogFactory.getLogger().info(StringCodec.decode("", ""), appId);
            return;
        }

        Map<String, ?> map = preferences.getAll();
        for (String key : map.keySet()) {
            preferences.edit().remove(key).apply();
            LogFactory.getLogger().info(StringCodec.decode("", ""), appId, key);
        }
    }
}

/*
 * Stores strings and string arrays in key-value stores, sending one special key to a secondary
 * store when there is one and every other key to the primary. Arrays are joined with newlines on
 * write and split on read. getOrCompute caches a provider's value on first use. openPrefs opens
 * SharedPreferences in device-protected storage on API 26 and above. A process-wide instance is
 * created lazily with allowEmpty set.
 */
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.applog.store.kv.IKVStore;

import java.net.SocketException;
import java.util.Collections;

import app.log.DefaultLogger;
import strings.StringDecoder;

public class PrefsStore extends KeyValueStore {
    public static PrefsStore instance = null;
    public boolean allowEmpty = false;
    public final IKVStore primaryStore;
    public IKVStore secondaryStore;

    public interface ValueProvider {
        String provide() throws SocketException;
    }

    public PrefsStore(Context context, String storeName, boolean shouldReset) {
        this.primaryStore = StoreFactory.getStore(context, storeName);
        // This constructor leaves secondaryStore null, so selectStore always returns the primary
        // store.
        this.allowEmpty = shouldReset;
    }

    public PrefsStore(app.descriptor.AppConfig config, Context context, String primaryStoreName, String secondaryStoreName) {
        // allowEmpty keeps its false default here, so empty and null values are skipped.
        this.primaryStore = StoreFactory.getStoreWithConfig(config, context, primaryStoreName);
        this.secondaryStore = StoreFactory.getStoreWithConfig(config, context, secondaryStoreName);
    }

    public static SharedPreferences openPrefs(Context context, String storeName, int privacyMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ the preferences live in device-protected storage
            Context protectedContext = context;
            // If creating the protected context throws, protectedContext still holds the original
            // context, so normal storage is used.
            try {
                protectedContext = context.createDeviceProtectedStorageContext();
                // A failed move is only logged; the protected context is still used.
                if (!protectedContext.moveSharedPreferencesFrom(context, storeName)) {
                    DefaultLogger.getLogger().logTagsVerbose(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""));
                }
            } catch (Throwable th) {
                DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), th, new Object[0]);
            }
            context = protectedContext;
        }
        return context.getSharedPreferences(storeName, privacyMode);
    }

    public static synchronized PrefsStore getInstance(Context context) {
        PrefsStore prefsStore;
        // The class lock taken here is the same monitor that the static synchronized method
        // already holds.
        synchronized (PrefsStore.class) {
            if (instance == null) {
                instance = new PrefsStore(context, StringDecoder.decode("", ""), true);
            }
            prefsStore = instance;
        }
        return prefsStore;
    }

    /**
     * Only the one decoded key can go to the secondary store, and only when that store exists;
     * otherwise the primary store is used.
     */
    public IKVStore selectStore(String key) {
        if (StringDecoder.decode("", "").equals(key)) {
            IKVStore secondary = this.secondaryStore;
            if (secondary != null) {
                return secondary;
            }
        }
        return this.primaryStore;
    }

    @Override
    public void removeValue(String key) {
        IKVStore store = selectStore(key);
        // The contains check means an absent key is not removed from the store; the base class
        // removal runs either way.
        if (store != null && store.contains(key)) {
            store.remove(key);
        }
        super.removeValue(key);
    }

    @Override
    public void putValue(String key, String value) {
        writeString(key, value);
    }

    @Override
    public void putValues(String key, String[] arrayValue) {
        // A null key or array is ignored. For example, {"a","b"} is stored as "a\nb", and an
        // element that holds a newline splits into extra elements on read.
        if (key != null && arrayValue != null) {
            writeString(key, TextUtils.join("\n", arrayValue));
        }
    }

    @Override
    public String getValue(String key) {
        return selectStore(key).getString(key, null);
    }

    @Override
    public String[] getValues(String key) {
        String joinedArray = selectStore(key).getString(key, null);
        // Both a missing value and "" read back as null, so an empty array written with allowEmpty
        // set returns null.
        return TextUtils.isEmpty(joinedArray) ? null : joinedArray.split("\n");
    }

    public String readString(String key) {
        return selectStore(key).getString(key, null);
    }

    // With allowEmpty set, empty values are written and null is stored as ""
    public void writeString(String key, String value) {
        // With allowEmpty false, a null or "" value leaves any old stored value as it was.
        if (this.allowEmpty || !TextUtils.isEmpty(value)) {
            selectStore(key).putString(key, this.allowEmpty ? value == null ? "" : value : value);
        }
    }

    public synchronized String getOrCompute(String key, ValueProvider provider) throws SocketException {
        String cachedValue;
        // A stored key is returned even when its value is empty; the provider is only called for
        // absent keys. With allowEmpty false, a null or empty result is not stored, so the
        // provider runs again on the next call.
        if (selectStore(key).contains(key)) {
            cachedValue = readString(key);
        } else {
            cachedValue = provider == null ? null : provider.provide();
            writeString(key, cachedValue);
        }
        return cachedValue;
    }
}
